// Stand-in for the app's cores: MomentPageRegisterAction, a store action that asks the moment plug-in to drive a page (answered by the plug-in's processor).
package com.yymobile.core.moment.request;

import com.yy.mobile.model.Action;

public class MomentPageRegisterAction implements Action<Object> {
    public final Object ui;
    public final long uid;
    public final boolean isProfile;

    /** A page of the followed users' moments. */
    public MomentPageRegisterAction(Object ui) {
        this(ui, 0, false);
    }

    public MomentPageRegisterAction(Object ui, long uid, boolean isProfile) {
        this.ui = ui;
        this.uid = uid;
        this.isProfile = isProfile;
    }
}
