/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.astuetz;

public class ColorUtil {

}
