// Stand-in for the app's SDK: store action asking the host for a multi-line (live list) view.
package com.yy.mobile.plugin.homeapi;

import android.content.Context;

import com.yy.mobile.model.Action;
import com.yy.mobile.ui.home.IMultiLineCallback;
import com.yy.mobile.ui.home.IMultiLineView;

public class MultiLineAction implements Action<IMultiLineView> {
    private final Context context;
    private final IMultiLineCallback callback;

    public MultiLineAction(Context context, IMultiLineCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public IMultiLineCallback getCallback() {
        return callback;
    }
}
