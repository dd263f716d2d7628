// Stand-in for the app's SDK: the image-CDN conversion switches and domains (kept; image URLs are not rewritten here).
package com.yy.mobile.webp;

import java.util.ArrayList;
import java.util.List;

public class BS2CovertManager {
    private static final BS2CovertManager INSTANCE = new BS2CovertManager();
    private volatile int mIntSwitch;
    private volatile int mImSwitch;
    private volatile List<String> mBs2Domains = new ArrayList<>();
    private volatile List<String> mAliyunDomains = new ArrayList<>();

    public static BS2CovertManager getInstance() {
        return INSTANCE;
    }

    public void setIntSwitch(int value) {
        mIntSwitch = value;
    }

    public void setImSwitch(int value) {
        mImSwitch = value;
    }

    public int getIntSwitch() {
        return mIntSwitch;
    }

    public int getImSwitch() {
        return mImSwitch;
    }

    public void setBs2Domain(List<String> bs2, List<String> aliyun) {
        mBs2Domains = bs2 == null ? new ArrayList<String>() : new ArrayList<>(bs2);
        mAliyunDomains = aliyun == null ? new ArrayList<String>() : new ArrayList<>(aliyun);
    }
}
