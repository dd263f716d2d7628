// Stand-in for the app's SDK: shows one IBaseDialog at a time as a real Android Dialog.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DialogManager {
    private final Context context;
    private Dialog dialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void showDialog(IBaseDialog content) {
        if (content == null || context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismissDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content.init(dialog);
        dialog.show();
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
