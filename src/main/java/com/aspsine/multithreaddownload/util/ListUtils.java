/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.aspsine.multithreaddownload.util;

public class ListUtils {

}
