/*
 * Loads one page of replay records for a user through IChannelOutCore, ten per page. It reports
 * the outcome through the base class's finish path, so the timeout is cancelled and the view's
 * loading and no-data states are updated.
 */
package com.yy.mobile.ui.profile.presenter;

import com.yy.mobile.ui.profile.view.IReplayView;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.channel.channelout.IChannelOutCore;
import com.yymobile.core.mobilelive.AnchorReplayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ReplayPresenter extends BaseRequestPresenter<IReplayView> {

    private static String TAG = "BaseRequestFragment";
    private static int PAGE_SIZE = 10;

    @Override
    public void request(long uid, int page) {
        // Results are observed on the main thread, so the view is updated there.
        CoreFactory.getCore(IChannelOutCore.class)
                .requestReplayData(uid, page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnchorReplayInfo>() {
                    @Override
                    public void accept(AnchorReplayInfo anchorReplayInfo) throws Exception {
                        MLog.info(TAG, "request data finish: " + anchorReplayInfo.replayList.size());
                        // An empty page counts as a failure: the view gets no result and may show
                        // its no-data view.
                        if (anchorReplayInfo.replayList.size() > 0) {
                            if (getView() != null) {
                                getView().onRequestResult(anchorReplayInfo);
                            }
                            // Called even when the view is detached, because it also cancels the
                            // timeout; onRequestFinish checks the view itself.
                            onRequestFinish(true);//请求完成
                        } else {
                            MLog.info(TAG, "request data empty");
                            onRequestFinish(false);//请求完成
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "request data fail: " + throwable.getMessage());
                        onRequestFinish(false);//请求完成
                    }
                });
    }

}
