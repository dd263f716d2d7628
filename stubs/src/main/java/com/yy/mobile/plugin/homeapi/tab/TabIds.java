// Stand-in for the app's SDK: resolves the fragment class a tab id names.
package com.yy.mobile.plugin.homeapi.tab;

import androidx.fragment.app.Fragment;

public final class TabIds {
    private TabIds() {
    }

    public static Class<? extends Fragment> fragmentClass(String className) {
        try {
            return Class.forName(className).asSubclass(Fragment.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
