/*
 * Abstracts starting a payment; the outcome comes back through IPayResultCallback.
 */
package com.dallevex.fig

import android.app.Activity

interface IPaymentModule {
    fun  startPay(activity: Activity, payChannel:Int, from:String?, payUrl:String?, callback: IPayResultCallback?)
}
