/*
 * Runs a paged message list with pull-to-refresh and endless scrolling for one message
 * classification. onCreate reads the title, classifyId and flags from saved state and then from
 * intent extras, gets the classification's control from MessageNotifyManager, takes its internal
 * presenter and requests the first page. initListView must come after onCreate so it can attach
 * that presenter's adapter. Pull-to-refresh asks the internal presenter to refresh, and reaching
 * the end of the list requests the next page from mLastStartIndex. Each load arms a ten-second
 * timeout that hides the status and offers a reload if the adapter is still empty; dispose cancels
 * posted tasks, bus subscriptions and the internal presenter.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.ui.IMessageNotifyControl;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.messagecenter.IMessagePresenter;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageHistoryPresenter implements IMessageHistoryPresenter {
    private static final String LOG_TAG = "MessageHistoryPresenter";
    private PullToRefreshListView mListView;
    private IMessageHistoryView mView;
    private IMessagePresenter mInternalPresenter;

    private EndlessListScrollListener mEndlessListScrollListener;

    private String mTitle;
    private int mClassifyId = 0;
    /**
     * Business type of the last loadData call; endless scrolling and updateAllMsgReaded reuse it.
     */
    private int mSelectBusinessType = -1;
    /**
     * Start index for the next page; loadData sets it, then each Integer the load stream emits
     * advances it.
     */
    private int mLastStartIndex = 0;
    private boolean showRightTitleBtn;
    private boolean mUpdateStatusWithBack;
    /**
     * Set from the size of the last page in onRefreshFinish; while true, shouldLoadData refuses
     * further page loads.
     */
    private boolean mIsLastPage = false;
    public static int PAGE_SIZE = 30;

    /**
     * Bus subscriptions, released in dispose.
     */
    private List<Disposable> mDisposableList = new ArrayList<>();

    public MessageHistoryPresenter(IMessageHistoryView view) {
        this.mView = view;
        registerRefreshFinishEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // Intent extras are applied after saved state, so a key present in both keeps the intent's
        // value; a missing classifyId falls back to 0.
        if (savedInstanceState != null) {
            init(savedInstanceState);
        }

        if (intent != null) {
            init(intent.getExtras());
        }

        MLog.info(LOG_TAG, "onCreate mClassifyId = " + mClassifyId);
        IMessageNotifyControl messageNotifyControl = MessageNotifyManager.INSTANCE.getControl(mClassifyId);
        // Without a control no internal presenter is set and loadData returns at once, so the list
        // gets neither adapter nor data.
        if (messageNotifyControl != null) {
            mInternalPresenter = (IMessagePresenter) messageNotifyControl.getPresenter(mClassifyId);
            // The first page is requested before initListView runs; its timeout is armed there.
            loadData(-1, 0);
        }
    }

    private void init(Bundle bundle) {
        if (bundle != null) {
            this.mTitle = bundle.getString("title");
            this.mClassifyId = bundle.getInt("classifyId", 0);
            this.showRightTitleBtn = bundle.getBoolean("canShorRightTitleBtn", false);
            this.mUpdateStatusWithBack = bundle.getBoolean("update_with_back", false);
        }
    }

    @Override
    public void dispose() {
        if (mView != null) {
            // Both runnables touch the list and view, so pending posts are removed before
            // teardown.
            mView.getHandler().removeCallbacks(fixCompleteRefreshMsg);
            mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        }
        for (Disposable d : mDisposableList) {
            d.dispose();
        }
        if (mInternalPresenter != null) {
            mInternalPresenter.onDestroy();
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean showRightTitlBtn() {
        return showRightTitleBtn;
    }

    @Override
    public void updateAllMsgReaded() {
        if (null != mInternalPresenter)
            mInternalPresenter.updateAllBusinessMessageReaded(mSelectBusinessType);
    }

    @Override
    public void initListView(PullToRefreshListView listView, EndlessListScrollListener endlessListScrollListener) {
        mListView = listView;
        mEndlessListScrollListener = endlessListScrollListener;

        mListView.setOnScrollListener(new PauseOnScrollListener(true, true));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            // The handler is fetched once, when the listener is built, and reused for every
            // refresh.
            android.os.Handler handler = mView.getHandler();

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!mView.checkNetToast()) {
                    // Without network the refresh header is still closed, 300 ms later; removing
                    // first keeps repeated pulls from stacking posts.
                    handler.removeCallbacks(fixCompleteRefreshMsg);
                    handler.postDelayed(fixCompleteRefreshMsg, 300);
                    return;
                }
                if (LoginUtil.isLogined()) {
                    handler.removeCallbacks(checkRequestTimeoutTask);
                    // Restarts the ten-second timeout on each pull so only the latest refresh is
                    // timed.
                    handler.postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
                    if (mInternalPresenter != null) {
                        mInternalPresenter.refresh(LoginUtil.getUid());
                    }
                } else {
                    mView.showToast(R.string.str_not_login_yet);
                }
            }
        });
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // With no adapter yet the load restarts at index 0; otherwise it continues from
                // mLastStartIndex with the same business type.
                if (mInternalPresenter != null && mInternalPresenter.getAdapter() == null) {
                    MessageHistoryPresenter.this.loadData(mSelectBusinessType, 0);
                } else if (mInternalPresenter != null) {
                    MessageHistoryPresenter.this.loadData(mSelectBusinessType, mLastStartIndex);
                }
            }

            @Override
            public boolean shouldLoadData() {
                // Once the last page is reached no load starts; the listener is told the load
                // completed half a second later instead.
                if (mIsLastPage) {
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      mEndlessListScrollListener.onLoadComplete();
                                                  }
                                              }
                            , 500);//排除EndlessListScrollListener.listener status==STATUS_LOADING,
                    return false;
                }
                return true;
            }
        });
        mListView.setOnScrollListener(mEndlessListScrollListener);
        if (mInternalPresenter != null) {
            MLog.info(LOG_TAG, "getAdapter mAdapter = " + mInternalPresenter.getAdapter());
            // The adapter is only attached here, so onCreate must already have set
            // mInternalPresenter.
            mListView.setAdapter(mInternalPresenter.getAdapter());
        }
        // Covers the first page that onCreate requested.
        mView.showLoading();
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        mView.getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }

    @Override
    public void onBackPress() {
        if (mInternalPresenter != null && mUpdateStatusWithBack)
            mInternalPresenter.updateAllClassifyMessageReaded(mClassifyId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only title and classifyId are saved; the two flags come back only through the intent
        // that onCreate re-reads.
        outState.putString("title", mTitle);
        outState.putInt("classifyId", mClassifyId);
    }

    @Override
    public void handleRestart() {
        // Redraws existing rows without reloading data.
        if (mInternalPresenter != null && mInternalPresenter.getAdapter() != null) {
            mInternalPresenter.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Closes the refresh header only; posted when a pull happens without network.
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {
        @Override
        public void run() {
            mListView.onRefreshComplete();
        }
    };

    /**
     * Fires if no load result arrives in time; the reload prompt appears only when an adapter
     * exists and holds zero rows.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        public void run() {
            mView.hideStatus();
            mListView.onRefreshComplete();
            if (mInternalPresenter != null && mInternalPresenter.getAdapter() != null && mInternalPresenter.getAdapter().getCount() == 0)
                mView.showReload();
        }
    };

    private void registerRefreshFinishEvent() {
        MLog.info(LOG_TAG, "registerRefreshFinishEvent");

        // The subscription goes into mDisposableList so dispose releases it; stream errors go to
        // the shared error consumer.
        Disposable disposable = RxBus.getDefault().register(OnNotifyMsgUpdate.class).subscribe(new Consumer<OnNotifyMsgUpdate>() {
            @Override
            public void accept(@NonNull OnNotifyMsgUpdate onNotifyMsgUpdate) throws Exception {
                if (onNotifyMsgUpdate.getError() == null) {
                }
            }
        }, RxUtils.errorConsumer(LOG_TAG));
        mDisposableList.add(disposable);
    }

    private void loadData(int businessType, int startIndex) {
        MLog.info(LOG_TAG, "loadData mInternalPresenter=" + mInternalPresenter);
        if (mInternalPresenter == null) {
            return;
        }
        // Stored before subscribing so endless scrolling resumes with the same type and position.
        mLastStartIndex = startIndex;
        mSelectBusinessType = businessType;
        mInternalPresenter.loadData(businessType, startIndex).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                MLog.info(LOG_TAG, "loadData onSubscribe");
            }

            @Override
            public void onNext(Object o) {
                MLog.info(LOG_TAG, "loadData onNext " + o);
                // Lists are page results; Integers advance the start index. Example: loadData(2,
                // 0) followed by an emitted 30 leaves mLastStartIndex at 30, so the next scroll
                // calls loadData(2, 30).
                if (o instanceof List) {
                    List<Object> list = (List<Object>) o;
                    onRefreshFinish(list, null);
                } else if (o instanceof Integer) {
                    mLastStartIndex = mLastStartIndex + (Integer) o;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                MLog.info(LOG_TAG, "loadData onError " + throwable);
                // A throwable with a null message reaches onRefreshFinish as a null list with no
                // error and is handled as a finished last page.
                onRefreshFinish(null, throwable.getMessage());
            }

            @Override
            public void onComplete() {
                MLog.info(LOG_TAG, "loadData onComplete");
            }
        });
    }

    private void onRefreshFinish(List<Object> message, String error) {
        MLog.info(LOG_TAG, "onRefreshFinish message.size=%d, error=%s", FP.size(message), error);
        // Every result cancels the pending timeout, hides the status and ends the endless
        // listener's loading state before branching.
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        mView.hideStatus();
        if (mEndlessListScrollListener != null)
            mEndlessListScrollListener.onLoadComplete();
        if (error != null) {
            MLog.info(LOG_TAG, "[MessageCenter].[Error] error=" + error);
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            // On error the reload prompt appears only when the adapter exists and is empty; rows
            // already shown stay visible.
            if (mInternalPresenter != null && mInternalPresenter.getAdapter() != null && mInternalPresenter.getAdapter().getCount() == 0)
                mView.showReload();
        } else {
            if (message != null) {
                // A short page marks the end: with PAGE_SIZE 30, a page of 12 items sets
                // mIsLastPage, while 30 items leave more pages to load.
                if (message.size() < PAGE_SIZE) {
                    mIsLastPage = true;
                } else {
                    mIsLastPage = false;
                }
                MLog.info(LOG_TAG, "mListView=" + mListView);
                if (mListView != null) {
                    mListView.onRefreshComplete();
                    // The no-data view is shown only when the list view was attached.
                    if (message.isEmpty()) {
                        mView.showNoDataView();
                    }
                }
            } else {
                // A null list without an error also ends paging.
                mIsLastPage = true;
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
                MLog.info(LOG_TAG, "[MessageCenter]  null!");
            }
        }
    }

    @Override
    public void reLoad() {
        // Restarts at index 0 with business type -1, showing loading and re-arming the timeout.
        mView.showLoading();
        loadData(-1, 0);
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        mView.getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }

    @Override
    public void reLoad(int businessType) {
        // Same as reLoad() but keeps the given business type for later pages.
        mView.showLoading();
        loadData(businessType, 0);
        mView.getHandler().removeCallbacks(checkRequestTimeoutTask);
        mView.getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }

    @Override
    public Map<Integer, String> getMsgTypes() {
        // Null when onCreate obtained no internal presenter.
        if (null != mInternalPresenter) {
            return mInternalPresenter.getBusinessMsgTypes();
        }

        return null;
    }
}
