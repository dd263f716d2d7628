// Stand-in for the app's SDK: a person's age from the birthday a profile holds (yyyyMMdd).
package com.yy.mobile.ui.utils;

import java.util.Calendar;

public class DateConvertAgeUtil {

    /** Full years since the birthday; 0 for an unset or malformed birthday or one in the future. */
    public static int conventPersonAgeByBirthDate(int birthday) {
        int year = birthday / 10000;
        int month = birthday / 100 % 100;
        int day = birthday % 100;
        if (year <= 0 || month < 1 || month > 12 || day < 1 || day > 31) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return Math.max(age, 0);
    }
}
