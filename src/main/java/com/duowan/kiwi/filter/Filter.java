/*
 * Marker type with no members; implementers only become Serializable.
 */
package com.duowan.kiwi.filter;

import java.io.Serializable;

public interface Filter<T> extends Serializable {
}
