/*
 * Stand-in for the QQ wallet payment SDK's result listener (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
