/*
 * Callback through which a payment flow reports its PaymentStatus.
 */
package com.dallevex.fig

interface IPayResultCallback{
    fun onResult(status:PaymentStatus)
}
