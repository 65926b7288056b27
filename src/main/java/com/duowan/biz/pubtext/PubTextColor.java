/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.duowan.biz.pubtext;

public class PubTextColor {
}
