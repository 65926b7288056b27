/*
 * Declares an empty class with no fields or methods.
 */
package com.dallevex.security.utils;

public class LogUtils {

}
