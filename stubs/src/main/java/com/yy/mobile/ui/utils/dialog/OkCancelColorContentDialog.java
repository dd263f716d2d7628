// Stand-in for the app's SDK: an OK/cancel dialog whose message is shown in the accent colour.
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;

public class OkCancelColorContentDialog extends OkCancelDialog {
    public OkCancelColorContentDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                                      boolean cancelable, boolean cancelOnTouchOutside, OkCancelDialogListener listener) {
        super(message, okLabel, cancelLabel, cancelable, cancelOnTouchOutside, listener);
    }

    @Override
    public void init(Dialog dialog) {
        super.init(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextColor(0xFFFF8800);
        }
    }
}
