/*
 * Shows a draggable floating button in its own window that opens the feedback screen when tapped.
 * One instance is kept behind a soft reference. addToStage adds it to the WindowManager near the
 * right edge, half-way down, and registers a foreground listener that hides it while the app is in
 * the background. removeFormStage unregisters that listener and removes the window. Touch handling
 * moves the window with the finger and marks a click only when the release lands within 50 pixels
 * of the press on both axes.
 */
package com.yy.mobile.ui.widget.reportbug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.common.YYAppInfoHolder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public class ReportBugView extends LinearLayout {
    private static final String TAG = "ReportBugView";
    static final byte[] lock = new byte[0];
    /**
     * A soft reference lets the view be reclaimed under memory pressure, after which instance()
     * builds a new one.
     */
    private static SoftReference<ReportBugView> instance;
    private final String packageName = "com.duowan.mobile";

    private WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    /**
     * Shared by addToWindow, which fills it in, and updateViewPosition, which rewrites only x and
     * y during drags.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    /**
     * Finger offset inside the view at press time, subtracted while dragging so the grab point
     * stays under the finger.
     */
    private float xInView;
    private float yInView;
    /**
     * Press point in screen coordinates with the status bar height removed, compared with the
     * release point to tell a tap from a drag.
     */
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInScreen;
    private float yInScreen;
    /**
     * Cached status bar height in pixels; zero means not read yet, and a failed read stays zero
     * and is retried on the next call.
     */
    private int statusBarHeight = 0;
    private Context mContext;
    /**
     * Reset on every press and set on release, then read by the click listener for the same
     * gesture.
     */
    private boolean clickflag = false;
    private ImageView logo;
    private View viewTarget;
    /**
     * Main-looper handler used to add the window when addToStage is called from another thread.
     */
    private SafeDispatchHandler handler = new SafeDispatchHandler(Looper.getMainLooper());
    /**
     * Visibility follows app foreground state, so the overlay does not stay on screen over other
     * apps.
     */
    private YYAppInfoHolder.OnForegroundChangeListener onChangeListener = new YYAppInfoHolder.OnForegroundChangeListener() {
        @Override
        public void back2Forground() {
            MLog.info(TAG, "--> in front");
            ReportBugView.this.setVisibility(View.VISIBLE);
            postInvalidate();
        }

        @Override
        public void fore2Background() {
            MLog.info(TAG, "--> not in front");
            ReportBugView.this.setVisibility(View.INVISIBLE);
            postInvalidate();
        }
    };

    private ReportBugView(Context context, String packageName) {
        super(context);
        mContext = context.getApplicationContext();
        setBackgroundColor(Color.TRANSPARENT);
        getBackground().setAlpha(200);
        logo = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        logo.setLayoutParams(params);
        logo.setImageResource(R.drawable.me_quick_report);
        viewTarget = logo;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        viewTarget.setBackgroundDrawable(drawable);

        viewTarget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The touch listener runs before the view's own click handling, so by now
                // ACTION_UP has set or left clear the flag for this gesture.
                if (clickflag) {
                    openBigWindow();
                }
            }
        });

        viewTarget.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xInView = event.getX();
                        yInView = event.getY();
                        xDownInScreen = event.getRawX();
                        // Raw y is shifted by the status bar height, so stored points share the
                        // frame that updateViewPosition writes into wmParams.y.
                        yDownInScreen = event.getRawY() - getStatusBarHeight();
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY() - getStatusBarHeight();
                        clickflag = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        xInScreen = event.getRawX();
                        yInScreen = event.getRawY() - getStatusBarHeight();
                        updateViewPosition();
                        // Moves are consumed here, while down and up return false so the view's
                        // own click detection still sees them.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // a release close to the press point counts as a click
                        if (Math.abs(xDownInScreen - xInScreen) < 50 &&
                                Math.abs(yDownInScreen - yInScreen) < 50) {
                            clickflag = true;
                        }
                        break;
                    default:
                }
                return false;
            }
        });

        addView(viewTarget);
    }

    public static ReportBugView instance(Context context, String packageName) {
        // Fast path without the lock when a live instance is still referenced.
        if (instance != null && instance.get() != null) {
            return instance.get();
        }
        ReportBugView view;
        synchronized (lock) {
            // The local strong reference keeps the new view alive until it is returned, so the
            // soft reference cannot be cleared in between.
            ReportBugView reportBugView = new ReportBugView(context, packageName);
            instance = new SoftReference<ReportBugView>(reportBugView);
            view = instance.get();
        }
        return view;
    }

    private int dpTopx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 48dp at density 2.75 gives 132 + 0.5 = 132.5,
        // truncated to 132.
        return (int) (dpValue * scale + 0.5f);
    }

    public void removeFormStage() {
        MLog.info(TAG, "removeFormStage");
        try {
            // Acts only while attached; the listener is removed first, so it stops changing the
            // visibility of a detached view.
            if (getParent() != null) {
                MLog.info(TAG, "wm.removeViewImmediate(this);");
                stop();
                wm.removeViewImmediate(this);
            }
        } catch (Throwable error) {
            MLog.error(TAG, error);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Any exception thrown during detach is logged instead of propagated.
            super.onDetachedFromWindow();
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
    }

    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                // The height is read by reflection from the platform's internal dimen class, then
                // resolved to pixels through this view's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
        }
        return statusBarHeight;
    }

    private void openBigWindow() {
        MLog.info(TAG, "click()");
        Activity currentActivity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        String currentActivityName = currentActivity.getLocalClassName();
        if (currentActivityName.endsWith("suggest.SuggestActivity")) { //防止重复添加Activity
            return;
        }
        // The target screen is opened by route with a bug-report marker and a new-task flag, since
        // the navigation may start from outside the normal task flow.
        ARouter.getInstance().build("/PersonalCenter/Feedback")
                .withBoolean("bug_report_entry", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(currentActivity);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void addToStage(int yCenter, int left, int maxHeight, int roleHeadHeight) {
        MLog.info(TAG, "addToStage");
        // On the main thread the window is added at once; from any other thread it is posted to
        // the main looper with a 2000 ms delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addToWindow();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addToWindow();
                }
            }, 2000);
        }
    }

    private void addToWindow() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            MLog.error(TAG, "wm is null");
            return;
        }

        // WindowManager refuses a view that is already attached, so a repeat add detaches it
        // first.
        if (getParent() != null) {
            MLog.info(TAG, "wm.removeView(this)");
            wm.removeView(this);
        }

        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        if (wmParams == null) {
            wmParams = new WindowManager.LayoutParams();
        }

        // The window type is chosen by API level as raw numeric values, one for O and later and
        // another below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = 2038;
        } else {
            wmParams.type = 2003;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        // The window neither takes focus nor blocks touches outside it, so input beyond the 48dp
        // square still reaches the app beneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.width = dpTopx(mContext, 48);
        wmParams.height = dpTopx(mContext, 48);
        MLog.info(TAG, "" + wmParams.width + " " + wmParams.height);
        MLog.info(TAG, "" + viewTarget.getWidth() + " " + viewTarget.getHeight());
        // x is set to the full screen width to push the window to the right edge as far as the
        // window manager allows; y is half the height, e.g. 1920 gives 960.
        wmParams.x = screenWidth;
        wmParams.y = screenHeight / 2;
        wm.addView(this, wmParams);
        // The foreground listener is registered only after the window has been added, pairing with
        // stop() in removeFormStage.
        start();
    }

    private void updateViewPosition() {
        // The top-left follows the finger minus the grab offset, e.g. finger at 300,800 with a
        // press 20,10 into the view puts the window at 280,790.
        wmParams.x = (int) (xInScreen - xInView);
        wmParams.y = (int) (yInScreen - yInView);
        wm.updateViewLayout(ReportBugView.this, wmParams);
    }

    private void stop() {
        YYAppInfoHolder.removeOnForegoundChangeListener(onChangeListener);
    }

    private void start() {
        YYAppInfoHolder.addOnForegroundChangeListener(onChangeListener);
    }
}
