// Stand-in for the app's cores: hands out the dialog manager of the activity in front.
package com.yy.mobile.ui.dialog;

public interface IDialogLinkManagerCore {

    /** The dialog manager of the current activity, or null when there is none. */
    DialogLinkManager getDialogLinkManager();
}
