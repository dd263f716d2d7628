// Stand-in for the server protocol's badge messages: plain data classes with the fields the plug-in uses.
package com.yy.ent.mobile.growth.domain.pb.nano;

public final class BadgeTips {
    private BadgeTips() {
    }

    public static final class ClearReq {
        public long uid;
        public String hdid = "";
        public int num;
    }

    public static final class ClearRsp {
        public int result;
        public String msg = "";
    }
}
