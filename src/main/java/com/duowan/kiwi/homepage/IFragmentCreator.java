/*
 * Declares an empty interface that has no methods to implement.
 */
package com.duowan.kiwi.homepage;

public interface IFragmentCreator {
}
