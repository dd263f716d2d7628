// Stand-in for the app's SDK: shows one dialog at a time for a context (messages, OK/cancel, action sheets, pickers, report).
package com.yy.mobile.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DialogLinkManager {

    /** Told which button of a message dialog with an extra "message" button was pressed. */
    public interface OkExitDialogListener extends OkCancelDialogListener {
        void onMessageClick();

        void onExit();
    }

    /** Given the picked values as JSON: {"index":[...], "value":[...]}. */
    public interface OnMultiPickerCallback {
        void onOk(String result);
    }

    /** The dialog being shown: its content. */
    public static class NormalDialog {
        private final IBaseDialog baseDialog;

        public NormalDialog(IBaseDialog baseDialog) {
            this.baseDialog = baseDialog;
        }

        public IBaseDialog getBaseDialog() {
            return baseDialog;
        }
    }

    private final Context mContext;
    private Dialog mShown;
    public NormalDialog mDialog;

    public DialogLinkManager(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void showDialog(IBaseDialog content) {
        showDialog(content, null);
    }

    private void showDialog(IBaseDialog content, DialogInterface.OnDismissListener dismissListener) {
        if (content == null || mContext == null) {
            return;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        dismissDialog();
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content.init(dialog);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        mShown = dialog;
        mDialog = new NormalDialog(content);
        dialog.show();
    }

    public boolean isDialogShowing() {
        return mShown != null && mShown.isShowing();
    }

    public void dismissDialog() {
        if (mShown != null && mShown.isShowing()) {
            mShown.dismiss();
        }
        mShown = null;
        mDialog = null;
    }

    /** Dismisses the dialog only when it is a progress dialog. */
    public void hideProgressDialog() {
        if (mDialog != null && mDialog.getBaseDialog() instanceof ProgressDialog) {
            dismissDialog();
        }
    }

    public void showReportDialog(IBaseDialog reportDialog, DialogInterface.OnDismissListener dismissListener) {
        showDialog(reportDialog, dismissListener);
    }

    // ---- message dialogs ----

    public void showTitleMessageOkCancelDialog(String title, String message, String okLabel, String cancelLabel,
                                               boolean cancelable, boolean cancelOnTouchOutside,
                                               OkCancelDialogListener listener) {
        showTitleMessageOkCancelDialog(title, true, message, okLabel, cancelLabel, cancelable,
                cancelOnTouchOutside, listener);
    }

    public void showTitleMessageOkCancelDialog(String title, boolean showTitle, String message, String okLabel,
                                               String cancelLabel, boolean cancelable,
                                               boolean cancelOnTouchOutside, final OkCancelDialogListener listener) {
        showDialog(new Message(showTitle ? title : null, message, cancelable, cancelOnTouchOutside)
                .button(cancelLabel, 0xFF666666, () -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .button(okLabel, 0, () -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                }));
    }

    public void showTitleAndMessageOkDialog(String title, String message, boolean cancelable,
                                            boolean cancelOnTouchOutside, OkDialogListener listener) {
        showTitleAndMessageOkDialog(title, message, "确定", cancelable, cancelOnTouchOutside, true, listener,
                null, false);
    }

    /**
     * @param tipCancel       whether a back-key or outside cancel also counts as OK
     * @param dismissListener told when the dialog goes, however it goes
     * @param messageHtml     whether message is HTML
     */
    public void showTitleAndMessageOkDialog(String title, String message, String okLabel, boolean cancelable,
                                            boolean cancelOnTouchOutside, boolean tipCancel,
                                            final OkDialogListener listener,
                                            DialogInterface.OnDismissListener dismissListener, boolean messageHtml) {
        CharSequence text = messageHtml && message != null ? Html.fromHtml(message) : message;
        Message dialog = new Message(title, text, cancelable, cancelOnTouchOutside).button(okLabel, 0, () -> {
            if (listener != null) {
                listener.onOk();
            }
        });
        showDialog(dialog, dismissListener);
        if (tipCancel && mShown != null && listener != null) {
            mShown.setOnCancelListener(d -> listener.onOk());
        }
    }

    public void showContentOkDialog(String content, String okLabel, boolean cancelable,
                                    boolean cancelOnTouchOutside, OkDialogListener listener) {
        showTitleAndMessageOkDialog(null, content, okLabel, cancelable, cancelOnTouchOutside, false, listener, null,
                false);
    }

    public void showOkCancelDisDialog(String title, String message, String messageLabel, String okLabel,
                                      boolean cancelable, boolean cancelOnTouchOutside,
                                      final OkExitDialogListener listener) {
        Message dialog = new Message(title, message, cancelable, cancelOnTouchOutside)
                .button(messageLabel, 0xFF666666, () -> {
                    if (listener != null) {
                        listener.onMessageClick();
                    }
                })
                .button(okLabel, 0, () -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                });
        showExitDialog(dialog, listener);
    }

    public void showOkDisDialog(String title, String message, String okLabel, boolean cancelable,
                                boolean cancelOnTouchOutside, final OkExitDialogListener listener) {
        showExitDialog(new Message(title, message, cancelable, cancelOnTouchOutside).button(okLabel, 0, () -> {
            if (listener != null) {
                listener.onOk();
            }
        }), listener);
    }

    private void showExitDialog(Message dialog, final OkExitDialogListener listener) {
        showDialog(dialog, null);
        if (mShown != null && listener != null) {
            mShown.setOnCancelListener(d -> {
                listener.onCancel();
                listener.onExit();
            });
        }
    }

    // ---- action sheets ----

    public void showCommonPopupDialog(List<ButtonItem> items, String cancelLabel, boolean cancelable,
                                      boolean cancelOnTouchOutside) {
        showCommonPopupDialog(null, items, cancelLabel, cancelable, cancelOnTouchOutside);
    }

    public void showCommonPopupDialog(String title, List<ButtonItem> items, boolean cancelable,
                                      boolean cancelOnTouchOutside) {
        showCommonPopupDialog(title, items, "取消", cancelable, cancelOnTouchOutside);
    }

    public void showCommonPopupDialog(String title, List<ButtonItem> items, String cancelLabel, boolean cancelable,
                                      boolean cancelOnTouchOutside) {
        Message sheet = new Message(TextUtils.isEmpty(title) ? null : title, null, cancelable, cancelOnTouchOutside);
        sheet.vertical = true;
        if (items != null) {
            for (final ButtonItem item : items) {
                sheet.button(item.text, item.type == ButtonItem.TYPE_WARNING ? 0xFFE53935 : 0xFF333333, () -> {
                    if (item.listener != null) {
                        item.listener.onClick();
                    }
                });
            }
        }
        sheet.button(TextUtils.isEmpty(cancelLabel) ? "取消" : cancelLabel, 0xFF666666, null);
        showDialog(sheet);
    }

    // ---- picker ----

    /**
     * Shows one wheel per column of the JSON {"data":[["a","b"],["c","d"]], "index":[0,1]}; OK gives
     * {"index":[...],"value":[...]}. Bad JSON shows nothing.
     */
    public void showMultiPickerDialog(String json, final OnMultiPickerCallback callback) {
        final List<String[]> columns = new ArrayList<>();
        final List<Integer> selected = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray data = obj.getJSONArray("data");
            JSONArray index = obj.optJSONArray("index");
            for (int i = 0; i < data.length(); i++) {
                JSONArray col = data.getJSONArray(i);
                String[] values = new String[col.length()];
                for (int j = 0; j < values.length; j++) {
                    values[j] = col.optString(j);
                }
                columns.add(values);
                selected.add(index == null ? 0 : index.optInt(i, 0));
            }
        } catch (Exception e) {
            return;
        }
        final List<NumberPicker> pickers = new ArrayList<>();
        Message dialog = new Message(null, null, true, true) {
            @Override
            void addBody(LinearLayout panel) {
                LinearLayout row = new LinearLayout(panel.getContext());
                row.setGravity(Gravity.CENTER);
                for (int i = 0; i < columns.size(); i++) {
                    String[] values = columns.get(i);
                    NumberPicker picker = new NumberPicker(panel.getContext());
                    if (values.length > 0) {
                        picker.setMinValue(0);
                        picker.setMaxValue(values.length - 1);
                        picker.setDisplayedValues(values);
                        picker.setValue(Math.max(0, Math.min(values.length - 1, selected.get(i))));
                    }
                    pickers.add(picker);
                    row.addView(picker);
                }
                panel.addView(row);
            }
        };
        dialog.button("取消", 0xFF666666, null).button("确定", 0, () -> {
            JSONArray index = new JSONArray();
            JSONArray value = new JSONArray();
            for (int i = 0; i < pickers.size(); i++) {
                String[] values = columns.get(i);
                int v = pickers.get(i).getValue();
                index.put(v);
                value.put(values.length > v ? values[v] : "");
            }
            if (callback != null) {
                JSONObject result = new JSONObject();
                try {
                    result.put("index", index);
                    result.put("value", value);
                } catch (Exception ignored) {
                    // put with a non-null key does not throw
                }
                callback.onOk(result.toString());
            }
        });
        showDialog(dialog);
    }

    /** A plain dialog: optional title and message, then its buttons; each button dismisses it. */
    static class Message implements IBaseDialog {
        private final CharSequence title;
        private final CharSequence message;
        private final boolean cancelable;
        private final boolean cancelOnTouchOutside;
        private final List<Object[]> buttons = new ArrayList<>();
        boolean vertical;

        Message(CharSequence title, CharSequence message, boolean cancelable, boolean cancelOnTouchOutside) {
            this.title = title;
            this.message = message;
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
        }

        Message button(CharSequence label, int color, Runnable action) {
            if (label != null) {
                buttons.add(new Object[]{label, color, action});
            }
            return this;
        }

        void addBody(LinearLayout panel) {
        }

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public void init(final Dialog dialog) {
            Context c = dialog.getContext();
            LinearLayout panel = new LinearLayout(c);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(0xFFFFFFFF);
            int pad = dp(c, 16);
            panel.setPadding(pad, pad, pad, pad);
            if (!TextUtils.isEmpty(title)) {
                TextView t = text(c, title, 17, 0xFF333333);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                panel.addView(t);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView m = text(c, message, 15, 0xFF333333);
                m.setPadding(0, dp(c, 8), 0, dp(c, 8));
                panel.addView(m);
            }
            addBody(panel);
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.setGravity(vertical ? Gravity.CENTER_HORIZONTAL : Gravity.END);
            for (Object[] b : buttons) {
                int color = (Integer) b[1];
                TextView button = text(c, (CharSequence) b[0], 16, color != 0 ? color : 0xFF1E88E5);
                button.setGravity(Gravity.CENTER);
                button.setPadding(pad, dp(c, 10), pad, dp(c, 10));
                final Runnable action = (Runnable) b[2];
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (action != null) {
                        action.run();
                    }
                });
                row.addView(button);
            }
            panel.addView(row);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setContentView(panel, new ViewGroup.LayoutParams(dp(c, 290), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private static TextView text(Context c, CharSequence s, int sp, int color) {
            TextView t = new TextView(c);
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            return t;
        }

        private static int dp(Context c, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
        }
    }
}
