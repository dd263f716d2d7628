/*
 * Keeps the switch for showing message content in notifications in step with the user's message
 * settings, held by YYStore and the server under NOTICE_SHOW_CONTENT_SETTING_SWITCH. bindData
 * sends each change to the server and loads the stored value. onCreate subscribes to the query and
 * update reply events on RxBus, and onDestroy disposes those subscriptions, so the two calls come
 * as a pair. Query replies set the switch from a byte map. A successful update reply copies the
 * switch into the store cache, and a failed one reloads the stored value.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import androidx.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.im.event.QueryUserMsgSettingStateEventArgs;
import com.yymobile.core.im.event.UpdateUserMsgSettingStateEventArgs;
import com.yymobile.core.im.request.FetchUserMsgSettingStateAction;
import com.yymobile.core.im.request.UpdateUserMsgSettingServerStateAction;
import com.yymobile.core.im.request.UpdateUserMsgSettingsCacheAction;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NoticeShowSetting extends BooleanSettingModel<Feature> {
    private static final String TAG = "NoticeShowSetting";
    /**
     * Stays 0 in this class, so every update request carries task id 0 and only update replies
     * with task id 0 are acted on.
     */
    private long updateUserMsgSettingStateTaskId2 = 0;
    private List<Disposable> disposableList = new ArrayList<>();

    @Override
    public void onCreate() {
        // Every query reply on the bus reaches this model, whatever code asked for it;
        // onRequestUserMsgSettingState then reads only this switch's key.
        Disposable disposable = RxBus.getDefault().register(QueryUserMsgSettingStateEventArgs.class).subscribe(new Consumer<QueryUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull QueryUserMsgSettingStateEventArgs queryUserMsgSettingStateEventArgs) throws Exception {
                if (queryUserMsgSettingStateEventArgs != null) {
                    NoticeShowSetting.this.onRequestUserMsgSettingState(queryUserMsgSettingStateEventArgs.getTaskId(), queryUserMsgSettingStateEventArgs.getUid(), queryUserMsgSettingStateEventArgs.getResCode(), queryUserMsgSettingStateEventArgs.getMsgSettings());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);

        disposable = RxBus.getDefault().register(UpdateUserMsgSettingStateEventArgs.class).subscribe(new Consumer<UpdateUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull UpdateUserMsgSettingStateEventArgs updateUserMsgSettingStateEventArgs) throws Exception {
                if (updateUserMsgSettingStateEventArgs != null) {
                    NoticeShowSetting.this.onUpdateUserMsgSettingState(updateUserMsgSettingStateEventArgs.getTaskId(), updateUserMsgSettingStateEventArgs.getUid(), updateUserMsgSettingStateEventArgs.getResCode());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Disposes each live subscription so the bus stops calling into this model once it is
        // destroyed; null or already disposed entries are skipped.
        for (Disposable disposable : disposableList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("通知显示消息内容");
        // Runs on each new checked value: null is ignored, and any other value is sent to the
        // server with the task id that the update reply is matched against.
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean data) {
                if (data == null) {
                    return;
                }
                MLog.info(TAG,"[onCheckedChanged] mNoticeShowContentBtn isChecked=" + data + ", taskId=" + updateUserMsgSettingStateTaskId2);
                YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingServerStateAction((int)updateUserMsgSettingStateTaskId2,"NOTICE_SHOW_CONTENT_SETTING_SWITCH",data));
            }
        });
        // Sets the switch from the store's value for the key when it is emitted; errors are only
        // logged by the error consumer.
        YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("NOTICE_SHOW_CONTENT_SETTING_SWITCH"))
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean value) throws Exception {
                data.isCheck().set(value);
            }
        }, RxUtils.errorConsumer(TAG));
    }

    /**
     * 更新设置
     */
    private void onUpdateUserMsgSettingState(int taskId, long uid, int resCode) {
        MLog.info(TAG, "[onUpdateUserMsgSettingState] taskId=" + taskId
                + ", uid=" + uid + ", resCode=" + resCode);
        // A reply for any uid other than the logged-in user, such as one that arrives after an
        // account switch, is dropped.
        if (uid == LoginUtil.getUid()) {
            if (taskId == updateUserMsgSettingStateTaskId2) {
                if (resCode == 0) {
                    // On success the server holds the value the user picked, so the switch's
                    // current checked value is copied into the store's settings cache for later
                    // fetches.
                    Boolean cache = data.isCheck().getCache();
                    YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingsCacheAction("NOTICE_SHOW_CONTENT_SETTING_SWITCH", cache));
                } else {
                    // On failure the switch is reset from the store, so it shows the last stored
                    // value instead of the one the server rejected.
                    YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("NOTICE_SHOW_CONTENT_SETTING_SWITCH"))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(@NonNull Boolean value) throws Exception {
                                    data.isCheck().set(value);
                                }
                            }, RxUtils.errorConsumer(TAG));
                }
            }

        }
    }

    private void onRequestUserMsgSettingState(int taskId, long uid, int resCode, Map<String, Byte> msgSettings) {
        MLog.info(TAG, "[onRequestUserMsgSettingState] taskId=" + taskId
                + ", uid=" + uid + ", resCode=" + resCode + ", msgSettings=" + msgSettings);
        // taskId is only logged here, so any successful query reply for the logged-in user can set
        // the switch; SayHiSetting reads its own key from the same event.
        if (resCode == 0 && uid == LoginUtil.getUid()) {
            // A reply without the map or without the key leaves the switch as it is.
            // Any nonzero byte means enabled.
            Byte value = msgSettings != null ? msgSettings.get("NOTICE_SHOW_CONTENT_SETTING_SWITCH") : null;
            if (value == null) {
                return;
            }
            boolean isEnable = 0 != value;
            data.isCheck().set(isEnable);
        }
    }
}
