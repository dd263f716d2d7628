// Stand-in for the app's SDK: list adapter of a banner's items.
package com.yy.mobile.ui.widget.banner;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AdAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();

    public AdAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
