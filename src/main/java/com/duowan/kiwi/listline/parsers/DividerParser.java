/*
 * Parser class with no members; it holds no state and offers no methods.
 */
package com.duowan.kiwi.listline.parsers;

public class DividerParser {

}
