// Stand-in for the app's SDK: told when the OK button of an OkDialog is pressed.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public interface OkDialogListener {
    void onOk();
}
