// Stand-in for the app's SDK: tap callbacks of a PhotoView.
package com.yy.mobile.ui.widget.photoView;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are fractions (0..1) of the shown picture. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
