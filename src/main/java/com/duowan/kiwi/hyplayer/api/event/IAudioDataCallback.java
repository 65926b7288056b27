/*
 * Declares an empty interface with no methods.
 */
package com.duowan.kiwi.hyplayer.api.event;

public interface IAudioDataCallback {
}
