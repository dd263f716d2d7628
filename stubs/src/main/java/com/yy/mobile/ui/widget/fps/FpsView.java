// Stand-in for the app's SDK: a debug overlay showing the frame rate (frames counted with the Choreographer).
package com.yy.mobile.ui.widget.fps;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class FpsView extends TextView implements Choreographer.FrameCallback {
    private static FpsView instance;

    private final WindowManager windowManager;
    private boolean onStage;
    private long windowStart;
    private int frames;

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
            Choreographer.getInstance().postFrameCallback(this);
        } catch (RuntimeException e) {
            Log.w("FpsView", "no permission to draw over other apps", e);
        }
        return this;
    }

    public void removeFormStage() {
        if (onStage) {
            Choreographer.getInstance().removeFrameCallback(this);
            windowManager.removeView(this);
            onStage = false;
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (windowStart == 0) {
            windowStart = frameTimeNanos;
        }
        frames++;
        long elapsed = frameTimeNanos - windowStart;
        if (elapsed >= 1_000_000_000L) {
            setText(String.valueOf(Math.round(frames * 1e9 / elapsed)));
            frames = 0;
            windowStart = frameTimeNanos;
        }
        if (onStage) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
