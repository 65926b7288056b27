/*
 * Keeps the popup detail list from a GetCloudGameCommPopupWindowRsp. A null response leaves the
 * previous list in place instead of clearing it.
 */
package com.dallevex.fig.userinfo

import com.duowan.HUYA.CloudGameCommPopupWindowDetail
import com.duowan.HUYA.GetCloudGameCommPopupWindowRsp

import java.util.ArrayList

class FigVipPopupWindow {
    var vPopupWindow:ArrayList<CloudGameCommPopupWindowDetail>? = null

    fun setRsp(rsp: GetCloudGameCommPopupWindowRsp?) {
        rsp?.let {
            vPopupWindow = it.vPopupWindow
        }
    }
}
