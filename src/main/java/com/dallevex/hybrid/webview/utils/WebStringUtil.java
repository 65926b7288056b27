package com.dallevex.hybrid.webview.utils;

/**
 * Cuts titles for the action bar.
 */
public class WebStringUtil {

    /**
     * Keeps text up to maxLength, counting a CJK or other wide character as 1 and an ASCII
     * character as 0.5; longer text is cut there and ends in "...".
     */
    public static String checkAndInterceptWithTail(String text, double maxLength) {
        if (text == null) {
            return "";
        }
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 0.5 : 1;
            if (length > maxLength) {
                return text.substring(0, i) + "...";
            }
        }
        return text;
    }
}
