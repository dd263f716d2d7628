// Stand-in for the app's SDK: the app's styled toast (text, optionally with an icon).
package com.yy.mobile.ui.widget.toast;

import android.content.Context;

public class YYToast extends Toast {
    private YYToast(Context context, CharSequence text, int duration) {
        super(context, text, duration);
    }

    public static YYToast makeText(Context context, CharSequence text, int duration) {
        return new YYToast(context, text, duration);
    }

    /** The icon has no place in a plain Android toast; the text is shown. */
    public static YYToast makeText(Context context, int iconRes, CharSequence text, int duration) {
        return new YYToast(context, text, duration);
    }
}
