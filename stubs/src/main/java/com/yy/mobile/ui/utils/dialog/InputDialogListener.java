// Stand-in for the app's SDK: told what the user typed into an InputDialog.
package com.yy.mobile.ui.utils.dialog;

public interface InputDialogListener {
    /** Returns true to close the dialog, false to keep it open (e.g. invalid input). */
    boolean confirm(String input);

    void cancel();

    default void onExit() {
    }
}
