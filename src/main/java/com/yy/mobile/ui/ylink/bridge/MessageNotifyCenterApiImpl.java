/*
 * Bridges the message notify center: it starts queries on IMessageNotifyCenterCore and exposes
 * unread counts plus interaction and system summaries. The void methods only trigger the core. The
 * Single-returning methods hand back a stream for the caller to subscribe to. The core is fetched
 * from CoreFactory on each call and dereferenced directly, so it must be registered.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.messagenotifycenter.MessageHistoryPresenter;
import com.yy.mobile.ui.messagenotifycenter.MessageNotifyManager;
import com.yy.mobile.ui.messagenotifycenter.MessageNotifyMgr;
import com.yy.mobile.ylink.bridge.coreapi.MessageNotifyCenterApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;

import io.reactivex.Observer;
import io.reactivex.Single;

public class MessageNotifyCenterApiImpl extends MessageNotifyCenterApi {
    public void queryMessageNotifyCenter() {
        IMessageNotifyCenterCore core = CoreFactory.getCore(IMessageNotifyCenterCore.class);
        core.queryMessageNotifyCenterAllStartNum(0, MessageHistoryPresenter.PAGE_SIZE, "");
    }

    /**
     * The observer-based and Single-based unread queries go to two different singletons,
     * MessageNotifyManager and MessageNotifyMgr.
     */
    public void queryRedDot(Observer<Integer> observer) {
        MessageNotifyManager.INSTANCE.queryRedDot(observer);
    }

    public void refreshHostNotify() {
        IMessageNotifyCenterCore core = CoreFactory.getCore(IMessageNotifyCenterCore.class);
        // Requests the list for the uid LoginUtil currently reports.
        core.requestMessageList(LoginUtil.getUid());
    }

    public Single<Integer> queryUnReadCount() {
        return MessageNotifyMgr.INSTANCE.queryRedDot();
    }

    public Single<MessageNotifyDataForIm> queryInteractInfoFromNotifyCenter() {
        IMessageNotifyCenterCore core = CoreFactory.getCore(IMessageNotifyCenterCore.class);
        // Both fast-message queries pass the fixed values 0 and 30, unlike
        // queryMessageNotifyCenter, which uses the presenter's PAGE_SIZE.
        return core.queryMessageNotifyCenterInteractFastMessage(0, 30, "");
    }

    public Single<MessageNotifyDataForIm> querySysInfoFromNotifyCenter() {
        IMessageNotifyCenterCore core = CoreFactory.getCore(IMessageNotifyCenterCore.class);
        return core.queryMessageNotifyCenterSysFastMessage(0, 30, "");
    }
}
