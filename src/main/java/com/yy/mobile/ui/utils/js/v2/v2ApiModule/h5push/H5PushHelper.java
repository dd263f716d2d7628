/*
 * Collects H5 push registration requests from JS and keeps their subscriptions until release. The
 * callback from getH5RegisterPushCallback parses each JSON request into an H5PushRegisterInfo,
 * registers it with H5PushManager and records it. Every push matched for it is forwarded to the
 * Callback given at construction.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.h5push.H5PushRegisterInfo;
import com.yymobile.core.h5push.H5PushResult;
import com.yymobile.core.h5push.IH5PushCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理H5推送注册和反注册
 */
public class H5PushHelper {
    private static final String TAG = "H5PushHelper";
    private List<H5PushRegisterInfo> mH5PushRegisterInfos = new ArrayList<>();
    private DataModule.H5RegisterPushCallback mH5RegisterPushCallback = new DataModule.H5RegisterPushCallback() {
        @Override
        public void onRegisterH5Push(String param) {
            // Every parsable JS registration request leads to a push subscription that lasts until
            // release().
            registerPush(param);
        }
    };
    private Callback mCallback;

    public H5PushHelper(Callback callback) {
        mCallback = callback;
    }

    public DataModule.H5RegisterPushCallback getH5RegisterPushCallback() {
        return mH5RegisterPushCallback;
    }

    public void release() {
        MLog.info(TAG, "release");
        // Disposes the subscription of every registration made through this helper.
        for (H5PushRegisterInfo registerInfo : mH5PushRegisterInfos) {
            H5PushManager.getInstance().unRegister(registerInfo);
        }
    }

    /**
     * 解析js传入的注册参数并注册H5推送，release时统一反注册。
     *
     * @param param
     */
    private void registerPush(String param) {
        // A param that cannot be parsed yields null and is not registered.
        H5PushRegisterInfo h5PushRegisterInfo = JsonParser.parseJsonObject(param, H5PushRegisterInfo.class);
        MLog.info(TAG, "registerPush: js param: %s, H5PushRegisterInfo: %s", param, h5PushRegisterInfo);
        if (h5PushRegisterInfo == null) {
            return;
        }
        // Must be set before register, because the manager's subscriber calls this callback for
        // each matching push.
        h5PushRegisterInfo.h5PushCallback = mPushCallback;
        H5PushManager.getInstance().register(h5PushRegisterInfo);

        mH5PushRegisterInfos.add(h5PushRegisterInfo);
    }

    /**
     * Shared by all registrations of this helper. It forwards results unchanged to mCallback on
     * the thread the manager delivers on, the Android main thread.
     */
    private IH5PushCallback mPushCallback = new IH5PushCallback() {
        @Override
        public void onReceiveH5RegisteredPush(H5PushResult h5PushResult) {
            H5PushHelper.this.mCallback.onH5ReceivePush(h5PushResult);
        }
    };

    public interface Callback {
        void onH5ReceivePush(H5PushResult h5PushResult);
    }
}
