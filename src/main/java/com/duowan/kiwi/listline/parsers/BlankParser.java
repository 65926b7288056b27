/*
 * Empty class in the parsers package with no fields or methods.
 */
package com.duowan.kiwi.listline.parsers;

public class BlankParser {
}
