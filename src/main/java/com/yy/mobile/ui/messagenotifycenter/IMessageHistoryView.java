/*
 * Callbacks the message history presenter uses to reach its screen: a network check with toast, a
 * Handler, string-resource toasts, the clear-notification dialog and the empty-history view, on
 * top of the IDataStatus status display.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.os.Handler;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.IDataStatus;

public interface IMessageHistoryView extends IDataStatus {

    /**
     * 检查网络
     * @return
     */
    boolean checkNetToast();


    /**
     * 获取Handler
     * @return
     */
    Handler getHandler();

    /**
     * 展示Toast
     * @param id
     */
    void showToast(int id);

    /**
     * 清除通知信息提示框
     * @param okCancelDialogListener
     */
    void showClearNotifyDailog(OkCancelDialogListener okCancelDialogListener);

    /**
     *没有历史数据
     */
    void showNoDataView();
}
