/*
 * Declares an empty class with no fields or methods.
 */
package com.duowan.biz.util;

public class FileUtils {
}
