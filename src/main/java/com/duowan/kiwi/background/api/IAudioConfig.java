/*
 * Marker interface for audio configuration; it declares no members.
 */
package com.duowan.kiwi.background.api;

public interface IAudioConfig {
}
