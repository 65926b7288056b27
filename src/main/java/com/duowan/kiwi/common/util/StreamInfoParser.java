/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.duowan.kiwi.common.util;

public class StreamInfoParser {
}
