/*
 * Turns a stream of H5PushRsp broadcasts into per-registration callbacks. register subscribes to
 * IEntCore's broadcast stream for H5PushRsp and keeps only responses whose biz equals the
 * registration's biz. It then wraps each one into an H5PushResult and delivers it on the Android
 * main thread. The subscription is stored in the registration itself and unRegister disposes it,
 * so the eagerly created single instance holds no registration list of its own.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push;

import com.google.gson.annotations.SerializedName;
import com.yy.android.sniper.api.darts.DartsLauncher;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ent.IEntCore;
import com.yymobile.core.h5push.H5PushRegisterInfo;
import com.yymobile.core.h5push.H5PushResult;
import com.yyproto.utils.FP;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.reactivestreams.Publisher;

/**
 * 管理H5推送注册和反注册
 */
public class H5PushManager {
    private static final String TAG = "H5PushManager";
    private static H5PushManager INSTANCE = new H5PushManager();
    private IEntCore mEntCore = DartsLauncher.getDarts(IEntCore.class);

    private H5PushManager() {
    }

    public static H5PushManager getInstance() {
        return INSTANCE;
    }

    public void register(final H5PushRegisterInfo registerInfo) {
        MLog.info(TAG, "register, registerInfo: %s", registerInfo);
        // Each call creates a new subscription. Its disposable is kept on registerInfo, so the
        // same object must later be passed to unRegister to stop it.
        registerInfo.disposable = mEntCore.registerBroadcast(H5PushRsp.class)
                .filter(new Predicate<H5PushRsp>() {
                    @Override
                    public boolean test(H5PushRsp h5PushRsp) throws Exception {
                        MLog.info(TAG, "test called with: rsp = " + h5PushRsp + "");
                        return FP.eq(h5PushRsp.biz, registerInfo.biz);
                    }
                })
                .flatMap(new Function<H5PushRsp, Publisher<H5PushResult>>() {
                    @Override
                    public Publisher<H5PushResult> apply(H5PushRsp h5PushRsp) throws Exception {
                        MLog.info(TAG, "apply called with: rsp = " + h5PushRsp + "");
                        // wrappedJson carries both fields as one JSON object under WrapResult's
                        // SerializedName keys. For example, biz "a" and json "{}" become
                        // {"biz":"a","rspJson":"{}"}.
                        H5PushResult result = new H5PushResult(h5PushRsp.biz, h5PushRsp.json);
                        WrapResult wrapResult = new WrapResult(result.biz, result.json);
                        result.wrappedJson = JsonParser.toJson(wrapResult);
                        return Flowable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<H5PushResult>() {
                            @Override
                            public void accept(H5PushResult h5PushResult) throws Exception {
                                MLog.info(TAG, "accept called with: result = " + h5PushResult + "");
                                registerInfo.h5PushCallback.onReceiveH5RegisteredPush(h5PushResult);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, "Handle H5Push error", throwable);
                            }
                        }
                );
    }

    public void unRegister(H5PushRegisterInfo registerInfo) {
        MLog.info(TAG, "unRegister, registerInfo: %s", registerInfo);
        // The null and isDisposed checks make unRegister a no-op for a registration never
        // subscribed or already released, so it can be called repeatedly.
        if (registerInfo.disposable != null && !registerInfo.disposable.isDisposed()) {
            registerInfo.disposable.dispose();
        }
    }

    class WrapResult {
        @SerializedName("biz")
        String biz;

        @SerializedName("rspJson")
        String rspJson;

        WrapResult(String biz, String rspJson) {
            this.biz = biz;
            this.rspJson = rspJson;
        }
    }
}
