/*
 * Declares the ILiveSubscribeModule interface, which has no members of its own.
 */
package com.duowan.kiwi.basesubscribe.api;

public interface ILiveSubscribeModule {
}
