/*
 * Declares StringUtil as an empty public class with no fields or methods.
 */
package ctrip.android.bundle.util;

public class StringUtil {
}
