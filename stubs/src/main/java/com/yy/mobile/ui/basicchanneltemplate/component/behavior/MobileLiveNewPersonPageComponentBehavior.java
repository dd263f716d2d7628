// Stand-in for the app's SDK: how the live room's personal page popup is told the user went back.
package com.yy.mobile.ui.basicchanneltemplate.component.behavior;

public interface MobileLiveNewPersonPageComponentBehavior {
    void onBack();
}
