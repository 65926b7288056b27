/*
 * Declares an empty helper class with no fields or methods.
 */
package com.duowan.biz.ui;

public class PullListHelper {
}
