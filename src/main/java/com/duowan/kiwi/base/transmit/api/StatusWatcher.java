/*
 * Empty interface declaring no callbacks, so implementers take on no methods.
 */
package com.duowan.kiwi.base.transmit.api;

public interface StatusWatcher {
}
