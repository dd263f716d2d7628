// Stand-in for the app's cores: SubscribedNotifyOpenPushPermissionManager, after a follow reminds the user to allow
// notifications (the app's reminder dialog is not part of this build, so the reminder is logged); after an unfollow
// it forgets the anchor's push setting (it keeps none here), and never unfollows itself.
package com.yymobile.core.subscribe;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.yy.mobile.util.log.MLog;

import java.util.List;

public class SubscribedNotifyOpenPushPermissionManager implements ISubscribeClient {
    private static final String TAG = "SubscribedNotifyPush";

    public static void showSubscribedNotifyDialog(Fragment fragment, long anchorUid, String nickname, String from) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!NotificationManagerCompat.from(fragment.getContext()).areNotificationsEnabled()) {
            MLog.info(TAG, "followed %s (%d) with notifications off", nickname, anchorUid);
        }
    }

    public static void unSubscribeAnchor(long anchorUid) {
        MLog.info(TAG, "unfollowed %d: its push setting is forgotten", anchorUid);
    }

    @Override
    public void onSubscribeResult(long uid, boolean isSuccess, String errMsg) {
        MLog.info(TAG, "subscribe %d: %b", uid, isSuccess);
    }

    @Override
    public void onUnSubscribeResult(long uid, boolean isSuccess) {
    }

    @Override
    public void onQuerySubscribeNumResult(long uid, long subscribeNum) {
    }

    @Override
    public void onGetSubscribeList(long uid, List<SubscribeInfo> subscribeList, boolean fromCache) {
    }
}
