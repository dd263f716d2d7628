// Stand-in for the app's SDK: told which button of an OkCancelDialog was pressed.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public interface OkCancelDialogListener {
    void onCancel();

    void onOk();
}
