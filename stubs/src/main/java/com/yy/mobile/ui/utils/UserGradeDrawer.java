// Stand-in for the app's SDK: a user's grade from experience points, and a small badge showing it.
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class UserGradeDrawer {

    /** Level 1 needs 0 points; each next level needs 5 x level x level points in all. */
    public static int convertExpToLevel(long exp) {
        int level = 1;
        while (exp >= 5L * level * level) {
            level++;
        }
        return level;
    }

    /** A badge with "Lv" and the level; coloured, or grey when not highlighted. */
    public Bitmap getGradeBitmap(long exp, boolean highlight) {
        String text = "Lv" + convertExpToLevel(exp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(24);
        int width = (int) paint.measureText(text) + 12;
        Bitmap bitmap = Bitmap.createBitmap(width, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(highlight ? 0xFFFFA200 : Color.GRAY);
        canvas.drawRoundRect(0, 0, width, 32, 8, 8, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, 6, 24, paint);
        return bitmap;
    }
}
