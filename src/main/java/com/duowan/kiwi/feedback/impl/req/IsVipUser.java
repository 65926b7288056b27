/*
 * Abstract request asking whether the user is a VIP; it passes null headers and adds no
 * parameters.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.IsVipUserRsp;

/**
 * 是否是vip用户
 */
public abstract class IsVipUser extends KiwiJsonFunction<IsVipUserRsp> {
    protected IsVipUser() {
        super(null);
    }
}
