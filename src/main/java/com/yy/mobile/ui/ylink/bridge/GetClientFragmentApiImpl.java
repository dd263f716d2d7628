/*
 * Creates the profile fragments the bridge hands out: a new-person page wired to a behavior
 * callback, and anchor document and works pages built for a user id. Each call returns a new
 * fragment.
 */
package com.yy.mobile.ui.ylink.bridge;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.basicchanneltemplate.component.behavior.MobileLiveNewPersonPageComponentBehavior;
import com.yy.mobile.ui.profile.anchor.AnchorDocumentFragmentOld;
import com.yy.mobile.ui.profile.anchor.AnchorWorksFragment;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageFragment;
import com.yy.mobile.ylink.bridge.coreapi.IGetClientFragmentApi;

public class GetClientFragmentApiImpl extends IGetClientFragmentApi {
    /**
     * The behavior is attached before the fragment is returned, so it is in place before the
     * fragment is added anywhere.
     */
    public Fragment getNewPersonPageFragmentInstance(MobileLiveNewPersonPageComponentBehavior behavior) {
        NewPersonPageFragment fragment = new NewPersonPageFragment();
        fragment.setMobileLiveNewPersonPageCallBack(behavior);
        return fragment;
    }

    public Fragment getAnchorDocumentFragment(long uid) {
        return AnchorDocumentFragmentOld.newInstance(uid);
    }

    public Fragment getAnchorWorksFragment(long uid) {
        return AnchorWorksFragment.newInstance(uid);
    }

    /**
     * Passes the ABTest flag to AnchorWorksFragment.newInstance; the one-argument overload calls
     * newInstance without it.
     */
    public Fragment getAnchorWorksFragment(long uid, boolean needShowABTest) {
        return AnchorWorksFragment.newInstance(uid, needShowABTest);
    }
}
