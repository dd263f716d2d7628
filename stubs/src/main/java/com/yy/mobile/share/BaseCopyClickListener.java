// Stand-in for the app's SDK: the share panel's "copy link" entry; copies makeCopyText() to the clipboard.
package com.yy.mobile.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

public abstract class BaseCopyClickListener implements View.OnClickListener {
    Context context;

    public abstract String makeCopyText();

    @Override
    public void onClick(View v) {
        Context ctx = v != null ? v.getContext() : context;
        if (ctx == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("share", makeCopyText()));
        }
    }
}
