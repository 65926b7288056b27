/*
 * Declares a class with no fields or methods.
 */
package com.duowan.sdk.def;

public class ExpandParser {
}
