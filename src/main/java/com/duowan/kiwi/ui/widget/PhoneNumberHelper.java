/*
 * Static helpers that insert a space after the third and seventh digits of a phone number and
 * strip the spaces again.
 */
package com.duowan.kiwi.ui.widget;

import com.raldavex.collections.ArrayEx;

public class PhoneNumberHelper {
    private static final int[] separatorPositions = new int[]{3, 7};
    static final int MAX_LENGTH = separatorPositions.length + 11;

    public static String removeSpaces(String phoneNumber) {
        return phoneNumber.replaceAll(" ", "");
    }

    private static void insertSeparators(String text, StringBuilder builder) {
        // Working from the last position back keeps the earlier insert offsets valid:
        // "13812345678" becomes "1381234 5678", then "138 1234 5678". A space is added only when a
        // digit follows it, so "138" stays unchanged.
        for (int i = separatorPositions.length - 1; i >= 0; --i) {
            if (text.length() >= ArrayEx.get(separatorPositions, i, 0) + 1) {
                builder.insert(ArrayEx.get(separatorPositions, i, 0), " ");
            }
        }
    }

    public static String formatPhone(String phoneNo) {
        StringBuilder builder = new StringBuilder(phoneNo);
        insertSeparators(phoneNo, builder);
        return builder.toString();
    }
}
