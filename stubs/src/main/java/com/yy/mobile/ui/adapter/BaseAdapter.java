// Stand-in for the app's SDK: RecyclerView adapter over a list of items; subclasses bind one item.
package com.yy.mobile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public abstract void onBindViewHolder(VH holder, int position, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, position < mDataList.size() ? mDataList.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void addItem(T item) {
        mDataList.add(item);
    }

    public List<T> getAllItem() {
        return mDataList;
    }

    public void clear() {
        mDataList.clear();
    }
}
