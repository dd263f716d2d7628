/*
 * Chat-message notification switch backed by YYStore. bindData fetches the stored state to show
 * it, and each toggle dispatches a server update tagged with a fresh task id. onCreate subscribes
 * to the query and update result events on the default RxBus, and onDestroy disposes them. A
 * successful update reply for the current user and latest task copies the switch value into the
 * store cache; a failed one refetches the state. A successful query reply for the current user
 * sets the switch from the returned map.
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

public class MsgNoticeSetting extends BooleanSettingModel<Feature> {

    private static final String TAG = "MsgNoticeSetting";
    /**
     * Task id of the most recent update request; replies with any other id are ignored. It stays 0
     * until the first toggle.
     */
    private Long updateUserMsgSettingStateTaskId1 = 0L;
    /**
     * Filled by onCreate; each onCreate call adds two more subscriptions.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    @Override
    public void onCreate() {
        Disposable disposable = RxBus.getDefault().register(QueryUserMsgSettingStateEventArgs.class).subscribe(new Consumer<QueryUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull QueryUserMsgSettingStateEventArgs args) throws Exception {
                // Null events are skipped.
                if (args != null) {
                    onRequestUserMsgSettingState(args.getTaskId(), args.getUid(), args.getResCode(), args.getMsgSettings());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);

        disposable = RxBus.getDefault().register(UpdateUserMsgSettingStateEventArgs.class).subscribe(new Consumer<UpdateUserMsgSettingStateEventArgs>() {
            @Override
            public void accept(@NonNull UpdateUserMsgSettingStateEventArgs args) throws Exception {
                if (args != null) {
                    onUpdateUserMsgSettingState(args.getTaskId(), args.getUid(), args.getResCode());
                }
            }
        }, RxUtils.errorConsumer(TAG));
        disposableList.add(disposable);
    }

    @Override
    public void onDestroy() {
        for (Disposable disposable : disposableList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("聊天消息通知");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                if (isCheck == null) return;
                // Current time plus one, sent as an int through intValue, which keeps only the low
                // 32 bits. The reply check truncates the same way, so the two match; for example,
                // 4294967297 becomes 1 on both sides.
                updateUserMsgSettingStateTaskId1 = System.currentTimeMillis() + 1;
                YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingServerStateAction(updateUserMsgSettingStateTaskId1.intValue(), "CHAT_MSG_NOTICE_SETTING_SWITCH", isCheck));
            }
        });
        // The fetched value arrives asynchronously and overwrites whatever the switch holds;
        // errors are passed to RxUtils.errorConsumer.
        YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("CHAT_MSG_NOTICE_SETTING_SWITCH")).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean isChecked) throws Exception {
                data.isCheck().set(isChecked);
            }
        }, RxUtils.errorConsumer(TAG));
    }

    private void onUpdateUserMsgSettingState(int taskId, long uid, int resCode) {
        MLog.info(TAG, "[onUpdateUserMsgSettingState] taskId=" + taskId + ", uid=" + uid + ", resCode=" + resCode);
        // Replies for another account or an older toggle are dropped, so only the latest request's
        // outcome is applied.
        if (uid == LoginUtil.getUid() && taskId == updateUserMsgSettingStateTaskId1.intValue()) {
            if (resCode == 0) { // save cache
                // The switch's current value is written to the store cache as it stands.
                Boolean isCheck = data.isCheck().getCache();
                YYStore.INSTANCE.dispatch(new UpdateUserMsgSettingsCacheAction("CHAT_MSG_NOTICE_SETTING_SWITCH", isCheck));
            } else {
                // On failure the server state is fetched again, so the switch returns to what the
                // server holds.
                YYStore.INSTANCE.dispatch(new FetchUserMsgSettingStateAction("CHAT_MSG_NOTICE_SETTING_SWITCH")).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isChecked) throws Exception {
                        data.isCheck().set(isChecked);
                    }
                }, RxUtils.errorConsumer(TAG));
            }
        }
    }

    private void onRequestUserMsgSettingState(int taskId, long uid, int resCode, Map<String, Byte> msgSettings) {
        MLog.info(TAG, "[onRequestUserMsgSettingState] taskId=" + taskId + ", uid=" + uid + ", resCode=" + resCode + ", msgSettings=" + msgSettings);
        // Replies with a nonzero code or another uid are ignored; taskId is only logged here.
        if (resCode == 0 && uid == LoginUtil.getUid()) {
            // A reply without the map or without the key leaves the switch as it is; any nonzero
            // byte means on.
            Byte value = msgSettings != null ? msgSettings.get("CHAT_MSG_NOTICE_SETTING_SWITCH") : null;
            if (value == null) {
                return;
            }
            boolean isEnable = 0 != value.byteValue();
            data.isCheck().set(isEnable);
        }
    }
}
