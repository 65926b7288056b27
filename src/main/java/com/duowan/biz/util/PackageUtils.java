/*
 * Declares a public class with no fields or methods besides the default constructor.
 */
package com.duowan.biz.util;

public class PackageUtils {
}
