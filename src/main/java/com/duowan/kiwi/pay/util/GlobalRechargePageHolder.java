/*
 * Service holding the current recharge page as one string, "none" until it is set. The setter
 * overwrites it, and the check compares with TextUtils.equals.
 */
package com.duowan.kiwi.pay.util;

import android.text.TextUtils;

import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
import com.dallevex.oak.componentkit.service.AbsXService;

public class GlobalRechargePageHolder extends AbsXService implements IGlobalRechargePageHolder {

    private String mCurrentRechargePage = "none";

    public GlobalRechargePageHolder() {
    }

    @Override
    public boolean isCurrentRechargePage(String page) {
        return TextUtils.equals(mCurrentRechargePage, page);
    }

    @Override
    public void setCurrentRechargePage(String page) {
        mCurrentRechargePage = page;
    }
}
