/*
 * Delivers, in one call, a map from app id to its single-sign-on login data.
 */
package com.sydarel.inter;

import com.sydarel.bean.ResShareAppLoginData;

import java.util.Map;

public interface IIHuyaInnerAuthCallBack {
    // 返回appId 与对应的单点登录信息
    public void onResult(Map<Long, ResShareAppLoginData> infoMap);
}
