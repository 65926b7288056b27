/*
 * Declares an empty generic marker interface with no methods.
 */
package com.duowan.kiwi.ui.adapter;

public interface ItemMatcher<T> {
}
