/*
 * Pair of callbacks that UpdateDialog calls with the dialog when its ok or cancel button is
 * clicked.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;

public interface OkCancelUpdateDialogListener {
    void onCancel(Dialog dialog);

    void onOk(Dialog dialog);
}
