// Stand-in for vlayout: the layout manager of a list made of sections; every section here is full-width rows
// (the only helper the plug-in uses is SingleLayoutHelper), so it lays out as a vertical LinearLayoutManager.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
