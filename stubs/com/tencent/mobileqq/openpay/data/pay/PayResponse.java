/*
 * Stand-in for the QQ wallet payment SDK's pay response (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public String serialNumber;
}
