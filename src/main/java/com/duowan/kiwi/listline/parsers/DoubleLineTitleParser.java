/*
 * Member-less class; nothing in it builds or parses any line item.
 */
package com.duowan.kiwi.listline.parsers;

public class DoubleLineTitleParser {

}
