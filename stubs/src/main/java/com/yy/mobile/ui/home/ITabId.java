// Stand-in for the host's home-page API: the id of a home tab or sub-tab (its route path and page fragment).
package com.yy.mobile.ui.home;

import androidx.fragment.app.Fragment;

public interface ITabId {

    String getId();

    Class<? extends Fragment> getFragment();
}
