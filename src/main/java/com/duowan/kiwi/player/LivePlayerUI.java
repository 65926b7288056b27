/*
 * Empty ILivePlayerUI implementation with no state or behaviour of its own.
 */
package com.duowan.kiwi.player;

public class LivePlayerUI implements ILivePlayerUI {
}
