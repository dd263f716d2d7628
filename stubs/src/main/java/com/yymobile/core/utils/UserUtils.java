// Stand-in for the app's cores: UserUtils, formats a user's age from the birthday the profile holds (yyyyMMdd).
package com.yymobile.core.utils;

import java.util.Calendar;

public class UserUtils {

    /** "25" for a birthday 25 years ago; "" when the birthday is unset or not yyyyMMdd. */
    public static String formatIntAge(int birthday) {
        int year = birthday / 10000;
        int month = birthday / 100 % 100;
        int day = birthday % 100;
        if (year <= 0 || month < 1 || month > 12 || day < 1 || day > 31) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age < 0 ? "" : String.valueOf(age);
    }
}
