package com.yy.mobile.ui.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page's content above the soft keyboard, which adjustResize does not do for
 * full-screen windows: whenever the visible height changes, the content's height follows it.
 */
public class AndroidBug5497Workaround {
    private final View mContent;
    private int mLastUsableHeight;

    public static void assistActivity(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        // Does nothing while the content view has no child, so it belongs after setContentView.
        if (root != null && root.getChildCount() > 0) {
            // No reference is kept here; the layout listener holds the instance.
            new AndroidBug5497Workaround(root.getChildAt(0));
        }
    }

    private AndroidBug5497Workaround(View content) {
        mContent = content;
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent();
            }
        });
    }

    private void resizeContent() {
        Rect visible = new Rect();
        mContent.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // Stops when the visible height is unchanged, so the layout requested below does not
        // resize again.
        if (usableHeight == mLastUsableHeight) {
            return;
        }
        mLastUsableHeight = usableHeight;
        // Example: on a 1920 px screen with 1100 px visible, 820 px are lost, more than 480, so
        // the content becomes 1100 px high.
        int fullHeight = mContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        // A loss of more than a quarter of the screen is taken for the keyboard.
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mContent.requestLayout();
    }
}
