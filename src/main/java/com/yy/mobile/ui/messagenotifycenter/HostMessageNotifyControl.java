/*
 * Connects the message notify center UI to its data cores. Requests go out through
 * IMessageNotifyCenterCore or IMessageNotifyCenterDbCore, and the results come back as
 * "plugin_main" bus events through the binder attached in the constructor. loadData and
 * queryUnReadMsgNumber return Observables whose subscribe step stores the emitter in a field and
 * then fires the request. The matching bus handler then emits the result or an error on that
 * emitter and clears the field. Create/update, delete and mark-all-read results are posted again
 * on the default RxBus as OnNotifyMsgUpdate, carrying the error, which is null on success.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.ui.IMessageNotifyControl;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs;
import com.yy.mobile.ui.messagecenter.IMessagePresenter;
import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterDbCore;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**data controller
 */
public class HostMessageNotifyControl extends EmptyEventCompat implements IMessageNotifyControl {

    private static final String TAG ="HostMessageNotifyControl";

    /**
     * Classify list built from the most recent query reply. It is replaced wholesale, never
     * modified in place.
     */
    private List<MessageClassifyInfo> mMessageTypeInfoList;

    /**
     * Pending unread-count emitter. It holds only one at a time, so a second subscription before
     * the reply overwrites the first, and only the latest subscriber gets the result.
     */
    private ObservableEmitter<Integer> mQueryRedDotObserver;

    /**
     * Pending classify-query emitter, following the same single-slot rule as mQueryRedDotObserver.
     */
    private ObservableEmitter<List<MessageClassifyInfo>> mLoadDataObserver;

    public HostMessageNotifyControl() {
        // Binds at construction so the core's reply events reach the handlers below until
        // onEventUnBind is called.
        onEventBind();
        mMessageTypeInfoList = new ArrayList<>();
    }


    public List<MessageClassifyInfo> getClassifyInfos() {
        // Empty until the first classify reply. Callers holding an older reference keep seeing the
        // old list after a refresh.
        return mMessageTypeInfoList;
    }

    @Override
    public IMessagePresenter getPresenter(int classifyId) {
        return new HostMessagePresenter(classifyId);
    }

    @Override
    public void refresh() {
        MLog.info(TAG, "refresh");
        // Requests the message list for the current login uid. Nothing here waits for the reply.
        CoreFactory.getCore(IMessageNotifyCenterCore.class).requestMessageList(LoginUtil.getUid());
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCreateOrUpdateMessageNotifyCenterComplete(IMessageNotifyCenterClient_onCreateOrUpdateMessageNotifyCenterComplete_EventArgs args) {
        CoreError error = args.getError();
        // Forwards the outcome to any listener on the default RxBus. A null error means success.
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));

        MLog.info(TAG,"onCreateOrUpdateMessageNotifyCenterComplete error = " + (error == null ? "" : error.message));
    }

    @Override
    public void updateAllMessageReadStatus() {
        MLog.info(TAG, "updateAllMessageReadStatus");
        CoreFactory.getCore(IMessageNotifyCenterCore.class).updateAllMessageNotifyCenterStatus();
    }

    @Override
    public Observable<List<MessageClassifyInfo>> loadData() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "loadData");
        }
        return Observable.create(new ObservableOnSubscribe<List<MessageClassifyInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<MessageClassifyInfo>> observer) throws Exception {
                // The Observable does not complete here. It stays open until
                // onQueryMessageNotifyCenterClassifyAndThreeMessage answers it.
                mLoadDataObserver = observer;
                CoreFactory.getCore(IMessageNotifyCenterCore.class).queryMessageNotifyCenterClassifyAndThreeMessage();
            }
        });
    }


    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryMessageNotifyCenterClassifyAndThreeMessage(IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs args) {
        List<TemplateMessage> templateMessages = args.getTemplateMessages();
        CoreError error = args.getError();
        MLog.info(TAG, "onQueryMessageNotifyCenterClassifyAndThreeMessage");
        // The list is replaced even when an error is reported or nothing is waiting, so
        // getClassifyInfos always reflects the latest reply.
        mMessageTypeInfoList =  toMessageClassifyInfo(templateMessages);
        if (mLoadDataObserver != null) {
            if (error != null) {
                mLoadDataObserver.onError(new Exception(error.message));
            } else {
                mLoadDataObserver.onNext(mMessageTypeInfoList);
                mLoadDataObserver.onComplete();
            }
            // Clearing the field stops a later unsolicited reply from emitting on an already
            // finished emitter.
            mLoadDataObserver = null;
        }
    }

    @Override
    public Observable<Integer> queryUnReadMsgNumber() {
        MLog.info(TAG, "queryUnReadMsgNumber");
        // Results are moved to the Android main thread by observeOn. loadData applies no such
        // scheduler, so it emits on whatever thread the handler runs on.
        return Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> observer) throws Exception {
                mQueryRedDotObserver = observer;
                // The count is requested from the DB core. The answer arrives in
                // onQueryMessageNotifyCenterStatus.
                ICoreManagerBase.getCore(IMessageNotifyCenterDbCore.class).queryAllMessageNotifyCenterStatusNum();
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryMessageNotifyCenterStatus(IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs args) {
        int num = args.getNum();
        CoreError error = args.getError();
        MLog.info(TAG,"onQueryMessageNotifyCenterStatus num = %d , error = %s" ,num , error == null? "" : error.message);
        // Same single-shot pattern as the classify query: emit the count and complete, or fail
        // with the core's message, then release the emitter.
        if (mQueryRedDotObserver != null) {
            if (error != null) {
                mQueryRedDotObserver.onError(new Exception(error.message));
            } else {
                mQueryRedDotObserver.onNext(num);
                mQueryRedDotObserver.onComplete();
            }
            mQueryRedDotObserver = null;
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onDeleteMessageNotifyCenterByMessageId(IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByMessageId_EventArgs args) {
        long messageId = args.getMessageId();
        int result = args.getResult();
        CoreError error = args.getError();
        MLog.info(TAG,"onDeleteMessageNotifyCenterByMessageId messageId=%d , result=%d , error=%s" , messageId , result , error == null? "" : error.message);

        // messageId and result are only logged. Listeners learn only whether the delete reported
        // an error.
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdateMessageNotifyCenterAllStatus(IMessageNotifyCenterClient_onUpdateMessageNotifyCenterAllStatus_EventArgs args) {
        int result = args.getResult();
        CoreError error = args.getError();
        MLog.info(TAG,"onUpdateMessageNotifyCenterAllStatus result = %d , error = %s" , result , error == null? "" : error.message);
        // On failure the error code is logged as well as the message.
        if(error != null){
            MLog.info(TAG,"onUpdateMessageNotifyCenterAllStatus error code = "+error.code);
        }
        RxBus.getDefault().post(new OnNotifyMsgUpdate(error));
    }

    private List<MessageClassifyInfo> toMessageClassifyInfo(List<TemplateMessage> list) {
        List<MessageClassifyInfo> infoList =  new ArrayList<>();
        // If FP.empty reports the list empty, an empty list is returned.
        if (!FP.empty(list)) {
            for (TemplateMessage msg : list) {
                // Only ClassifyTemplateMessage entries become classify items. Other template
                // messages are skipped.
                if ((Object) msg instanceof ClassifyTemplateMessage) {
                    ClassifyTemplateMessage classifyMsg = (ClassifyTemplateMessage) (Object) msg;
                    // The icon resource comes from getIcon, and unread count and classify id are
                    // copied from the message.
                    MessageClassifyInfo info = new MessageClassifyInfo(classifyMsg.classifyName,getIcon(classifyMsg.classifyImage));
                    info.setUnReadCount(classifyMsg.noReadNum);
                    info.setClassifyId(classifyMsg.classifyId);
                    infoList.add(info);
                }
            }
        }
        return infoList;
    }

    public int getIcon(int icon) {
        int res;
        // Codes 1 to 4 and 6 to 12 each map to their own drawable. Any other value, for example 5
        // or 0, falls through to the default message icon.
        switch (icon) {
            case 1:
                res = R.drawable.icon_msg_center_system;
                break;
            case 2:
                res = R.drawable.me_shenqu;
                break;
            case 3:
                res = R.drawable.me_gallery;
                break;
            case 4:
                res = R.drawable.icon_msg_center_houyuan;
                break;
            case 6:
                res = R.drawable.me_duanpai;
                break;
            case 7:
                res = R.drawable.me_live;
                break;
            case 8:
                res = R.drawable.icon_moment_userinfo;
                break;
            case 9:
                res = R.drawable.icon_msg_center_anchor;
                break;
            case 10:
                res = R.drawable.icon_msg_center_qianbao;
                break;
            case 11:
                res = R.drawable.pei_tongzhi;
                break;
            case 12:
                res = R.drawable.icon_msg_center_onepiece;
                break;
            default:
                res = R.drawable.message_item_default_icon;
                break;
        }
        return res;
    }

    /**
     * Created lazily on the first bind and then reused, so rebinding does not allocate a new
     * binder.
     */
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new HostMessageNotifyControl$$EventBinder();
        }
        // Repeat calls while the binder is already bound change nothing, because the binder's
        // bindEvent ignores them.
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(mEventBinder != null){
            // Does nothing if no bind ever happened, because the binder is only created by
            // onEventBind.
            mEventBinder.unBindEvent();
        }
    }
}
