/*
 * Forwards profile and program-info requests from the bridge API to the app's navigation helpers,
 * the mobile-live core and the global store. Each method makes one call and keeps no state, so
 * there is no call order to keep.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.im.request.RequestDetailUserInfoAction;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class ProgramInfoApiImpl extends ProgramInfoApi {

    private static final String TAG = "ProgramInfoApiImpl";

    public void showUserGalleryActivity(Context context, long uid) {
        NavigationUtils.toUserGallery(context, uid, false);
    }

    public void showUserReplayActivity(Context context, long uid) {
        NavigationUtils.toMobileLivePersonalReplayActivity(context, uid);
    }

    public void showUserDuanpaiActivity(Context context, long uid) {
        NavigationUtils.toQuPaiProduction(context,uid);
    }

    /**
     * With isMobileLive set, the mobile-live core opens its in-live person pager, and only that
     * path uses appId. Otherwise context and uid open the standard profile screen.
     */
    public void showProfileActivity(Context context, long uid, int appId, boolean isMobileLive) {
        if (isMobileLive) {
            CoreManager.getCore(IMobileLiveCore.class).showPersonPagerInMobileLive(uid, appId);
        } else {
            NavigationUtils.toProfile(context, uid);
        }
    }

    public void showPushSettingActivity(Context context) {
        NavigationUtils.toPushSettingActivity(context);
    }

    public void getAnchorNickNameByIM(long topSid) {
        // The debug line is only built and written when the log-level check passes.
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[ProgramInfoFragment] getAnchorNickNameByIM");
        }
        // topSid is passed as the id of the detail-user-info action. The store handles the
        // request, so any nickname comes back later through the store and is not returned here.
        YYStore.INSTANCE.dispatch(new RequestDetailUserInfoAction(topSid));
    }
}
