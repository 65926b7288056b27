/*
 * Declares an empty interface with no methods, used only as a type.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IHysignalDynamicModule {
}
