// Stand-in for the app's SDK: a dialog's content; a dialog manager creates the Dialog and lets init fill it.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;

public interface IBaseDialog {
    /** Layout the dialog shows, or 0 when init builds its views itself. */
    int getLayoutResId();

    void init(Dialog dialog);
}
