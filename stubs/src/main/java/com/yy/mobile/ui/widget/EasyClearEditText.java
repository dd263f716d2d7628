// Stand-in for the app's SDK: an EditText with an icon at its end that (by default) clears the text.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EasyClearEditText extends EditText {

    public interface SmartIconClickListener {
        void onSmartIconClick(EasyClearEditText view);
    }

    private static final SmartIconClickListener CLEAR = view -> view.setText("");

    private SmartIconClickListener smartIconClickListener;

    public static SmartIconClickListener getDefaultSmartIconClickListener() {
        return CLEAR;
    }

    public EasyClearEditText(Context context) {
        this(context, null);
    }

    public EasyClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EasyClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
    }

    public void setSmartIconClickListener(SmartIconClickListener listener) {
        smartIconClickListener = listener;
        updateIcon();
    }

    private void updateIcon() {
        Drawable icon = smartIconClickListener != null && length() > 0
                ? getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], icon, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon != null && smartIconClickListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            smartIconClickListener.onSmartIconClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
