/*
 * Stand-in for the QQ wallet payment SDK's request base (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.data.base;

public class BaseApi {
    public String appId;
}
