/*
 * Produces the share parameters for a given platform type on request.
 */
package com.duowan.kiwi.base.share.biz.api.proxy;

import com.brisaria.share.HYShareHelper;

public interface IShareParamsProxy {
    HYShareHelper.ShareParams getShareParams(HYShareHelper.Type type);
}
