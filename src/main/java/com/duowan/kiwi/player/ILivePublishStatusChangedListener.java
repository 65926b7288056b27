/*
 * Listener type for publish status changes that declares no methods.
 */
package com.duowan.kiwi.player;

public interface ILivePublishStatusChangedListener {
}
