/*
 * Declares an empty public class with no members.
 */
package com.duowan.kiwi.hyplayer.api.live;

public class LiveStrategyConfig {
}
