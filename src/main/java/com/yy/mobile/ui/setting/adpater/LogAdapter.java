/*
 * Feeds a list view with log lines. The row count follows the plain string list, and a parallel
 * list of styled text can replace the text of each row. getView reuses or inflates a row view and
 * passes its text view to updateContent. A row with no styled entry shows its plain line coloured
 * black. Each setter swaps the list reference and refreshes the list.
 */
package com.yy.mobile.ui.setting.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class LogAdapter extends BaseAdapter {
    /**
     * Only this list sets the row count, so styled entries past its size are never shown.
     */
    private List<String> mLogList = new ArrayList<>();
    /**
     * Index-aligned with mLogList; a null or missing entry makes the row fall back to the plain
     * line drawn in black.
     */
    private List<SpannableStringBuilder> mSpannableList = new ArrayList<>();
    private Context mContext;

    public LogAdapter(Context context) {
        mContext = context;
    }


    public void setLogList(List<String> list) {
        mLogList = list;
        notifyDataSetChanged();
    }

    public void setSpannableList(List<SpannableStringBuilder> list) {
        mSpannableList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLogList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; a recycled convertView is reused as is, with only its text
            // replaced.
            convertView = ViewGroup.inflate(mContext, R.layout.layout_log_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.log_textview);
        updateContent(position, textView);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < mLogList.size()) {
            return mLogList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Sets the plain line first, then overwrites it with the styled entry if one exists, else with
     * a black-coloured copy; e.g. logs ["a","b"] and spans [x] give row 0 = x and row 1 = "b" in
     * black.
     */
    public void updateContent(int position, TextView textView) {
        String log = (String) getItem(position);
        if (log != null) {
            textView.setText(log);
            MLog.info("logadapter", "linecount:" + textView.getLineCount());
        }
        if (position >= 0 && position < mSpannableList.size()) {
            SpannableStringBuilder text = mSpannableList.get(position);
            if (text != null) {
                textView.setText(text);
            } else {
                resetTextView(log, textView);
            }
        } else {
            resetTextView(log, textView);
        }
    }

    public void resetTextView(String log, TextView textView) {
        // A null or empty line leaves the text view untouched, so a recycled row keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(log) && textView != null) {
            int length = log.length();
            SpannableStringBuilder text = new SpannableStringBuilder(log);
            text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
        }
    }

}
