// Stand-in for the app's SDK: a rounded, pressed-dimming image view.
package com.yy.mobile.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.yy.mobile.image.RoundConerPressedImageView;

public class RoundPressImageView extends RoundConerPressedImageView {
    public RoundPressImageView(Context context) {
        super(context);
    }

    public RoundPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
