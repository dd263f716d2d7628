/*
 * Gates storage access for the photo picker. If the storage permission group is already granted,
 * the callback runs at once with false. Otherwise the callback runs with true, and only if the
 * storage permission dialog shown over the current activity invokes the supplied Runnable.
 */
package com.yy.mobile.ui.widget.photopicker.loader.permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.util.activity.YYActivityManager;

import java.util.HashMap;

public class PhotoPermissionUtil {

    /**
     * 检查权限
     */
    public static void checkPermission(Context context, PermissionCallback callback) {
        boolean hasPermission = AndPermission.hasPermissions(context, Permission.Group.STORAGE);
        if (hasPermission) {
            if (callback != null) {
                callback.onGetPermission(false);
            }
        } else {
            // The dialog is anchored to whichever activity is current, not to the context
            // argument, which is used only for the permission check.
            Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("source", "-1");
            // If the dialog never runs this Runnable, the caller receives no callback at all.
            IPerConstantKt.showStoragePermissionDialog(activity, new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onGetPermission(true);
                    }
                }
            }, null, statMap);
        }
    }

    /**
     * The flag is false when the permission was already held and true when it came through the
     * dialog path.
     */
    public interface PermissionCallback {
        void onGetPermission(boolean isRequestPermission);
    }
}
