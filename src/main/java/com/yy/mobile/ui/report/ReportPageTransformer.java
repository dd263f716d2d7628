package com.yy.mobile.ui.report;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The report pages cross-fade as the screen moves from one to the next.
 */
public class ReportPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages a full page or more away are fully transparent.
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            // Opacity falls linearly with distance, so position 0.25 gives alpha 0.75.
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
