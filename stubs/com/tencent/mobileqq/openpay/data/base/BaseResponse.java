/*
 * Stand-in for the QQ wallet payment SDK's response base (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode = -1;
    public String retMsg;
    public String apiName;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
