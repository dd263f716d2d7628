// Stand-in for the app's SDK: an ImageView whose drawable may be dropped when it leaves the window.
package com.yy.mobile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecycleImageView extends ImageView {
    private boolean mDetachResetDrawable = false;

    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the drawable is cleared when the view is detached (off by default). */
    public void setDetachResetDrawableFlag(boolean reset) {
        mDetachResetDrawable = reset;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDetachResetDrawable) {
            setImageDrawable(null);
        }
    }
}
