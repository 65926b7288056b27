/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.dallevex.cast.util;

public class TimeUtil {
}
