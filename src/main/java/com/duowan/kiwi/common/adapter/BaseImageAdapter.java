/*
 * Abstract BaseListAdapter over elements of type E that adds no members.
 */
package com.duowan.kiwi.common.adapter;

public abstract class BaseImageAdapter<E> extends BaseListAdapter<E> {

}
