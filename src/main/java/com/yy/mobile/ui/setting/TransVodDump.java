/*
 * Turns a live-stream dump switch on or off by keeping a marker file under the external storage
 * root. updateDump records the requested state. Once write permission is granted, it creates
 * transvod/enable_dump or deletes the whole transvod directory. The single instance also listens
 * for channel joins and, while the switch is on, recreates the marker before each join. The state
 * lives only in memory, in mEnableDump, which both the permission callback and the join callback
 * read.
 */
package com.yy.mobile.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.sdkwrapper.flowmanagement.api.athroom.AthRoomManager;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import tv.athena.live.api.callback.JoinChannelListener;
import tv.athena.live.streambase.model.Channel;

/**
 * 直播流dump控制类
 * 使用方式：通过TransVodDump.getInstance().updateDump(activity, isDump)来控制是否dump
 * 如果是true, 在sdcard/transvod/下创建enable_dump标记文件，每次进入频道前重新创建
 * 如果是false，删掉/sdcard/transvod目录
 */
public class TransVodDump implements JoinChannelListener {

    private static final String TAG = "TransVodDump";
    private boolean mEnableDump = false;
    /**
     * The instance is created eagerly when the class initializes, so the constructor's listener
     * registration runs the first time TransVodDump is touched.
     */
    private static TransVodDump instance = new TransVodDump();

    public static TransVodDump getInstance() {
        return instance;
    }

    private TransVodDump() {
        AthRoomManager.INSTANCE.getLiveKitChannelComponentApi().addJoinChannelListener(this);
    }

    /**
     * mEnableDump is set before permission is asked, so it keeps the new value even if permission
     * is denied, and willJoin acts on it either way. The grant callback reads the field only when
     * it fires, so a later updateDump call made before the grant decides which branch runs.
     */
    public void updateDump(Activity activity, boolean enableDump) {
        MLog.info(TAG, "enableDump: %b", enableDump);
        mEnableDump = enableDump;
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MLog.info(TAG, "updateDump onGrant: %b", mEnableDump);
                        if (mEnableDump) {
                            createDump();
                        } else {
                            deleteDump();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MLog.error(TAG, "trans vod dump fail, no permission");
                        SingleToastUtil.showToast("没有权限，无法保存dump");
                    }
                })
                .start();
    }

    private void createDump() {
        String path = getSDPath() + "/" + "transvod/enable_dump";
        MLog.info(TAG, "createDump, path: %s", path);
        FileUtil.createNewFile(path);
    }

    private void deleteDump() {
        String path = getSDPath() + "/" + "transvod";
        MLog.info(TAG, "deleteDump, path: %s", path);
        FileUtil.delete(path);
    }

    @Override
    public void onJoinFailed(int i, @Nullable String s) {

    }

    @Override
    public void onJoinSuccess(@Nullable Channel channel) {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public void willJoin(@Nullable Channel channel) {
        // Deleting first and then creating gives a fresh marker file for each channel about to be
        // joined. When the switch is off, no file work happens on join.
        if (mEnableDump) {
            MLog.info(TAG, "onJoinSuccess: delete dump");
            //先删老的dump文件，再创建新的
            deleteDump();
            createDump();
        }
    }

    /**
     * Returns the external storage root only when the medium is mounted and the app holds external
     * storage permission. Otherwise it returns null.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            if (DiskCache.hasExternalStoragePermission(BasicConfig.getInstance().getAppContext())) {
                sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            }
        }
        if (sdDir != null) {
            return sdDir.toString();
        } else {
            return null;
        }
    }
}
