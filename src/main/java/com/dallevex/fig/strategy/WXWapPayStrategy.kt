/*
 * Opens a web-based WeChat payment by routing payUrl through KRouter to the page it resolves to.
 * It passes a fixed title in the extras and runs the base onStart first.
 */
package com.dallevex.fig.strategy

import android.app.Activity
import android.os.Bundle
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.KRouter

class WXWapPayStrategy: PaymentStrategy() {

    companion object{
        const val TAG = "WXWapPayStrategy"
    }

    override fun onStart(activity: Activity, payUrl: String) {
        super.onStart(activity, payUrl)

        val bundle = Bundle()
        bundle.putString("title", "微信支付")
        val builder: KRBuilder = KRouter.build(payUrl)
        builder.addExtras(bundle)
        builder.navigate(activity)
    }
}
