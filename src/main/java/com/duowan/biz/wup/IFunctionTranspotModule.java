/*
 * Declares the lookup from a request's transport key to its transport type number.
 */
package com.duowan.biz.wup;

public interface IFunctionTranspotModule {

    /**
     *
     * @param transportKey 传输Key，对应#{KiwiWupFunction#getTransportKey()}
     */
    int getTransportType(String transportKey);
}
