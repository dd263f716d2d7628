/*
 * Keeps the greeting-message notification switch in step with the user's message settings, held by
 * YYStore and the server under SAY_HELLO_MSG_NOTICE_SETTING_SWITCH. bindData sends each change to
 * the server and loads the stored value. onCreate subscribes to the RxBus query and update reply
 * events that NoticeShowSetting also receives, and onDestroy disposes them. A query reply sets the
 * switch from its byte map. An update reply whose task id matches either writes the switch into
 * the store cache or, on failure, reloads the stored value.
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

public class SayHiSetting extends BooleanSettingModel<Feature> {
    private static final String TAG = "SayHiSetting";
    /**
     * Never reassigned, so each update request sends task id 0 and only update replies with task
     * id 0 reach the success or failure branches.
     */
    private long updateUserMsgSettingStateTaskId3 = 0;
    private List<Disposable> disposableList = new ArrayList<>();

    /**
     * Returns true unconditionally instead of deferring to the base model.
     */
    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public void onCreate() {
        // Query replies from any requester arrive here; the handler picks out this switch's key
        // and ignores the rest of the map.
        Disposable disposable = RxBus.getDefault().register(QueryUserMsgSettingStateEventArgs.class).subscribe(new Consumer<QueryUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull QueryUserMsgSettingStateEventArgs queryUserMsgSettingStateEventArgs) throws Exception {
                if (queryUserMsgSettingStateEventArgs != null) {
                    SayHiSetting.this.onRequestUserMsgSettingState(queryUserMsgSettingStateEventArgs.getTaskId(), queryUserMsgSettingStateEventArgs.getUid(), queryUserMsgSettingStateEventArgs.getResCode(), queryUserMsgSettingStateEventArgs.getMsgSettings());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);

        // Update replies are passed on, and onUpdateUserMsgSettingState checks uid and task id
        // before acting.
        disposable = RxBus.getDefault().register(UpdateUserMsgSettingStateEventArgs.class).subscribe(new Consumer<UpdateUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull UpdateUserMsgSettingStateEventArgs updateUserMsgSettingStateEventArgs) throws Exception {
                if (updateUserMsgSettingStateEventArgs != null) {
                    SayHiSetting.this.onUpdateUserMsgSettingState(updateUserMsgSettingStateEventArgs.getTaskId(), updateUserMsgSettingStateEventArgs.getUid(), updateUserMsgSettingStateEventArgs.getResCode());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Each subscription still live is disposed so that no bus event reaches the model after
        // destruction.
        for (Disposable disposable : disposableList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("打招呼消息通知");
        // A null value is skipped, and any other value is dispatched to the server as the new
        // state of the greeting switch.
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean data) {
                if (data == null) {
                    return;
                }
                MLog.info("NoticeShowSetting", "[onCheckedChanged] mSayHiMsgNoticeBtn isChecked=" + data + ", taskId=" + updateUserMsgSettingStateTaskId3);
                YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingServerStateAction((int)updateUserMsgSettingStateTaskId3,"SAY_HELLO_MSG_NOTICE_SETTING_SWITCH",data));
            }
        });
        // Fills in the switch from the store's current value; failures only reach the logging
        // error consumer.
        YYStore
                .INSTANCE
                .dispatch(new FetchUserMsgSettingStateAction("SAY_HELLO_MSG_NOTICE_SETTING_SWITCH"))
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean value) throws Exception {
                data.isCheck().set(value);
            }
        }, RxUtils.errorConsumer(TAG));
    }

    private void onUpdateUserMsgSettingState(int taskId, long uid, int resCode) {
        MLog.info(TAG, "[onUpdateUserMsgSettingState] taskId=" + taskId
                + ", uid=" + uid + ", resCode=" + resCode);
        // Replies for an account other than the logged-in one are ignored.
        if (uid == LoginUtil.getUid()) {
            if (taskId == updateUserMsgSettingStateTaskId3) {
                if (resCode == 0) {
                    // resCode 0 means the server accepted the change, so the value now shown is
                    // stored in the settings cache.
                    Boolean cache = data.isCheck().getCache();
                    YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingsCacheAction("SAY_HELLO_MSG_NOTICE_SETTING_SWITCH", cache));
                } else {
                    // Any nonzero resCode reloads the value from the store, undoing the switch
                    // change the server refused.
                    YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("SAY_HELLO_MSG_NOTICE_SETTING_SWITCH"))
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
        // Only successful replies for the current uid are used; taskId is logged but not checked,
        // so query replies meant for other switches also reach this point.
        if (resCode == 0 && uid == LoginUtil.getUid()) {
            // A reply without the map or without the key leaves the switch as it is. A value of 0
            // means off, and anything else means on.
            Byte value = msgSettings != null ? msgSettings.get("SAY_HELLO_MSG_NOTICE_SETTING_SWITCH") : null;
            if (value == null) {
                return;
            }
            boolean isEnable = 0 != value;
            data.isCheck().set(isEnable);
        }
    }
}
