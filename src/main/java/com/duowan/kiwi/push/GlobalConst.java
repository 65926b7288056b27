/*
 * Declares an empty interface with no constants or methods to implement.
 */
package com.duowan.kiwi.push;

public interface GlobalConst {
}
