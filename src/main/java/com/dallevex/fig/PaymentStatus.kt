/*
 * Immutable holder of a payment status, message and code; the companion defines status values 1 to
 * 3.
 */
package com.dallevex.fig

/**
 * 支付状态
 */
class PaymentStatus(val mStatus: Int, val mMsg: String, val mCode: Int) {
    override fun toString() = "PaymentStatus(mStatus=$mStatus, mMsg='$mMsg', mCode=$mCode)"

    companion object {
        const val PAY_ING = 1
        const val PAY_SUCCESS = 2
        const val PAY_FAIL = 3
    }
}
