/*
 * Abstract list fragment that adds a Holder type parameter and no members.
 */
package com.duowan.biz.ui;

public abstract class PullListHolderFragment<T, Holder> extends PullListFragment<T> {
}
