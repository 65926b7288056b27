/*
 * Declares an empty interface with no methods to implement.
 */
package com.duowan.kiwi.liveinfo.api;

public interface ILiveStreamInfoDispatcher {
}
