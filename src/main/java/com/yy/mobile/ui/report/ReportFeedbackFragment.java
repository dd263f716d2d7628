/*
 * Shows the final page of the report flow: a close button, plus a second description and divider
 * that appear only after a successful blacklist of the reported user. It subscribes to
 * AddToBlackListEventArgs on the main thread in onCreate and disposes the subscription in
 * onDestroy. The reported uid comes from the arguments set in newInstance and is read in
 * onCreateView.
 */
package com.yy.mobile.ui.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.im.event.AddToBlackListEventArgs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportFeedbackFragment extends ReportPagerFragment {
    private final static String TAG = "ReportFeedbackFragment";
    /**
     * Set by the hosting adapter; when it is null, closing falls back to finishing the activity.
     */
    private ReportViewPageChangedListener mListener;
    public static final String REPORT_USER_ID = "report_user_id";
    private View mRootView;
    private View mFeedbackDesc2;
    private long mUserId;
    private View mDivider;
    /**
     * Subscriptions made in onCreate, all disposed together in unregisterEvent.
     */
    List<Disposable> mEventDisposable = new ArrayList<>();

    public static ReportFeedbackFragment newInstance(long userId) {
        ReportFeedbackFragment feedbackFragment = new ReportFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(REPORT_USER_ID, userId);
        feedbackFragment.setArguments(bundle);
        return feedbackFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results are delivered on the main thread because the handler changes view visibility.
        Disposable disposable = RxBus.getDefault().register(AddToBlackListEventArgs.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddToBlackListEventArgs>() {
                    @Override
                    public void accept(@NonNull AddToBlackListEventArgs eventArgs) throws Exception {
                        onMoveBuddyToBackListNotify(eventArgs.getUid(), eventArgs.getResCode());
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
    }

    private void unregisterEvent() {
        // Entries already disposed are skipped and the list is cleared, so a second call does
        // nothing more.
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }

    @Override
    public void setReportViewPageChangedListener(ReportViewPageChangedListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The uid defaults to 0 when the arguments lack it, and then only an event for uid 0
            // would match.
            mUserId = getArguments().getLong(REPORT_USER_ID, 0);
        }
        mRootView = inflater.inflate(R.layout.fragment_report_feedback, container, false);
        mFeedbackDesc2 = mRootView.findViewById(R.id.icon_feedback_success_desc2);
        mDivider = mRootView.findViewById(R.id.icon_feedback_line);
        mRootView.findViewById(R.id.report_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the host decides what closing does; without one, the activity
                // is simply finished.
                if (mListener == null) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    mListener.onReportViewPageClosed();
                }
            }
        });
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    public void onMoveBuddyToBackListNotify(long buddyUid, int resCode) {
        // Events that arrive before the view exists are dropped, so the extra text keeps its
        // layout default.
        if (mFeedbackDesc2 == null) {
            return;
        }
        // Both uid and code must match. For example, with mUserId 123, an event for uid 123 with
        // code 200 shows the text, while uid 456 or code 500 hides it and logs.
        if (mUserId == buddyUid && resCode == 200) {
            mFeedbackDesc2.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mFeedbackDesc2.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            MLog.error(TAG, "checkActivityValid = " + checkActivityValid() + ", mUserId = " + mUserId);
        }

    }

}
