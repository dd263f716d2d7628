// Stand-in for the server protocol's "beauty" (face value) messages: plain data classes with the fields the plug-in uses.
package com.yy.ent.mobile.beauty.domain.pb.nano;

public final class Beauty {
    private Beauty() {
    }

    /** An anchor card. */
    public static final class AnchorInfo {
        public long uid;
        public String name = "";
        public String avatar = "";
        public long sid;
        public long ssid;
        /** 1 while live. */
        public int living;
        /** 0 male, 1 female. */
        public int sex;
        public int age;
        public String operaTag = "";
        public String tagBgStartColor = "";
        public String tagBgEndColor = "";
        public String lbs = "";
        public int province;
        public int city;
        public String signName = "";
        public String[] albums = new String[0];
        /** Empty for a picture card. */
        public String videoUrl = "";
    }

    public static final class Anchor {
    }

    /** A pushed material (message) of an anchor. */
    public static final class MaterialInfo {
        public long aid;
        public String avatar = "";
        public String nick = "";
        public int type;
        public String content = "";
        public int read;
        public String materialId = "";
        public long sid;
        public long ssid;
        public long tpl;
        public int voiceLength;
        public String snapshotUrl = "";
    }

    public static final class LikeListReq {
        public long uid;
        public int pageNo;
        public int pageSize;
        public String hdid = "";
    }

    /** Asks for a page of anchor cards near the given place. */
    public static final class PlayAssembleReq {
        public long uid;
        public String longitude = "";
        public String latitude = "";
        public String city = "";
        public int page;
        public int pageSize;
        public String hdid = "";
        public int type;
        public String pushAids = "";
        public int pushType;
    }

    public static final class LikeReq {
        public long uid;
        public long likedUid;
        public String hdid = "";
        public String materialId = "";
    }

    public static final class CancelLikeReq {
        public long uid;
        public long cancelLikedUid;
        public String hdid = "";
    }

    /** Asks how many anchors the user liked (answered with com.yymobile.core.beauty.LikeCountResp). */
    public static final class LikeCountReq {
        public long uid;
        public String hdid = "";
    }

    public static final class NextBeautyReq {
        public long uid;
        public long aid;
        public String hdid = "";
    }

    public static final class LikeResp {
        public int result;
    }

    public static final class CancelLikeResp {
        public int result;
    }

    public static final class LikeListResp {
        public AnchorInfo[] anchors = new AnchorInfo[0];
        /** 1 on the last page. */
        public int isLastPage;
    }

    public static final class EventRsp {
        public int result;
        public String msg = "";
    }

    public static final class PopMsgHistoryResp {
        public int result;
        public String msg = "";
        public int red;
        public MaterialInfo[] materialInfos = new MaterialInfo[0];
    }

    public static final class PlayAssembleResp {
        public int result;
        public String msg = "";
        public AnchorInfo[] infos = new AnchorInfo[0];
        public int likeAnchors;
        public int likeOnlineNum;
        public Anchor anchor = new Anchor();
        public MaterialInfo[] materialInfos = new MaterialInfo[0];
    }

    public static final class NextBeautyResp {
        public int result;
    }
}
