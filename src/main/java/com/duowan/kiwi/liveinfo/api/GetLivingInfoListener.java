/*
 * Declares an empty listener interface with no callback methods.
 */
package com.duowan.kiwi.liveinfo.api;

public interface GetLivingInfoListener {
}
