/*
 * Holds two empty nested Filter implementations, AndFilter and OrFilter, without behavior.
 */
package com.duowan.kiwi.filter;

public class Filters {

    static class AndFilter<T> implements Filter<T> {
    }

    static class OrFilter<T> implements Filter<T> {
    }
}
