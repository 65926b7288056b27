/*
 * Keeps a single current PaymentStrategy, reusing it when the requested channel matches its type
 * and replacing it otherwise; strategy returns whichever one was last chosen.
 */
package com.dallevex.fig.strategy

object PaymentStrategyFactory {

    private var mPayStrategy: PaymentStrategy? = null

    val strategy: PaymentStrategy?
        get() = mPayStrategy

    /**
     * Because the instance is reused, a second startPay on it replaces the first payment's
     * callback and start time. Unknown channels clear the stored strategy and return null.
     */
    fun getStrategy(payChannel: Int): PaymentStrategy? {
        when (payChannel) {
            10 -> mPayStrategy = if (mPayStrategy !is WXPayStrategy) WXPayStrategy() else mPayStrategy
            11 -> mPayStrategy = if (mPayStrategy !is WXWapPayStrategy) WXWapPayStrategy() else mPayStrategy

            20 -> mPayStrategy = if (mPayStrategy !is QQPayStrategy) QQPayStrategy() else mPayStrategy

            1 -> mPayStrategy = if (mPayStrategy !is AliPayStrategy) AliPayStrategy() else mPayStrategy

            30 -> mPayStrategy = if (mPayStrategy !is UnionPayStrategy) UnionPayStrategy() else mPayStrategy

            else -> mPayStrategy = null
        }

        return mPayStrategy
    }
}
