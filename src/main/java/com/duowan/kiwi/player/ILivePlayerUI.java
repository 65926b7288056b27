/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.duowan.kiwi.player;

public interface ILivePlayerUI {
}
