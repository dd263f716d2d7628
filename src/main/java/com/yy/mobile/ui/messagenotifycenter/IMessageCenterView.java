/*
 * Declares what a message-list screen offers its presenter on top of IDataStatus: activity and
 * network checks, a Handler, toasts, a clear-confirmation dialog and an empty-data display.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.os.Handler;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.IDataStatus;

/**
 * <p> 消息列表的View接口</p>
 */

public interface IMessageCenterView extends IDataStatus {

    boolean isActivityAvailable();

    void showClearNotifyDialog(OkCancelDialogListener okCancelDialogListener);

    void showToast(int resId);

    boolean isNetWorkAvailable();

    Handler getHandler();

    void showNotData();

    boolean checkNetToast();
}
