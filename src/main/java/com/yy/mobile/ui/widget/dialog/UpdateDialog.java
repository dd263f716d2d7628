/*
 * Fills an update-prompt dialog. init takes a Dialog created elsewhere, applies the cancelable
 * flag, sets the layout from getLayoutResId as the window content, and fills the message and both
 * button labels. Where a value is null or empty, the layout's own text is kept. Both buttons pass
 * the dialog to the listener given at construction; nothing here dismisses it, so closing is up to
 * the listener. At the end of setup, a dialog of the recommend type reports an exposure event.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.main.R;
import com.yymobile.core.update.utils.UpdateReportUtils;

public class UpdateDialog implements IBaseDialog {
    public static final int RECOMMEND_UPDATE_DIALOG = 0;
    public static final int CANCEL_DIALOG = 1;
    public static final int ERROR_RETRY_DIALOG = 2;
    public static final int FORCE_UPDATE_DIALOG = 3;
    public static final int INSTALL_DIALOG = 4;


    /**
     * Holds one of the five type constants above; only RECOMMEND_UPDATE_DIALOG changes behaviour
     * here, by triggering the exposure report.
     */
    private int dialogType;

    private CharSequence message;
    private CharSequence okLabel;
    private CharSequence cancelLabel;
    /**
     * Governs both back-key cancelling and cancelling by a touch outside the dialog.
     */
    private boolean cancelable;
    /**
     * May be null, in which case both buttons do nothing when clicked.
     */
    private final OkCancelUpdateDialogListener listener;

    public UpdateDialog(int dialogType, CharSequence message, CharSequence okLabel, CharSequence cancelLabel, boolean cancelable, OkCancelUpdateDialogListener listener) {
        this.dialogType = dialogType;
        this.message = message;
        this.okLabel = okLabel;
        this.cancelLabel = cancelLabel;
        this.cancelable = cancelable;
        this.listener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_update_dialog;
    }

    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        Window window = dialog.getWindow();
        // The content view must be set before the findViewById calls below, or the views would not
        // exist.
        window.setContentView(getLayoutResId());

        TextView tipTV = window.findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            tipTV.setText(message);
        }

        // Lets a message longer than the text view scroll inside it.
        tipTV.setMovementMethod(new ScrollingMovementMethod());
        TextView okTV = window.findViewById(R.id.btn_ok);
        if (!TextUtils.isEmpty(okLabel)) {
            okTV.setText(okLabel);
        }
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOk(dialog);
                }
            }
        });


        TextView cancelTV = window.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancelLabel)) {
            cancelTV.setText(cancelLabel);
        }
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });

        // Runs on every call to init, so showing the same instance again reports again.
        reportDialogExpose();
    }

    private void reportDialogExpose() {
        if (dialogType == RECOMMEND_UPDATE_DIALOG) {
            UpdateReportUtils.reportHiidoUpdateDialogExpose();
        }
    }

}
