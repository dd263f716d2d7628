/*
 * Adapts a list of string maps to single-choice list rows, reading each row's name and checked
 * flag from its map. Which style is checked lives in the maps themselves, so a caller changes them
 * through getData and then notifies.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;
import java.util.Map;

/**
 * The anchor styles to choose from, one row each: its name ("itemTextName"), checked when
 * "itemSelect" is "1".
 */
public class AnchorCharacteristicAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Map<String, String>> mData;

    public AnchorCharacteristicAdapter(Context context, List<Map<String, String>> data) {
        mContext = context;
        mData = data;
    }

    /** The rows themselves, so a change made to them shows after notifyDataSetChanged. */
    public List<Map<String, String>> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise the platform's single-choice row is inflated, whose
        // root is a CheckedTextView.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        Map<String, String> item = getItem(position);
        row.setText(item.get("itemTextName"));
        // Any value other than "1", including a missing one, leaves the row unchecked.
        row.setChecked("1".equals(item.get("itemSelect")));
        return row;
    }
}
