// Stand-in for the app's SDK: the home page's top banner: pages through its items, by hand or every few seconds.
package com.yy.mobile.ui.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.yymobile.core.live.livedata.BannerItemInfo;

import java.util.List;

public class TopBanner extends FrameLayout {
    private static final long AUTO_SCROLL_MS = 4000;

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position);
    }

    private final TopBannerGallery gallery;
    private int bannerType;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = gallery.getCount();
            if (count > 1) {
                gallery.setSelection((gallery.getSelectedItemPosition() + 1) % count, true);
            }
            postDelayed(this, AUTO_SCROLL_MS);
        }
    };

    public TopBanner(Context context) {
        this(context, null);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        gallery = new TopBannerGallery(context);
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the items; the type says which list the banner belongs to (for statistics). */
    public void setData(List<BannerItemInfo> items, int type) {
        bannerType = type;
        gallery.setItems(items);
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gallery.setOnItemClickListener(listener);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        gallery.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        postDelayed(next, AUTO_SCROLL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
