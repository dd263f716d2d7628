package com.yy.mobile.ui.widget.dialog;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;

/**
 * The update offer: an {@link UpdateDialog} whose cancel button keeps the label its layout gives.
 */
public class UpdateDialog2 extends UpdateDialog implements IBaseDialog {

    public UpdateDialog2(int dialogType, CharSequence message, CharSequence okLabel, boolean cancelable,
                         OkCancelUpdateDialogListener listener) {
        // Only the cancel label is fixed, as null. Every other argument passes to UpdateDialog as
        // given.
        super(dialogType, message, okLabel, null, cancelable, listener);
    }
}
