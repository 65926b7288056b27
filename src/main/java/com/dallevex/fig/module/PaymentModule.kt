/*
 * Forwards a payment to the strategy that payChannel selects, adding true as an extra argument. If
 * the factory returns null, nothing happens and the callback is never called.
 */
package com.dallevex.fig.module

import android.app.Activity

import com.dallevex.fig.IPayResultCallback
import com.dallevex.fig.IPaymentModule
import com.dallevex.fig.strategy.PaymentStrategyFactory
import com.dallevex.oak.componentkit.service.AbsXService

class PaymentModule : AbsXService(),IPaymentModule {
    override fun startPay(activity: Activity, payChannel: Int, from: String?,
                          payUrl: String?, callback: IPayResultCallback?) {
        PaymentStrategyFactory.getStrategy(payChannel)?.startPay(activity, payChannel, from, payUrl, true, callback)
    }
}
