package com.dallevex.fig

/**
 * 支付结果的内部code
 */
object PaymentStatusCode {
    /**
     * Only CODE_ING is negative; success is 0 and every failure is positive.
     */
    const val CODE_ING = -1                    //界面显示ing 无操作
    const val CODE_FAIL_PAY_URL_EMPTY = 1    //支付失败，msg/gotourl为空
    const val CODE_CANCEL = 2                //取消
    const val CODE_CONFIG_ERROR = 3            //微信app配置错误
    const val CODE_NOT_INSTALLED = 4        //没有安装第三方软件
    const val CODE_UNKNOWN = 5                 //未知
    const val CODE_SUCCESS = 0                  //成功
}
