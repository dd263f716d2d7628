// Stand-in for the app's SDK: an OK/cancel dialog with a title above its message.
package com.yy.mobile.ui.dialog;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;

public class OkCancelTitleDialog extends OkCancelDialog {

    private final CharSequence title;

    public OkCancelTitleDialog(CharSequence title, CharSequence message, CharSequence okLabel, int okLabelColor,
                               CharSequence cancelLabel, int cancelLabelColor, boolean cancelable,
                               OkCancelDialogListener listener) {
        super(message, okLabel, okLabelColor, cancelLabel, cancelLabelColor, cancelable, cancelable, listener);
        this.title = title;
    }

    @Override
    protected CharSequence getTitle() {
        return title;
    }
}
