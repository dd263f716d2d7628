// Stand-in for the app's SDK: a list adapter that keeps a view holder per row view, RecyclerView-style.
package com.yy.mobile.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ViewHolderAdapter extends BaseAdapter {

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int position);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder == null) {
            holder = onCreateViewHolder(parent, position);
            holder.itemView.setTag(holder);
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
