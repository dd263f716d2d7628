// Stand-in for the app's SDK: a RecycleImageView that dims while pressed.
package com.yy.mobile.image;

import android.content.Context;
import android.util.AttributeSet;

public class PressedRecycleImageView extends RecycleImageView {
    public PressedRecycleImageView(Context context) {
        super(context);
    }

    public PressedRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressedRecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.7f : 1f);
    }
}
