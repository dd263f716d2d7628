// Stand-in for the app's SDK: formatting helpers of the home live lists.
package com.yy.mobile.plugin.homeapi.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yymobile.core.CoreFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class LivingClientConstant {
    /** 12345 -> "1.2万"; below ten thousand the number itself. */
    public static String formatCount(long count) {
        return formatCountWithUnit(count, "万");
    }

    public static String formatCount(int count) {
        return formatCount((long) count);
    }

    public static String formatCountWithUnit(long count, String unit) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenth = count / 1000;
        return (tenth % 10 == 0 ? String.valueOf(tenth / 10) : (tenth / 10) + "." + (tenth % 10)) + unit;
    }

    public static String formatCountWithUnit(int count, String unit) {
        return formatCountWithUnit((long) count, unit);
    }

    /** A start time (seconds or milliseconds since the epoch) as "MM-dd HH:mm". */
    public static String convertTime(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Display name of a navigation biz, from the home page core's biz map; the biz itself when unknown. */
    public static String getNavBizName(String biz) {
        IHomepageLiveCore core = CoreFactory.getCore(IHomepageLiveCore.class);
        Map<String, String> names = core == null ? null : core.getBizMap();
        String name = names == null ? null : names.get(biz);
        return name == null ? biz : name;
    }

    public static void setFontTypeForPeople(Context context, TextView textView) {
        if (context != null && textView != null) {
            textView.setTypeface(FontUtils.getTypeFace(context, FontUtils.FontType.DINCond_Bold));
        }
    }
}
