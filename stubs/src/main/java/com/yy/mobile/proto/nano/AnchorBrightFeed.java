// Stand-in for the app's SDK: the anchor "bright point" (highlight video) feed messages, written with the
// binary protocol's Pack/Unpack (message numbers are this stand-in's own).
package com.yy.mobile.proto.nano;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.List;

public final class AnchorBrightFeed {
    public static final Uint32 MAX_TYPE = new Uint32(9101);

    private AnchorBrightFeed() {
    }

    public static final class BrightVideoInfo {
        public long resid;
        public String title = "";
        public String resurl = "";
        public String redirectUrl = "";
        public String snapshotUrl = "";
        public String snapshotThumbUrl = "";
        public String dpi = "";
        public long watchCount;
        public int duration;

        void write(Pack p) {
            p.push(resid).push(title).push(resurl).push(redirectUrl).push(snapshotUrl).push(snapshotThumbUrl)
                    .push(dpi).push(watchCount).push(duration);
        }

        static BrightVideoInfo read(Unpack u) {
            BrightVideoInfo v = new BrightVideoInfo();
            v.resid = u.popLong();
            v.title = u.popString();
            v.resurl = u.popString();
            v.redirectUrl = u.popString();
            v.snapshotUrl = u.popString();
            v.snapshotThumbUrl = u.popString();
            v.dpi = u.popString();
            v.watchCount = u.popLong();
            v.duration = u.popInt();
            return v;
        }
    }

    public static final class GetAnchorBrightVideoListReq implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(1);
        public long aid;
        public int offset;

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
            bs.setBytes(new Pack().push(aid).push(offset).toBytes());
        }

        @Override
        public void unString(ByteString bs) {
            Unpack u = new Unpack(bs.getBytes());
            aid = u.popLong();
            offset = u.popInt();
        }
    }

    public static final class GetAnchorBrightVideoListResp implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(2);
        public int result;
        public boolean isEnd;
        public List<BrightVideoInfo> videoInfos = new ArrayList<>();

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
            Pack p = new Pack().push(result).push(isEnd).push(videoInfos.size());
            for (BrightVideoInfo v : videoInfos) {
                v.write(p);
            }
            bs.setBytes(p.toBytes());
        }

        @Override
        public void unString(ByteString bs) {
            Unpack u = new Unpack(bs.getBytes());
            result = u.popInt();
            isEnd = u.popBoolean();
            int n = u.popInt();
            videoInfos = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                videoInfos.add(BrightVideoInfo.read(u));
            }
        }

        @Override
        public String toString() {
            return "GetAnchorBrightVideoListResp{result=" + result + ", isEnd=" + isEnd + ", videos=" + videoInfos.size() + '}';
        }
    }
}
