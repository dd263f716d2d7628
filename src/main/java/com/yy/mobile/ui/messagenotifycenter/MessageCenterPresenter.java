package com.yy.mobile.ui.messagenotifycenter;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter implements IMessageCenterPresenter {

    private static final String LOG_TAG = "MessageCenterPresenter";
    private IMessageCenterView mView;
    private PullToRefreshListView mListView;
    private MessageCenterAdapter mAdapter;
    /**
     * Every bus subscription is kept here so dispose can release it; without that the presenter
     * would keep receiving events after the page is gone.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();

    public MessageCenterPresenter(IMessageCenterView view) {
        mView = view;
        // Registered in the constructor so the refresh result started in onCreate is not missed.
        registerRefreshFinish();
    }


    @Override
    public void onClearButtonClicked() {
        mView.showClearNotifyDialog(new OkCancelDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                MLog.info(LOG_TAG, "[MessageCenter].[updateAllMessageNotifyCenterStatus]");
                // The list is only cleared once MessageNotifyManager posts its update event, which
                // triggers loadData.
                MessageNotifyManager.INSTANCE.updateAllMessageReadStatus();
            }
        });
    }

    @Override
    public void initListView(PullToRefreshListView listView) {
        mListView = listView;
        final Handler handler = mView.getHandler();
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setOnScrollListener(new PauseOnScrollListener(true, true));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no network the pull-to-refresh header is closed after 300 ms so it does not
                // stay spinning; the pending runnable is removed first so repeated pulls schedule
                // only one.
                if (!mView.checkNetToast()) {
                    handler.removeCallbacks(fixCompleteRefreshMsg);
                    handler.postDelayed(fixCompleteRefreshMsg, 300);
                } else {
                    if (LoginUtil.isLogined()) {
                        handler.removeCallbacks(checkRequestTimeoutTask);
                        // If no result arrives within 10 seconds, checkRequestTimeoutTask ends the
                        // refresh and shows reload when the list is empty.
                        handler.postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
                        MessageNotifyManager.INSTANCE.refresh();
                    } else {
                        // When not logged in no refresh is sent and no timeout is scheduled, so
                        // the header is not closed here.
                        mView.showToast(R.string.str_not_login_yet);
                    }

                }
            }
        });
        mAdapter = new MessageCenterAdapter();
        mListView.setAdapter(mAdapter);

        mView.showLoading();
        handler.removeCallbacks(checkRequestTimeoutTask);
        handler.postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }

    @Override
    public void onCreate() {
        MessageNotifyManager.INSTANCE.refresh();
    }

    @Override
    public void onResume() {
        // Local data is only read once the message database has been created; otherwise the page
        // waits for the update event.
        if (CoreFactory.getCore(IMessageNotifyCenterCore.class).getDbCreateState()) {
            loadData();
        }
    }

    @Override
    public void reLoad() {
        mView.showLoading();
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        mView.getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
        loadData();
    }

    private void registerRefreshFinish() {
        Disposable disposableItem = RxBus.getDefault().register(OnNotifyMsgUpdate.class)
                .subscribe(new Consumer<OnNotifyMsgUpdate>() {
                    @Override
                    public void accept(@NonNull OnNotifyMsgUpdate onNotifyMsgUpdate) throws Exception {
                        // Update events that carry an error are ignored, and the timeout task then
                        // handles the empty state.
                        if (onNotifyMsgUpdate.getError() == null) {
                            loadData();
                        }
                    }
                }, RxUtils.errorConsumer(LOG_TAG));
        mDisposableList.add(disposableItem);
    }

    private void loadData() {
        MessageNotifyManager.INSTANCE.loadData(new Observer<List<MessageClassifyInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                MLog.info(LOG_TAG, "onSubscribe");
            }

            @Override
            public void onNext(List<MessageClassifyInfo> messageClassifyInfoList) {
                MLog.info(LOG_TAG, "onNext messageClassifyInfoList.size=%d", FP.size(messageClassifyInfoList));
                onRefreshFinish(messageClassifyInfoList, null);
            }

            @Override
            public void onError(Throwable e) {
                MLog.info(LOG_TAG, "onError Throwable" + e);
                // A failure is passed on as an error message, so the list ends up empty and the
                // no-data or network-error state is shown.
                onRefreshFinish(null, e.getMessage());
            }

            @Override
            public void onComplete() {
                MLog.info(LOG_TAG, "onComplete");
            }
        });
    }

    @Override
    public void dispose() {
        if (mView != null) {
            mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
            mView.getHandler().removeCallbacks(fixCompleteRefreshMsg);
        }
        for (Disposable d : mDisposableList)
            d.dispose();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    private void onRefreshFinish(List<MessageClassifyInfo> itemInfoList, String errorMsg) {
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);

        MLog.info(LOG_TAG, "onUpdateAdapter list.size=%d, error=%s, checkActivityValid=%s",
                FP.size(itemInfoList), errorMsg, mView.isActivityAvailable() ? "true" : "false");
        // The adapter is cleared before the result is checked, so a failed or empty load leaves an
        // empty list rather than stale rows.
        mAdapter.updateData(new ArrayList<MessageClassifyInfo>());
        mAdapter.notifyDataSetChanged();

        // Rows are shown only for a non-empty list with no error on a live activity; everything
        // else falls through to the empty-state branch.
        if (mView.isActivityAvailable() && (itemInfoList != null && itemInfoList.size() > 0) && errorMsg == null) {
            if (itemInfoList != null && mListView != null && mAdapter != null) {
                mListView.onRefreshComplete();
                MLog.info(LOG_TAG, "mAdapter.updateData list.size=%d", FP.size(itemInfoList));
                mAdapter.updateData(itemInfoList);
                mAdapter.notifyDataSetChanged();
            } else if (mListView != null) {
                mListView.onRefreshComplete();
            }
            mView.hideStatus();
        } else if (mView.isActivityAvailable() && FP.size(itemInfoList) == 0) {
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            if (!mView.isNetWorkAvailable()) {
                mView.showNetworkErr();
                mView.showToast(R.string.nonetwork);
            } else {
                mView.showNotData();
                MLog.info(LOG_TAG, "show No data");
            }

        }
    }

    /**
     * Run on the view's handler; it reads mListView, so it must only be posted after initListView
     * has set it.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mView.hideStatus();
            mListView.onRefreshComplete();
            // The reload button only appears when nothing was loaded before the timeout.
            if (mAdapter.getCount() == 0) { // 显示reload按钮。
                mView.showReload();
            }
        }
    };

    private Runnable fixCompleteRefreshMsg = new Runnable() {
        @Override
        public void run() {
            mListView.onRefreshComplete();
        }
    };
}
