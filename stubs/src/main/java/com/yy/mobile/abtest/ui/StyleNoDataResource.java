// Stand-in for the app's SDK: the "no data" picture of the current UI style (a framework placeholder icon here).
package com.yy.mobile.abtest.ui;

public final class StyleNoDataResource {
    public static final StyleNoDataResource INSTANCE = new StyleNoDataResource();

    private StyleNoDataResource() {
    }

    public int getNoAnchorDrawableId() {
        return android.R.drawable.ic_menu_gallery;
    }
}
