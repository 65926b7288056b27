/*
 * Empty utility class that declares no fields or methods.
 */
package com.duowan.kiwi.utils;

public class MultiWindowUtils {
}
