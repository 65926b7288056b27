/*
 * Declares an empty abstract generic class with type parameter T.
 */
package com.duowan.kiwi.cache;

public abstract class CacheTemplate<T> {
}
