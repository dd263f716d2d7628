// Stand-in for the app's SDK: one share platform and the params sent to it.
package com.yy.mobile.share;

import android.graphics.Bitmap;

public class BasePlatform {
    private final String name;

    public BasePlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imagePath;
        private String imageUrl;
        private Bitmap imageData;
        private String musicUrl;
        private int shareType;
        private int wxMiniProgramType;
        private String wxPath;
        private String wxUserName;
        private boolean wxWithShareTicket;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String getMusicUrl() { return musicUrl; }
        public void setMusicUrl(String musicUrl) { this.musicUrl = musicUrl; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
        public void setWxMiniProgramType(int type) { this.wxMiniProgramType = type; }
        public String getWxPath() { return wxPath; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public String getWxUserName() { return wxUserName; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
        public void setWxWithShareTicket(boolean withShareTicket) { this.wxWithShareTicket = withShareTicket; }
    }
}
