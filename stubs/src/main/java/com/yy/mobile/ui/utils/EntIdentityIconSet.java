// Stand-in for the app's SDK: the noble identity icons, which this build does not ship (0: no icon).
package com.yy.mobile.ui.utils;

public class EntIdentityIconSet {

    /** The icon of a noble level at a size; 0, as the app's icon set is not here. */
    public static int getIconResId(int level, int size) {
        return 0;
    }

    public static int getIconResId(int level) {
        return getIconResId(level, 0);
    }
}
