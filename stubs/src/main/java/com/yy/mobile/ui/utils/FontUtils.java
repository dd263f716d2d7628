// Stand-in for the app's SDK: the app's number fonts, from assets/fonts when present, else the bold system font.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    public enum FontType {
        DINCond_Bold("fonts/DINCond-Bold.otf"),
        DIN_MITTELSCHRIFT_ALTERNATE("fonts/DIN-Mittelschrift-Alternate.ttf");

        final String asset;

        FontType(String asset) {
            this.asset = asset;
        }
    }

    private static final Map<FontType, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeFace(Context context, FontType type) {
        Typeface face = CACHE.get(type);
        if (face == null) {
            try {
                face = Typeface.createFromAsset(context.getAssets(), type.asset);
            } catch (RuntimeException e) {
                face = Typeface.DEFAULT_BOLD;
            }
            CACHE.put(type, face);
        }
        return face;
    }
}
