/*
 * Draws a circular selection mark sized to the smaller side of the view. setChecked and
 * setCheckNum each store their value and invalidate, so onDraw shows the change on the next frame.
 * UNCHECKED equals the Int.MIN_VALUE that SelectionCollection.checkNumOf returns for a photo that
 * is not picked.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The selection mark on a photo: an empty ring, or, when checked, a filled circle with the photo's
 * place in the selection (no number while the number is Integer.MIN_VALUE).
 */
public class CheckView extends View {

    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkNum = UNCHECKED;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
        invalidate();
    }

    public int getCheckNum() {
        return checkNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeping 2 px back keeps the 3 px ring stroke, which is centred on the radius, inside the
        // view. A view 4 px or smaller gets a radius of 0 or less and draws nothing.
        float radius = Math.min(cx, cy) - 2;
        if (radius <= 0) {
            return;
        }
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFDD00);
            canvas.drawCircle(cx, cy, radius, paint);
            if (checkNum != UNCHECKED) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                // The text size equals the radius, so a 40 px view has a radius of 18 and 18 px
                // digits.
                paint.setTextSize(radius);
                // Shifting by half of ascent plus descent centres the glyphs vertically on cy.
                // Ascent is negative, so this moves the baseline down.
                canvas.drawText(String.valueOf(checkNum), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
