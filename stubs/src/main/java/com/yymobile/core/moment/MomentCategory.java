// Stand-in for the app's cores: MomentCategory, which moment list to show (everyone's, or one user's).
package com.yymobile.core.moment;

import java.io.Serializable;

public class MomentCategory implements Serializable {
    public static final int TYPE_MIX = 0;
    public static final int TYPE_SINGLE = 1;

    public final int type;
    public final long uid;

    private MomentCategory(int type, long uid) {
        this.type = type;
        this.uid = uid;
    }

    public static MomentCategory MOMENT_MIX_LIST() {
        return new MomentCategory(TYPE_MIX, 0);
    }

    public static MomentCategory MOMENT_SINGLE_LIST(long uid) {
        return new MomentCategory(TYPE_SINGLE, uid);
    }
}
