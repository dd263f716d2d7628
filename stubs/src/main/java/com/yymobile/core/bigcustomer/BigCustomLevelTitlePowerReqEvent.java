// Stand-in for the app's cores: BigCustomLevelTitlePowerReqEvent, the answer about a big customer's title.
package com.yymobile.core.bigcustomer;

import com.yy.mobile.yyprotocol.core.Uint32;

public class BigCustomLevelTitlePowerReqEvent {
    private final Uint32 mUid;
    private final String mIcon;
    private final Uint32 mType;
    private final Uint32 mTitleLevel;
    private final String mTitle;

    public BigCustomLevelTitlePowerReqEvent(Uint32 uid, String icon, Uint32 type, Uint32 titleLevel, String title) {
        mUid = uid;
        mIcon = icon;
        mType = type;
        mTitleLevel = titleLevel;
        mTitle = title;
    }

    public Uint32 getUid() {
        return mUid;
    }

    public String icon() {
        return mIcon;
    }

    public Uint32 type() {
        return mType;
    }

    public Uint32 titleLevel() {
        return mTitleLevel;
    }

    public String title() {
        return mTitle;
    }

    @Override
    public String toString() {
        return "BigCustomLevelTitlePowerReqEvent{uid=" + mUid + ", type=" + mType + ", titleLevel=" + mTitleLevel + "}";
    }
}
