// Stand-in for the app's SDK: the short-video-and-song list messages, written with the binary protocol's
// Pack/Unpack (message numbers are this stand-in's own).
package com.yy.sv.videoinfo.bean.proto.nano;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.List;

public final class ShortVideoAndShenQu {
    public static final Uint32 MAX_TYPE = new Uint32(9102);

    private ShortVideoAndShenQu() {
    }

    public static final class VideoInfo {
        public int type;
        public String title = "";
        public String snapshotUrl = "";
        public String dpi = "";
        public int commentCount;
        public int likeCount;
        public long resid;
        public int shareCount;
        public String redirectUrl = "";
        public int watchCount;
        public String resUrl = "";
        public String songname = "";
        public String ownername = "";
        public long uid;
        public String resourcetype = "";

        void write(Pack p) {
            p.push(type).push(title).push(snapshotUrl).push(dpi).push(commentCount).push(likeCount).push(resid)
                    .push(shareCount).push(redirectUrl).push(watchCount).push(resUrl).push(songname).push(ownername)
                    .push(uid).push(resourcetype);
        }

        static VideoInfo read(Unpack u) {
            VideoInfo v = new VideoInfo();
            v.type = u.popInt();
            v.title = u.popString();
            v.snapshotUrl = u.popString();
            v.dpi = u.popString();
            v.commentCount = u.popInt();
            v.likeCount = u.popInt();
            v.resid = u.popLong();
            v.shareCount = u.popInt();
            v.redirectUrl = u.popString();
            v.watchCount = u.popInt();
            v.resUrl = u.popString();
            v.songname = u.popString();
            v.ownername = u.popString();
            v.uid = u.popLong();
            v.resourcetype = u.popString();
            return v;
        }

        @Override
        public String toString() {
            return "VideoInfo{resid=" + resid + ", title=" + title + ", type=" + type + '}';
        }
    }

    public static final class GetShortVideoAndShenquReq implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(1);
        public long uid;
        public int offset;
        public int size;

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
            bs.setBytes(new Pack().push(uid).push(offset).push(size).toBytes());
        }

        @Override
        public void unString(ByteString bs) {
            Unpack u = new Unpack(bs.getBytes());
            uid = u.popLong();
            offset = u.popInt();
            size = u.popInt();
        }
    }

    public static final class GetShortVideoAndShenquResp implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(2);
        public int result;
        public boolean isEnd;
        public List<VideoInfo> videoInfos = new ArrayList<>();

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
            for (VideoInfo v : videoInfos) {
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
                videoInfos.add(VideoInfo.read(u));
            }
        }
    }
}
