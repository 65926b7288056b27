/*
 * Payment strategy whose start step only runs the base logging and start counter.
 */
package com.dallevex.fig.strategy

import android.app.Activity

class UnionPayStrategy : PaymentStrategy() {

    companion object {
        const val TAG = "UnionPayStrategy"
    }

    override fun onStart(activity: Activity, payUrl: String) {
        super.onStart(activity, payUrl)
    }
}
