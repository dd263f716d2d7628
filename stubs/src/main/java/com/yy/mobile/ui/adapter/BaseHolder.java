// Stand-in for the app's SDK: a RecyclerView holder that knows the list it is shown in.
package com.yy.mobile.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    protected final ViewGroup mParent;

    public BaseHolder(View itemView, ViewGroup parent) {
        super(itemView);
        mParent = parent;
    }
}
