/*
 * Enumerates three states: UnInit, Connected and DisConnected, with no other data.
 */
package com.duowan.kiwi.base.transmit.api;

public enum Status {

    UnInit,

    Connected,

    DisConnected,

}
