// Stand-in for the app's SDK: one choice of a popup (action sheet) dialog.
package com.yy.mobile.ui.dialog;

public class ButtonItem {

    /** An ordinary choice. */
    public static final int TYPE_NORMAL = 0;
    /** A destructive choice, shown in red. */
    public static final int TYPE_WARNING = 2;

    public interface OnClickListener {
        void onClick();
    }

    public String text;
    public int type;
    public OnClickListener listener;

    public ButtonItem(String text, OnClickListener listener) {
        this(text, TYPE_NORMAL, listener);
    }

    public ButtonItem(String text, int type, OnClickListener listener) {
        this.text = text;
        this.type = type;
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }
}
