/*
 * Holds the dynamic-config key naming the maximum length of an ad response.
 */
package com.duowan.kiwi.ad.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 广告接口返回数据的最大长度
     */
    String AD_MAX_RESPONSE_CONTENT_LENGTH = "hyadr_ad_response_max_content_length";
}
