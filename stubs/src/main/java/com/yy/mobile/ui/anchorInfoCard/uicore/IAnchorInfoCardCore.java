// Stand-in for the app's SDK: the host's anchor / user info card.
package com.yy.mobile.ui.anchorInfoCard.uicore;

import androidx.fragment.app.FragmentManager;

public interface IAnchorInfoCardCore {
    void showAnchorInfoCard(FragmentManager fragmentManager, long uid, boolean fromChannel);

    void showPersonalInfoCard(FragmentManager fragmentManager, long uid, boolean fromChannel);
}
