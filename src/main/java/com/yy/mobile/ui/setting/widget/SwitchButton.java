/*
 * All state is one checked flag, changed only through the private setChecked. That method ignores
 * non-changes, repaints, and tells the listener whether a tap or code caused the change. Taps and
 * toggle() pass byTouch true, while the public setChecked passes false. The default size is 44 by
 * 26 dp, and onDraw derives the track and the knob from the measured height.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a track and a knob; a tap toggles it.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        /** @param isChangeByTouch whether the user's tap changed it, rather than the code */
        void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** Flips the switch as a tap does. */
    public void toggle() {
        setChecked(!checked, true);
    }

    private void setChecked(boolean checked, boolean byTouch) {
        // Setting the current value again, such as setChecked(true) on a checked switch, neither
        // redraws nor notifies.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // invalidate schedules onDraw, so the track colour and knob position follow the new state.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked, byTouch);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the dp default unless the parent imposes a size; at density 2 the
        // default is 88 by 52 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(checked ? 0xFFFFDD00 : 0xFFE5E5E5);
        // A corner radius of half the height rounds the ends into a pill.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob is 2 px smaller than half the height, leaving a rim of track; at h = 52 the
        // radius is 24.
        float r = h / 2 - 2;
        // With h = 52 and w = 88, the knob's centre sits at x = 26 when off and x = 62 when on.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
