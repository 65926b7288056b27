/*
 * Declares the string keys used to look up dynamic configuration values for payment. Interface
 * fields are implicitly public, static and final, so each key is a compile-time constant.
 */
package com.duowan.kiwi.pay.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 微信支付开关
     */
    String KEY_USE_HUYA_WX_PAY = "hyadr_use_huya_wx_pay";

    String KEY_SERVICE_PAY_AUTHORITY = "service_pay_authority";

    /**
     * 支付方式
     */
    String KEY_YB_PAY_TYPE_LIST = "yb_pay_type_list_v2";
}
