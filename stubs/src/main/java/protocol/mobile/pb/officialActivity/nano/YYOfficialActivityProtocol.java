// Stand-in for the server protocol's official-activity messages: plain data classes with the fields the plug-in uses.
package protocol.mobile.pb.officialActivity.nano;

public final class YYOfficialActivityProtocol {
    private YYOfficialActivityProtocol() {
    }

    /** Asks for a page of messages; appData comes from the previous page. */
    public static final class MsgListReq {
        public int offset;
        public int size;
        public String appData = "";
    }

    public static final class MsgClient {
        public long id;
        public int type;
        public String content = "";
        public long beginTime;
        public long endTime;
        public String publishTime = "";
        public String customMsgId = "";
    }
}
