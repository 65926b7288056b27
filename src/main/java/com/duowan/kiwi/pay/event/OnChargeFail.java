/*
 * Failure event for a charge, carrying a reason text that may be null.
 */
package com.duowan.kiwi.pay.event;

import androidx.annotation.Nullable;

/**
 * 充值失败事件
 */
public class OnChargeFail {

    @Nullable
    public final String reason;

    public OnChargeFail(String reason){
        this.reason = reason;
    }
}
