/*
 * Stand-in for the QQ wallet payment SDK's API (a billing service, not rebuilt).
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean execApi(BaseApi api);

    /** Hands a result that the wallet sent back to the listener; false for any other intent. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
