// Stand-in for the app's SDK: a debug overlay showing the frame rate, refreshed once a second from the time between two
// frames in a row (the Choreographer's), so that it leaves the main looper idle in between.
package com.yy.mobile.ui.widget.fps;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class FpsView extends TextView implements Choreographer.FrameCallback, Runnable {
    private static FpsView instance;

    private final WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean onStage;
    /** The first frame of a measurement, or 0 before it. */
    private long firstFrame;

    private FpsView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setTextColor(0xFF00C853);
        setBackgroundColor(0x88000000);
    }

    public static synchronized FpsView instance(Context context, String packageName) {
        if (instance == null) {
            instance = new FpsView(context.getApplicationContext());
        }
        return instance;
    }

    public FpsView addToStage(int x, int y, int width, int height) {
        if (onStage || windowManager == null) {
            return this;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        lp.y = y;
        try {
            windowManager.addView(this, lp);
            onStage = true;
            run();
        } catch (RuntimeException e) {
            Log.w("FpsView", "no permission to draw over other apps", e);
        }
        return this;
    }

    public void removeFormStage() {
        if (onStage) {
            Choreographer.getInstance().removeFrameCallback(this);
            handler.removeCallbacks(this);
            windowManager.removeView(this);
            onStage = false;
        }
    }

    /** Starts a measurement: the next two frames. */
    @Override
    public void run() {
        firstFrame = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!onStage) {
            return;
        }
        if (firstFrame == 0) {
            firstFrame = frameTimeNanos;
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        long interval = frameTimeNanos - firstFrame;
        if (interval > 0) {
            setText(String.valueOf(Math.round(1e9 / interval)));
        }
        handler.postDelayed(this, 1000);
    }
}
