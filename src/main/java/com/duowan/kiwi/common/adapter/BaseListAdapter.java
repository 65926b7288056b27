/*
 * Abstract Android BaseAdapter typed by element E; subclasses supply every adapter method.
 */
package com.duowan.kiwi.common.adapter;

import android.widget.BaseAdapter;

public abstract class BaseListAdapter<E> extends BaseAdapter {
}
