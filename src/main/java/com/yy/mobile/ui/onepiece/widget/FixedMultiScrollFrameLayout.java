package com.yy.mobile.ui.onepiece.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container as tall as the height its GetHeightInterface gives (the visible page height), so a
 * scrolling child inside a scroll view fills exactly one screen.
 */
public class FixedMultiScrollFrameLayout extends FrameLayout {

    private GetHeightInterface getHeightInterface;

    public FixedMultiScrollFrameLayout(Context context) {
        super(context);
    }

    public FixedMultiScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedMultiScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGetHeightInterface(GetHeightInterface getHeightInterface) {
        this.getHeightInterface = getHeightInterface;
        // Measures again so the new height takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (getHeightInterface != null) {
            try {
                height = getHeightInterface.getHeight();
            } catch (RuntimeException e) {
                // the page's view is not there yet
                height = 0;
            }
        }
        // With no interface or a height of zero or less, the parent's spec stands.
        if (height > 0) {
            // EXACTLY fixes the height even inside a scroll view, which would otherwise let the
            // child be as tall as its content.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
