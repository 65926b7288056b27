/*
 * Maps a user level to its badge drawable. The level is clamped into 0..40 first, so every input
 * resolves to one of the 41 user_lv_N drawables. For example, -3 gives user_lv_0, 57 gives
 * user_lv_40 and 12 gives user_lv_12.
 */
package com.duowan.kiwi.ui.utils;

import com.duowan.biz.ui.R;

public class ViewBindUtil {

    public static int getUserLevelIcon(int level) {
        // Zero and all negative levels collapse to 0 here, so the switch never sees a value below
        // the lowest drawable.
        if (level <= 0) {
            level = 0;
        } else if (level >= 40) {
            level = 40;
        }
        // Each case returns the drawable whose suffix equals the clamped level, one to one.
        switch (level) {
            case 0:
                return R.drawable.user_lv_0;
            case 1:
                return R.drawable.user_lv_1;
            case 2:
                return R.drawable.user_lv_2;
            case 3:
                return R.drawable.user_lv_3;
            case 4:
                return R.drawable.user_lv_4;
            case 5:
                return R.drawable.user_lv_5;
            case 6:
                return R.drawable.user_lv_6;
            case 7:
                return R.drawable.user_lv_7;
            case 8:
                return R.drawable.user_lv_8;
            case 9:
                return R.drawable.user_lv_9;
            case 10:
                return R.drawable.user_lv_10;
            case 11:
                return R.drawable.user_lv_11;
            case 12:
                return R.drawable.user_lv_12;
            case 13:
                return R.drawable.user_lv_13;
            case 14:
                return R.drawable.user_lv_14;
            case 15:
                return R.drawable.user_lv_15;
            case 16:
                return R.drawable.user_lv_16;
            case 17:
                return R.drawable.user_lv_17;
            case 18:
                return R.drawable.user_lv_18;
            case 19:
                return R.drawable.user_lv_19;
            case 20:
                return R.drawable.user_lv_20;
            case 21:
                return R.drawable.user_lv_21;
            case 22:
                return R.drawable.user_lv_22;
            case 23:
                return R.drawable.user_lv_23;
            case 24:
                return R.drawable.user_lv_24;
            case 25:
                return R.drawable.user_lv_25;
            case 26:
                return R.drawable.user_lv_26;
            case 27:
                return R.drawable.user_lv_27;
            case 28:
                return R.drawable.user_lv_28;
            case 29:
                return R.drawable.user_lv_29;
            case 30:
                return R.drawable.user_lv_30;
            case 31:
                return R.drawable.user_lv_31;
            case 32:
                return R.drawable.user_lv_32;
            case 33:
                return R.drawable.user_lv_33;
            case 34:
                return R.drawable.user_lv_34;
            case 35:
                return R.drawable.user_lv_35;
            case 36:
                return R.drawable.user_lv_36;
            case 37:
                return R.drawable.user_lv_37;
            case 38:
                return R.drawable.user_lv_38;
            case 39:
                return R.drawable.user_lv_39;
            case 40:
                return R.drawable.user_lv_40;
            // Clamping leaves only 0..40, all of which have cases, so this 0 result is never
            // reached by any int input.
            default:
                return 0;
        }
    }

}
