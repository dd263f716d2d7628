// Stand-in for the app's SDK: the app's number fonts, loaded from assets/fonts/<name>.ttf; the bold system face
// when the font file is absent.
package com.yy.mobile.plugin.homeapi.ui.home;

import android.content.Context;
import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

public class FontUtils {
    public enum FontType {
        DINCond_Bold("DINCond-Bold"),
        DIN_MITTELSCHRIFT_ALTERNATE("DIN-Mittelschrift-Alternate");

        private final String fileName;

        FontType(String fileName) {
            this.fileName = fileName;
        }
    }

    private static final Map<FontType, Typeface> CACHE = new EnumMap<>(FontType.class);

    public static synchronized Typeface getTypeFace(Context context, FontType type) {
        Typeface face = CACHE.get(type);
        if (face == null) {
            try {
                face = Typeface.createFromAsset(context.getAssets(), "fonts/" + type.fileName + ".ttf");
            } catch (RuntimeException e) {
                face = Typeface.DEFAULT_BOLD;
            }
            CACHE.put(type, face);
        }
        return face;
    }
}
