/*
 * Declares an empty module interface with no methods.
 */
package com.duowan.kiwi.liveinfo.api;

public interface IVideoStyleModule {
}
