/*
 * Runs a request with a timeout for a view that shows loading and no-data states. requestData
 * checks the network, calls the request hook that subclasses override, and arms a 5-second timer.
 * The subclass then calls onRequestFinish, or the timer fires and calls it with false; that call
 * clears the timer, hides the loading view and, on failure, may show the no-data view.
 */
package com.yy.mobile.ui.profile.presenter;

import android.os.Handler;
import android.os.Message;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.ui.profile.view.IRequestStatusView;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;

public class BaseRequestPresenter<V extends IRequestStatusView> extends MvpPresenter<V> {

    private static String TAG = "BaseRequestFragment";
    private static long REQUEST_TIMEOUT = 5 * 1000;//超时时间

    private boolean needShowErrorView = true;

    /**
     * Only one kind of message is posted, so any delivered message means the timeout elapsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MLog.info(TAG, "request data time out");
            onRequestFinish(false);
        }
    };

    //请求数据
    public void requestData(final long uid, boolean needShowErrorView, int value) {
        this.needShowErrorView = needShowErrorView;
        if (allowRequest()) {
            MLog.info(TAG, "request data");
            request(uid, value);
            //开启超时计时
            startTimeoutTimer();
        } else {
            MLog.info(TAG, "allowRequest: false");
            onRequestFinish(false);//请求完成
        }

    }

    public void request(long uid, int value) {
    }

    //请求结束
    protected void onRequestFinish(boolean requestResult) {
        // Cancels a pending timeout so it cannot report a second, failed finish after this one.
        handler.removeCallbacksAndMessages(null);
        if (getView() != null) {
            MLog.info(TAG, "request data onRequestFinish hideLoadingView");
            getView().hideLoadingView();
            // Passing needShowErrorView as false to requestData makes a failure only hide the
            // loading view.
            if (!requestResult && needShowErrorView) {
                MLog.info(TAG, "request data onRequestFinish showNoDataView");
                getView().showNoDataView();
            }
        }
    }

    private void startTimeoutTimer() {
        // Clearing first leaves at most one timeout pending when requestData is called again.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    protected boolean allowRequest() {
        return NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().getAppContext());
    }
}
