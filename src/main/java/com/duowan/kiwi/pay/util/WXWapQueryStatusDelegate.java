/*
 * Holds a query runnable and a status callback, both final and set once in the constructor.
 * ChargeToolModule creates a new one per call, passing its removeCallbacks runnable as
 * queryRunnable.
 */
package com.duowan.kiwi.pay.util;

import androidx.annotation.NonNull;

import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;

public final class WXWapQueryStatusDelegate implements IWXWapQueryStatusDelegate {

    private final Runnable queryRunnable;

    private final IChargeToolModule.QueryStatusDelegateCallback callback;

    public WXWapQueryStatusDelegate(@NonNull Runnable queryRunnable, @NonNull IChargeToolModule.QueryStatusDelegateCallback callback) {
        this.queryRunnable = queryRunnable;
        this.callback = callback;
    }
}
