// Stand-in for the app's SDK: the core that asks the user to log in (a dialog leading to the login page).
package com.yy.mobile.login;

import android.app.Activity;
import android.content.Context;

public interface ILoginPromptCore {
    void showLoginDialog(Context context);

    void showLoginDialog(Context context, String msgRspCode);

    void showLoginDialog(Activity activity, String message, LoginEntranceType type);

    void showLoginDialogByTitle(Context context, String title);
}
