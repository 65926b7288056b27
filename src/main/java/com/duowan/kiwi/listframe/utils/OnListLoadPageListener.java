package com.duowan.kiwi.listframe.utils;

/**
 * Marks a scroll listener that loads the next page of a list when its end comes into view.
 */
public interface OnListLoadPageListener {
}
