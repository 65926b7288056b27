/*
 * Empty class with no fields or methods, so instances hold no state.
 */
package com.duowan.kiwi.base.transmit.base;

public class ChannelStatus {
}
