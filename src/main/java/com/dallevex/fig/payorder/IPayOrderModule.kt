/*
 * Declares the pay-order service contract: loading the user's privileges and exposing them as
 * boolean checks and bindable view state, looking up commodities, creating and tracking orders,
 * fetching first-charge gifts, and opening the pay entry.
 */
package com.dallevex.fig.payorder

import android.app.Activity
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.IPayResultCallback

/**
 * @Description 支付 订单模块
 */
interface IPayOrderModule {
    /**
     * Both values are declared var, so they are shared mutable state that any code can reassign
     * rather than constants.
     */
    companion object{
        var PAY_ACTIVITY_GOTO_PLAYTIME = 0
        var PAY_ACTIVITY_GOTO_SPEED = 1
    }

    /**
     * 查询用户是否有特权
     */
    fun queryPayPrivilege()


    /**
     * 查询商品
     */
    fun queryCommodity(type : Int)

    /**
     * 创建order ， 成功的话直接调用pay
     */
    fun createOrder(activity: Activity,commodityId: String, verification: String, payChannel: Int, callback: IPayResultCallback?)

    /**
     * 查询订单状态
     */
    fun queryOrderStatus(orderId : String)

    /**
     * 充值入口（当前提示充值已关闭）
     */
    fun gotoPayActivity(type : Int, fromType : String)

    /**
     * 是否有付费特权
     */
    fun hasPayPrivilege() : Boolean
    /**
     * 是否有排队卡特权
     */
    fun hasPayQueueCardPrivilege() : Boolean
    /**
     * 是否有时长卡特权
     */
    fun hasPayTimeCardPrivilege() : Boolean
    /**
     * 是否有vip特权
     */
    fun hasVipPrivilege() : Boolean

    /**
     * 绑定付费特权
     */
    fun <V> bindPayPrivilege(v : V, viewBinder: ViewBinder<V, Int>)

    /**
     * 解绑付费特权
     */
    fun <V> unbindPayPrivilege(v : V)

    /**
     * 是否展示游戏大礼包
     */
    fun fetchFirstPayGifts()

}
