// Stand-in for the app's SDK: the host bridge API MessageNotifyCenterApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import com.yymobile.core.messagenotifycenter.templetmessage.MessageNotifyDataForIm;
import io.reactivex.Observer;
import io.reactivex.Single;

public abstract class MessageNotifyCenterApi extends BaseApi {
    public abstract void queryMessageNotifyCenter();
    public abstract void queryRedDot(Observer<Integer> observer);
    public abstract void refreshHostNotify();
    public abstract Single<Integer> queryUnReadCount();
    public abstract Single<MessageNotifyDataForIm> queryInteractInfoFromNotifyCenter();
    public abstract Single<MessageNotifyDataForIm> querySysInfoFromNotifyCenter();
}

