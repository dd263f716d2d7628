// Stand-in for the app's SDK: turns emoticon codes ("/{xx") in text into pictures (spans drawing the emoji).
package com.yy.mobile.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextManager {
    public enum Feature {
        EMOTICON, NOBLEEMOTION, NOBLEGIFEMOTION
    }

    /** Emoticon code -> the emoji it shows. */
    public static final Map<String, String> EMOTICONS;
    private static final Pattern CODE = Pattern.compile("/\\{[a-z]{2}");
    private static final RichTextManager INSTANCE = new RichTextManager();

    static {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("/{wx", "\uD83D\uDE0A");
        m.put("/{dx", "\uD83D\uDE04");
        m.put("/{tx", "\uD83D\uDE1C");
        m.put("/{ku", "\uD83D\uDE22");
        m.put("/{se", "\uD83D\uDE0D");
        m.put("/{fn", "\uD83D\uDE20");
        m.put("/{jy", "\uD83D\uDE32");
        m.put("/{zt", "\uD83D\uDC4D");
        m.put("/{xh", "\u2764");
        m.put("/{mg", "\uD83C\uDF39");
        EMOTICONS = Collections.unmodifiableMap(m);
    }

    public static RichTextManager getInstance() {
        return INSTANCE;
    }

    public Spannable getSpannableString(Context context, CharSequence text, List<Feature> features) {
        return getSpannableString(context, text, features, 0);
    }

    /**
     * Marks each known emoticon code with a span drawing its emoji ({@code size} px high, or the text size when
     * 0). A Spannable passed in gets the spans itself and is returned.
     */
    public Spannable getSpannableString(Context context, CharSequence text, List<Feature> features, int size) {
        Spannable out = text instanceof Spannable ? (Spannable) text : new SpannableString(text == null ? "" : text);
        if (features == null || features.isEmpty()) {
            return out;
        }
        for (EmoticonSpan old : out.getSpans(0, out.length(), EmoticonSpan.class)) {
            out.removeSpan(old);
        }
        Matcher m = CODE.matcher(out);
        while (m.find()) {
            String emoji = EMOTICONS.get(m.group());
            if (emoji != null) {
                out.setSpan(new EmoticonSpan(emoji, size), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }

    /** Draws an emoji in place of the code it covers. */
    public static class EmoticonSpan extends ReplacementSpan {
        private final String emoji;
        private final int size;

        EmoticonSpan(String emoji, int size) {
            this.emoji = emoji;
            this.size = size;
        }

        private Paint paintFor(Paint paint) {
            if (size <= 0) {
                return paint;
            }
            Paint p = new Paint(paint);
            p.setTextSize(size);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(paintFor(paint).measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            canvas.drawText(emoji, x, y, paintFor(paint));
        }
    }
}
