// Stand-in for the app's SDK: an image view the user crops a picture in.
package com.yy.mobile.ui.mobilelive.clipimage;

import android.content.Context;
import android.util.AttributeSet;

public class ClipImageView extends android.widget.ImageView {
    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
