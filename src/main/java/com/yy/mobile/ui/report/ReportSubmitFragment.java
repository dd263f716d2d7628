/*
 * Backs the last page of a report flow, where the user adds a description and may choose to shield
 * the reported user. onCreate subscribes to a bus reply saying whether that user is on the
 * server-side blacklist. onResume dispatches the query, and the matching reply shows the shield
 * option only for users who are not yet blacklisted. On submit it sends a statistic with the user
 * id and shield flag. If the network check passes, it then hands page 2, the flag and the text to
 * the page listener. onDestroy disposes the subscription.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.im.event.IsInBlackListByServerEventArgs;
import com.yymobile.core.im.request.IsInBalckByServerAction;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportSubmitFragment extends ReportPagerFragment {

    private View mRootView;
    private EditText mEditText;
    private ReportViewPageChangedListener mListener;
    public static final String REPORT_USER_ID = "report_user_id";
    /**
     * Target user id read from the arguments, or 0 when they are absent. It is used both to build
     * the blacklist query and to match the reply.
     */
    private long mUserId;
    /**
     * True from dispatching the blacklist query until its matching reply arrives. It gates both
     * the dispatch in onResume and the reply handler.
     */
    private boolean mRequested = false;
    /**
     * The checkbox listener updates this, but each submit overwrites it from the checkbox and
     * layout state.
     */
    private boolean mIsShielding = false;
    private View mBlackListlayout;
    private CheckBox mCheckBox;
    private static final String TAG = "ReportSubmitFragment";
    /**
     * Subscriptions made in onCreate and disposed in onDestroy.
     */
    private List<Disposable> mEventDisposable = new ArrayList<>();

    /**
     * Stores the user id in the fragment arguments, which Android restores when it re-creates the
     * fragment.
     */
    public static ReportSubmitFragment newInstance(long userId) {
        ReportSubmitFragment submitFragment = new ReportSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(REPORT_USER_ID, userId);
        submitFragment.setArguments(bundle);
        return submitFragment;
    }

    @Override
    public void setReportViewPageChangedListener(ReportViewPageChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here, before onResume dispatches the query, means the reply is already
        // observed when it arrives.
        registerEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mUserId = getArguments().getLong(REPORT_USER_ID, 0);
        }

        mRootView = inflater.inflate(R.layout.fragment_report_submit, container, false);
        // Tapping the page outside the edit field dismisses the keyboard.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideImeKeyboard();
            }
        });
        mEditText = (EditText) mRootView.findViewById(R.id.report_submit_edit);
        mBlackListlayout = mRootView.findViewById(R.id.report_submit_radio_layout);
        mCheckBox = (CheckBox) mRootView.findViewById(R.id.report_submit_check);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsShielding = isChecked;
                hideImeKeyboard();
            }
        });

        mRootView.findViewById(R.id.report_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a press does nothing, not even the statistic.
                if (mListener != null) {
                    hideImeKeyboard();
                    String strDesc = "";
                    if (mEditText != null && mEditText.getText() != null) {
                        strDesc = mEditText.getText().toString();
                    }
                    // When the shield layout is not visible, shielding is forced off even if the
                    // box was checked earlier. This covers a blacklisted user, or no matching
                    // reply yet.
                    if (mBlackListlayout.getVisibility() == View.VISIBLE) {
                        mIsShielding = mCheckBox.isChecked();
                    } else {
                        mIsShielding = false;
                    }
                    Property property = new Property();
                    property.putString("key1", String.valueOf(mUserId));
                    if (mIsShielding) {
                        property.putString("key2", "1");
                    } else {
                        property.putString("key2", "0");
                    }
                    // The statistic is sent on every press, even when the network check below then
                    // blocks the submission.
                    CoreFactory.getCore(IHiidoStatisticCore.class)
                            .sendEventStatistic(LoginUtil.getUid(), "52601","0003",property);
                    // The listener hears of the submission only when checkNetToast() returns true.
                    if (checkNetToast()) {
                        mListener.onReportViewPageSubmited(2, mIsShielding, strDesc);
                    }
                }
            }
        });
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dispatches only when no query is pending. A matching reply clears the flag, so a resume
        // after the reply queries again, while resumes before it do not.
        if (!mRequested) {
            mRequested = true;
            YYStore.INSTANCE.dispatch(new IsInBalckByServerAction(mUserId));
        }
    }

    @Override
    public void onDestroy() {
        unregisterEvent();
        super.onDestroy();
    }


    private void registerEvent() {
        Disposable eventDisposable = RxBus.getDefault().register(IsInBlackListByServerEventArgs.class, this)
                .subscribe(new Consumer<IsInBlackListByServerEventArgs>() {
                    @Override
                    public void accept(@NonNull IsInBlackListByServerEventArgs eventArgs) throws Exception {
                        MLog.info(TAG, "IsInBlackListByServerEventArgs bid = " + eventArgs.getUid() + " mUserId = " + mUserId + " isBlack:" + eventArgs.isBlack());
                        // Replies are ignored unless a query is pending, the result code is 200
                        // and the uid matches this target. Replies for other users therefore pass
                        // through untouched.
                        if (mRequested && eventArgs.getResCode() == 200
                                && eventArgs.getUid() == mUserId) {
                            mRequested = false;
                            if (mBlackListlayout != null) {
                                // A user the server reports as blacklisted gets the layout hidden.
                                // The submit handler then treats shielding as off.
                                mBlackListlayout.setVisibility(!eventArgs.isBlack()
                                        ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(eventDisposable);
    }

    /**
     * Disposes each live subscription and empties the list, so a second call does nothing.
     */
    private void unregisterEvent() {
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }

    /**
     * Clears focus, then hides the keyboard for the edit field. Before onCreateView the field is
     * null and this does nothing.
     */
    private void hideImeKeyboard() {
        if (mEditText != null) {
            mEditText.clearFocus();
            ImeUtil.hideIME(getActivity(), mEditText);
        }
    }

}
