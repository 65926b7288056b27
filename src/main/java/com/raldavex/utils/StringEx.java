/*
 * Declares an empty utility class with no members.
 */
package com.raldavex.utils;

public class StringEx {
}
