// Stand-in for the app's SDK: the login prompt: a dialog asking the user to log in; its button asks the
// sign-in core for the login page (sign-in itself is not rebuilt).
package com.yy.mobile.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;

public class LoginPromptCoreImpl implements ILoginPromptCore {
    private static final String DEFAULT_MESSAGE = "登录后才能使用该功能";

    @Override
    public void showLoginDialog(Context context) {
        show(context, null, DEFAULT_MESSAGE, "prompt");
    }

    @Override
    public void showLoginDialog(Context context, String msgRspCode) {
        show(context, null, DEFAULT_MESSAGE, msgRspCode);
    }

    @Override
    public void showLoginDialog(Activity activity, String message, LoginEntranceType type) {
        show(activity, null, message == null ? DEFAULT_MESSAGE : message, String.valueOf(type));
    }

    @Override
    public void showLoginDialogByTitle(Context context, String title) {
        show(context, title, DEFAULT_MESSAGE, "prompt");
    }

    private void show(final Context context, String title, String message, final String from) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            MLog.info("LoginPromptCore", "login prompt (%s) without an activity", from);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title == null ? "提示" : title)
                .setMessage(message)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ILoginCore core = CoreFactory.getCore(ILoginCore.class);
                        if (core != null) {
                            core.toLoginFrom(context, from);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
