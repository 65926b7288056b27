/*
 * Declares one lookup that maps a function name to an integer transport type.
 */
package com.duowan.biz.wup.api;

public interface IFunctionTranspotModule {

    int getTransportType(String function);
}
