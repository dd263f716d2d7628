/*
 * Builds an ok/cancel dialog on a Dialog passed in from outside and can count down on the ok
 * button, treating zero as an ok. Constructors only store options, and init applies them: it
 * inflates the layout, styles the message and both buttons, and wires their clicks to the
 * listener. If a positive time was given, init then starts an RxJava timer that writes the
 * remaining seconds into the ok button and calls onOk when it ends. The timer's Disposable is the
 * shared state that every exit path (either button, a cancel or Activity destruction) disposes, so
 * the countdown cannot fire after the user has already chosen.
 */
package com.yy.mobile.ui.facevalue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountdownOkCancelDialog implements IBaseDialog {
    private static final String TAG = "CountdownOkCancelDialog";
    protected CharSequence message;

    protected CharSequence okLabel;
    /**
     * 0 means keep the color from the layout; any non-zero ARGB value replaces it. The same rule
     * holds for cancelLabelColor.
     */
    protected int okLabelColor = 0;

    protected CharSequence cancelLabel;
    protected int cancelLabelColor = 0;

    /**
     * -1 means keep the TextView's default spacing; custom spacing is applied only when both
     * values differ from -1.
     */
    protected float lineSpacingExtra = -1;
    protected float lineSpacingMultiplier = -1;

    protected boolean cancelable;
    protected boolean outSideCancelable;
    protected boolean isNeedCenter = true;
    protected OkCancelDialogListener listener;
    private Disposable mCountDownDis;
    private TextView mOkTv;
    /**
     * Countdown length in seconds; 0 or less disables the countdown.
     */
    private int mTime = 0;

    public CountdownOkCancelDialog(CharSequence message
            , CharSequence okLabel, int okLabelColor
            , CharSequence cancelLabel, int cancelLabelColor
            , float lineSpacingExtra, float lineSpacingMultiplier
            , boolean cancelable, boolean outSideCancelable, boolean isNeedCenter
            , OkCancelDialogListener listener
            , int time) {
        this.message = message;

        this.okLabel = okLabel;
        this.okLabelColor = okLabelColor;

        this.cancelLabel = cancelLabel;
        this.cancelLabelColor = cancelLabelColor;

        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;

        this.cancelable = cancelable;
        this.outSideCancelable = outSideCancelable;
        this.isNeedCenter = isNeedCenter;

        this.listener = listener;

        this.mTime = time;
    }

    /**
     * Centers the message, keeps default line spacing and keeps the countdown time.
     */
    public CountdownOkCancelDialog(CharSequence message
            , CharSequence okLabel, int okLabelColor
            , CharSequence cancelLabel, int cancelLabelColor
            , boolean cancelable, boolean outSideCancelable
            , OkCancelDialogListener listener,int time) {
        this(message
                , okLabel, okLabelColor
                , cancelLabel, cancelLabelColor
                , -1, -1
                , cancelable, outSideCancelable, true, listener,time);
    }

    /**
     * Same defaults as above, with the countdown disabled (time 0).
     */
    public CountdownOkCancelDialog(CharSequence message
            , CharSequence okLabel, int okLabelColor
            , CharSequence cancelLabel, int cancelLabelColor
            , boolean cancelable, boolean outSideCancelable
            , OkCancelDialogListener listener) {
        this(message
                , okLabel, okLabelColor
                , cancelLabel, cancelLabelColor
                , -1, -1
                , cancelable, outSideCancelable, true, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , float lineSpacingExtra, float lineSpacingMultiplier
            , boolean cancelable, boolean outSideCancelable, boolean isNeedCenter
            , final OkCancelDialogListener listener) {
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , lineSpacingExtra, lineSpacingMultiplier
                , cancelable, outSideCancelable, isNeedCenter, listener,0);
    }

    /**
     * The single cancelable flag controls both the back key and touches outside the dialog.
     */
    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , float lineSpacingExtra, float lineSpacingMultiplier
            , boolean cancelable
            , final OkCancelDialogListener listener) {
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , lineSpacingExtra, lineSpacingMultiplier
                , cancelable, cancelable, true, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , boolean cancelable, boolean outSideCancelable
            , final OkCancelDialogListener listener) {
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , -1, -1
                , cancelable, outSideCancelable, true, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , boolean cancelable, boolean outSideCancelable, boolean isNeedCenter
            , final OkCancelDialogListener listener) {
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , -1, -1
                , cancelable, outSideCancelable, isNeedCenter, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , boolean cancelable
            , final OkCancelDialogListener listener) {
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , -1, -1
                , cancelable, cancelable, true, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel
            , final OkCancelDialogListener listener) {
        // Cancelable by back key and by outside touch, with layout colors, default spacing and
        // centered text.
        this(message
                , okLabel, 0
                , cancelLabel, 0
                , -1, -1
                , true, true, true, listener,0);
    }

    public CountdownOkCancelDialog(CharSequence message, boolean cancelable, final OkCancelDialogListener listener) {
        // Uses built-in ok and cancel labels in place of caller text, and cancelable drives both
        // cancel paths.
        this(message
                , "确定", 0
                , "取消", 0
                , -1, -1
                , cancelable, cancelable, true, listener,0);
    }


    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        // A back-key or outside-touch cancel only stops the countdown; listener.onCancel is not
        // called on this path.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                dispose();
            }
        });

        Window window = dialog.getWindow();

        window.setContentView(getLayoutResId());

        TextView tip = window.findViewById(R.id.message);
        // Makes clickable spans inside the message respond to taps, and the transparent highlight
        // hides the pressed-link background.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setHighlightColor(Color.TRANSPARENT);
        if (lineSpacingExtra != -1 && lineSpacingMultiplier != -1) {
            tip.setLineSpacing(lineSpacingExtra,lineSpacingMultiplier);
        }
        // An empty or null message leaves the layout's placeholder text in place.
        if (!TextUtils.isEmpty(message)) {
            tip.setText(message);
        }
        if (isNeedCenter) {
            tip.setGravity(Gravity.CENTER);
        } else {
            tip.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // Kept in a field because the countdown keeps rewriting this button's text after init
        // returns.
        mOkTv = (TextView) window.findViewById(com.yy.mobile.plugin.homeapi.R.id.btn_ok);
        if (0 != okLabelColor) {
            mOkTv.setTextColor(okLabelColor);
        }
        if (!TextUtils.isEmpty(okLabel)) {
            mOkTv.setText(okLabel);
        }
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disposing first stops the timer's completion from calling onOk a second time
                // after the user has already chosen.
                dispose();
                dialog.dismiss();
                if (null != listener) {
                    listener.onOk();
                }
            }
        });

        TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        if (0 != cancelLabelColor) {
            cancel.setTextColor(cancelLabelColor);
        }
        if (!TextUtils.isEmpty(cancelLabel)) {
            cancel.setText(cancelLabel);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispose();
                dialog.dismiss();
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });

        // The timer starts only after mOkTv is found, since both the tick and completion handlers
        // write to it.
        if (mTime > 0) {
            interval(mTime);
        }

    }

    public int getLayoutResId() {
        return R.layout.hp_layout_ok_cancel_color_link_dialog_newstyle;
    }

    /**
     * Disposing an already-disposed RxJava Disposable does nothing, so each exit path can call
     * this without checking state.
     */
    private void dispose() {
        if (mCountDownDis != null) {
            mCountDownDis.dispose();
        }
    }

    private void interval(final int time) {
        // A second call replaces any running countdown instead of starting a second one.
        dispose();
        // With time 3, interval emits 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, and take(4) turns
        // them into the labels "3s", "2s", "1s" and "0s". The sequence completes right after the
        // last tick, at about 3 s.
        mCountDownDis = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time +1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mOkTv != null) {
                            mOkTv.setText(okLabel);
                            listener.onOk();
                        }
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        MLog.info(TAG, "aLong:%s time:%s", aLong, time);
                        if (mOkTv != null) {
                            // The string concatenation turns okLabel into plain text, so any spans
                            // on it are dropped while counting down and come back when the label
                            // is restored on completion.
                            mOkTv.setText(okLabel + " " + (time - aLong) + "s");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, throwable);
                    }
                });
        // The lifecycle binding only happens when the button's context is an Activity. For other
        // contexts the timer is stopped only by the buttons, a cancel or reaching zero.
        if (mOkTv != null && mOkTv.getContext() instanceof Activity) {
            bindLifecycle((Activity) mOkTv.getContext());
        }
    }

    /**
     * Only a FragmentActivity has a Lifecycle to observe, so for a plain Activity this only logs.
     */
    private void bindLifecycle(final Activity context) {
        MLog.info(TAG, "bindLifecycle");
        if (null == context) {
            return;
        }
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleObserver() {
                // On Activity destruction the timer is stopped and the field cleared, so no tick
                // or completion touches views of a destroyed window.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private void onDestory() {
                    MLog.info(TAG, "bindLifecycle onDestory");
                    if (mCountDownDis != null) {
                        mCountDownDis.dispose();
                    }
                    mCountDownDis = null;
                }
            });
        }
    }
}
