/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.duowan.kiwi.push;

public interface ITeenagerMoudleHelper {
}
