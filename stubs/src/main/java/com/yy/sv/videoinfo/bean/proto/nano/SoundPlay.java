// Stand-in for the app's SDK: the sound-play report messages, written with the binary protocol's
// Pack/Unpack (message numbers are this stand-in's own).
package com.yy.sv.videoinfo.bean.proto.nano;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.protos.IEntProtocol;

public final class SoundPlay {
    public static final Uint32 MAX_TYPE = new Uint32(9103);

    private SoundPlay() {
    }

    public static final class SoundPlayReportReq implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(1);
        public long uid;
        public String uri = "";

        @Override
        public Uint32 getMaxType() {
            return MAX_TYPE;
        }

        @Override
        public Uint32 getMinType() {
            return MIN_TYPE;
        }

        @Override
        public void toString(ByteString bs) {
            bs.setBytes(new Pack().push(uid).push(uri).toBytes());
        }

        @Override
        public void unString(ByteString bs) {
            Unpack u = new Unpack(bs.getBytes());
            uid = u.popLong();
            uri = u.popString();
        }
    }

    public static final class SoundPlayReportResp implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(2);
        public String result = "";

        @Override
        public Uint32 getMaxType() {
            return MAX_TYPE;
        }

        @Override
        public Uint32 getMinType() {
            return MIN_TYPE;
        }

        @Override
        public void toString(ByteString bs) {
            bs.setBytes(new Pack().push(result).toBytes());
        }

        @Override
        public void unString(ByteString bs) {
            result = new Unpack(bs.getBytes()).popString();
        }
    }
}
