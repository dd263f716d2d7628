// Stand-in for the app's SDK: date formatting.
package com.yy.mobile.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A message time (text in pattern) as the message list shows it: "HH:mm" today, "昨天 HH:mm"
     * yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd". Text that does not parse is given back.
     */
    public static String getMsgFormatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && days == 0) {
            return dateToString(date, "HH:mm");
        }
        if (sameYear && days == 1) {
            return "昨天 " + dateToString(date, "HH:mm");
        }
        if (sameYear) {
            return dateToString(date, "MM-dd HH:mm");
        }
        return dateToString(date, "yyyy-MM-dd");
    }
}
