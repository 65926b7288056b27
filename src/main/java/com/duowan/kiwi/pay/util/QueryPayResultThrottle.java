/*
 * Eagerly created singleton, reachable only through instance because the constructor is private.
 * It holds the last order id, pay type, channel and package, each starting as an empty string.
 */
package com.duowan.kiwi.pay.util;

import com.duowan.kiwi.pay.api.IQueryPayResultThrottle;

public final class QueryPayResultThrottle implements IQueryPayResultThrottle {

    public static final QueryPayResultThrottle instance = new QueryPayResultThrottle();

    private String lastOrderId = "";
    private String lastPayType = "";
    private String lastPayChannel = "";
    private String lastPayPackage = "";

    private QueryPayResultThrottle() {}
}
