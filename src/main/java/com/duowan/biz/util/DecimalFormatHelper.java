/*
 * Provides a shared one-decimal format that truncates instead of rounding, plus an enum of display
 * pattern constants.
 */
package com.duowan.biz.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatHelper {

    public static final DecimalFormat oneDecimalFormat;

    static {
        new DecimalFormat("#.#");
        oneDecimalFormat = new DecimalFormat("#.0");
        // With "#.0" and DOWN, 3.79 formats as 3.7 and 0.5 as .5, since the integer part is
        // optional.
        oneDecimalFormat.setRoundingMode(RoundingMode.DOWN); // 只舍不入
    }

    public enum DecimalPattern {
        W_PATTERN("%sW", 10000, 0),
        K_PATTERN("%sK", 1000, 0);

        DecimalPattern(String pattern, int base, int decimalPlaces) {
        }
    }
}
