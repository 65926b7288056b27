/*
 * Declares a utility class that holds no members.
 */
package com.duowan.biz.util;

public class UIUtils {
}
