/*
 * Maps numeric levels to drawable resource ids for three badge kinds: entertainment levels 1 to
 * 50, closeness levels 0 to 18 and true-love levels 0 to 18. Each method is a plain switch. Any
 * level outside its range falls back to that table's level-1 drawable instead of failing, so every
 * call returns a drawable id.
 */
package com.yy.mobile.ui.channel.sendheart;

import com.yy.mobile.plugin.main.R;

public class LevelHelp {

    /**
     * Returns the entertainment icon for levels 1 to 50. For example, level 7 gives
     * icon_eu_level7, while 0, negative values and 51 or above give icon_eu_level1.
     */
    public static int getEntertainmentLevelDrawable(int level) {// 娱乐等级
        // Case values match the resource suffix one to one, so a new level needs both a case here
        // and a matching drawable.
        switch (level) {
            case 1:
                return R.drawable.icon_eu_level1;
            case 2:
                return R.drawable.icon_eu_level2;
            case 3:
                return R.drawable.icon_eu_level3;
            case 4:
                return R.drawable.icon_eu_level4;
            case 5:
                return R.drawable.icon_eu_level5;
            case 6:
                return R.drawable.icon_eu_level6;
            case 7:
                return R.drawable.icon_eu_level7;
            case 8:
                return R.drawable.icon_eu_level8;
            case 9:
                return R.drawable.icon_eu_level9;
            case 10:
                return R.drawable.icon_eu_level10;
            case 11:
                return R.drawable.icon_eu_level11;
            case 12:
                return R.drawable.icon_eu_level12;
            case 13:
                return R.drawable.icon_eu_level13;
            case 14:
                return R.drawable.icon_eu_level14;
            case 15:
                return R.drawable.icon_eu_level15;
            case 16:
                return R.drawable.icon_eu_level16;
            case 17:
                return R.drawable.icon_eu_level17;
            case 18:
                return R.drawable.icon_eu_level18;
            case 19:
                return R.drawable.icon_eu_level19;
            case 20:
                return R.drawable.icon_eu_level20;
            case 21:
                return R.drawable.icon_eu_level21;
            case 22:
                return R.drawable.icon_eu_level22;
            case 23:
                return R.drawable.icon_eu_level23;
            case 24:
                return R.drawable.icon_eu_level24;
            case 25:
                return R.drawable.icon_eu_level25;
            case 26:
                return R.drawable.icon_eu_level26;
            case 27:
                return R.drawable.icon_eu_level27;
            case 28:
                return R.drawable.icon_eu_level28;
            case 29:
                return R.drawable.icon_eu_level29;
            case 30:
                return R.drawable.icon_eu_level30;
            case 31:
                return R.drawable.icon_eu_level31;
            case 32:
                return R.drawable.icon_eu_level32;
            case 33:
                return R.drawable.icon_eu_level33;
            case 34:
                return R.drawable.icon_eu_level34;
            case 35:
                return R.drawable.icon_eu_level35;
            case 36:
                return R.drawable.icon_eu_level36;
            case 37:
                return R.drawable.icon_eu_level37;
            case 38:
                return R.drawable.icon_eu_level38;
            case 39:
                return R.drawable.icon_eu_level39;
            case 40:
                return R.drawable.icon_eu_level40;
            case 41:
                return R.drawable.icon_eu_level41;
            case 42:
                return R.drawable.icon_eu_level42;
            case 43:
                return R.drawable.icon_eu_level43;
            case 44:
                return R.drawable.icon_eu_level44;
            case 45:
                return R.drawable.icon_eu_level45;
            case 46:
                return R.drawable.icon_eu_level46;
            case 47:
                return R.drawable.icon_eu_level47;
            case 48:
                return R.drawable.icon_eu_level48;
            case 49:
                return R.drawable.icon_eu_level49;
            case 50:
                return R.drawable.icon_eu_level50;
        }
        // Fallback for any out-of-range level, including 0, so a caller cannot tell a real level 1
        // from an unknown level by the icon.
        return R.drawable.icon_eu_level1;
    }

    /**
     * Unlike the entertainment table, this one starts at 0, and levels 0 to 18 map to qinmidu_N
     * with the same number.
     */
    public static int getClosnessLevelDrawable(int level) {// 亲密等级
        switch (level) {
            // Level 0 has its own image here, unlike the entertainment table, where 0 falls back
            // to level 1.
            case 0:
                return R.drawable.qinmidu_0;
            case 1:
                return R.drawable.qinmidu_1;
            case 2:
                return R.drawable.qinmidu_2;
            case 3:
                return R.drawable.qinmidu_3;
            case 4:
                return R.drawable.qinmidu_4;
            case 5:
                return R.drawable.qinmidu_5;
            case 6:
                return R.drawable.qinmidu_6;
            case 7:
                return R.drawable.qinmidu_7;
            case 8:
                return R.drawable.qinmidu_8;
            case 9:
                return R.drawable.qinmidu_9;
            case 10:
                return R.drawable.qinmidu_10;
            case 11:
                return R.drawable.qinmidu_11;
            case 12:
                return R.drawable.qinmidu_12;
            case 13:
                return R.drawable.qinmidu_13;
            case 14:
                return R.drawable.qinmidu_14;
            case 15:
                return R.drawable.qinmidu_15;
            case 16:
                return R.drawable.qinmidu_16;
            case 17:
                return R.drawable.qinmidu_17;
            case 18:
                return R.drawable.qinmidu_18;
        }

        // Out-of-range values such as -1 or 19 fall back to qinmidu_1, not qinmidu_0, so an
        // unknown level shows as level 1.
        return R.drawable.qinmidu_1;
    }

    /**
     * True-love levels 1 to 18 use main_truelove_level_N, but level 0 borrows the closeness
     * table's qinmidu_0 image.
     */
    public static int getTrueLoveLevelDrawable(int level) {// 真爱等级
        switch (level) {
            case 0:
                // Shared with the closeness table, so replacing qinmidu_0 changes the zero badge
                // in both places.
                return R.drawable.qinmidu_0;
            case 1:
                // From level 1 up the true-love images follow their own naming, for example level
                // 12 gives main_truelove_level_12.
                return R.drawable.main_truelove_level_1;
            case 2:
                return R.drawable.main_truelove_level_2;
            case 3:
                return R.drawable.main_truelove_level_3;
            case 4:
                return R.drawable.main_truelove_level_4;
            case 5:
                return R.drawable.main_truelove_level_5;
            case 6:
                return R.drawable.main_truelove_level_6;
            case 7:
                return R.drawable.main_truelove_level_7;
            case 8:
                return R.drawable.main_truelove_level_8;
            case 9:
                return R.drawable.main_truelove_level_9;
            case 10:
                return R.drawable.main_truelove_level_10;
            case 11:
                return R.drawable.main_truelove_level_11;
            case 12:
                return R.drawable.main_truelove_level_12;
            case 13:
                return R.drawable.main_truelove_level_13;
            case 14:
                return R.drawable.main_truelove_level_14;
            case 15:
                return R.drawable.main_truelove_level_15;
            case 16:
                return R.drawable.main_truelove_level_16;
            case 17:
                return R.drawable.main_truelove_level_17;
            case 18:
                return R.drawable.main_truelove_level_18;
        }
        // Any other value, for example 25 or -3, falls back to main_truelove_level_1.
        return R.drawable.main_truelove_level_1;
    }
}
