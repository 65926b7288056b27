/*
 * Declares an empty interface with no methods or constants.
 */
package com.duowan.kiwi.hyplayer.api;

public interface IHYPlayer {
}
