/*
 * Stand-in for the QQ wallet payment SDK's API (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean execApi(BaseApi api);
}
