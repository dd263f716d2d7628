// Stand-in for the app's SDK: the host bridge API IGetClientFragmentApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import androidx.fragment.app.Fragment;
import com.yy.mobile.ui.basicchanneltemplate.component.behavior.MobileLiveNewPersonPageComponentBehavior;

public abstract class IGetClientFragmentApi extends BaseApi {
    public abstract Fragment getNewPersonPageFragmentInstance(MobileLiveNewPersonPageComponentBehavior behavior);
    public abstract Fragment getAnchorDocumentFragment(long uid);
    public abstract Fragment getAnchorWorksFragment(long uid);
    public abstract Fragment getAnchorWorksFragment(long uid, boolean needShowABTest);
}

