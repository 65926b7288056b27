/*
 * Holds only a public log tag string and has no behaviour.
 */
package com.duowan.kiwi.ui.widget;

public class DialogUtil {
    public final String logTag = "DialogUtil";
}
