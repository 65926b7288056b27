/*
 * Declares an empty interface with no methods.
 */
package com.duowan.kiwi.common;

public interface IRomInfo {
}
