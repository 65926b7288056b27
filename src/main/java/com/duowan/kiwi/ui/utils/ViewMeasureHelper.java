/*
 * Declares an empty helper class with no members or behaviour.
 */
package com.duowan.kiwi.ui.utils;

public class ViewMeasureHelper {
}
