// Stand-in for the app's SDK: the paging strip of a TopBanner, one page per banner item.
package com.yy.mobile.ui.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.yymobile.core.live.livedata.BannerItemInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class TopBannerGallery extends Gallery {
    private final List<BannerItemInfo> items = new ArrayList<>();

    public TopBannerGallery(Context context) {
        this(context, null);
    }

    public TopBannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSpacing(0);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView page = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                page.setLayoutParams(new Gallery.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                page.setBackgroundColor(position % 2 == 0 ? 0xFFB3D4FC : 0xFFFCD9B3);
                page.setText(String.valueOf(position + 1));
                return page;
            }
        });
    }

    void setItems(List<BannerItemInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public BannerItemInfo getItemInfo(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
