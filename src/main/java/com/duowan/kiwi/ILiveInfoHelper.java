/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.duowan.kiwi;

public interface ILiveInfoHelper {
}
