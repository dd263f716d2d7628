// Stand-in for the app's IM module: sends a friend's new remark to the server at the base address ({code, message})
// and, once it is taken (code 0), posts UpdateBuddyRemarkInfoEventArgs with it.
package com.yymobile.core.im.request;

import com.yy.mobile.RxBus;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.model.Processor;
import com.yy.mobile.util.RxUtils;
import com.yymobile.core.UriProvider;
import com.yymobile.core.im.event.UpdateBuddyRemarkInfoEventArgs;

public class UpdateUserRemarkProcessor implements Processor<UpdateUserRemarkAction, Object> {
    @Override
    public Class<UpdateUserRemarkAction> getActionClass() {
        return UpdateUserRemarkAction.class;
    }

    /** Answers nothing at once: the event tells the outcome. */
    @Override
    public Object process(UpdateUserRemarkAction action) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(action.uid));
        param.put("remark", action.remark);
        RequestManager.instance().getNetData(UriProvider.SERVER + "/im/remark/update", param, Object.class)
                .filter(answer -> answer.getCode() == 0)
                .subscribe(answer -> RxBus.getDefault().post(new UpdateBuddyRemarkInfoEventArgs(action.remark)),
                        RxUtils.errorConsumer("UpdateUserRemarkProcessor"));
        return null;
    }
}
