// Stand-in for the app's cores: ReportProtocol, the report (complaint) request and reply of the binary protocol.
package com.yymobile.core.report;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * ReportReq and ReportResp share max type 3108, with min types 1 and 2, and registerProtocols
 * pairs them in ProtosMapper; their toString(ByteString) and unString bodies are empty in this
 * stub, so no field is written or read.
 */
public class ReportProtocol {

    public static class MsgMaxType {
        public static final Uint32 ACTIVITY_MAX = new Uint32(3108);
    }

    public static class ReportReq implements IEntProtocol {
        public static final Uint32 sMinType = new Uint32(1);
        public Uint32 type = new Uint32(0);
        public Uint32 chid = new Uint32(0);
        public Uint32 style = new Uint32(0);
        public Uint32 suid = new Uint32(0);
        public String content = "";
        public String extParUrlEncoder = "";
        public String extProductorParm = "";
        public Map<String, String> extendInfo = new HashMap<>();

        @Override
        public Uint32 getMaxType() {
            return MsgMaxType.ACTIVITY_MAX;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString bs) {
        }

        @Override
        public void unString(ByteString bs) {
        }

        @Override
        public String toString() {
            return "ReportReq{type=" + type + ", chid=" + chid + ", style=" + style + ", suid=" + suid + "}";
        }
    }

    public static class ReportResp implements IEntProtocol {
        public static final Uint32 sMinType = new Uint32(2);
        public int code;
        public Map<String, String> mData = new HashMap<>();

        @Override
        public Uint32 getMaxType() {
            return MsgMaxType.ACTIVITY_MAX;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString bs) {
        }

        @Override
        public void unString(ByteString bs) {
        }
    }

    public static void registerProtocols() {
        ProtosMapper.add(ReportReq.class, ReportResp.class);
    }
}
