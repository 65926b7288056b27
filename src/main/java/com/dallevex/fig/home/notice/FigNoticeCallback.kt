package com.dallevex.fig.home.notice

import com.duowan.HUYA.CloudGameNoticeInfo
import java.util.ArrayList

/**
 * @Description: 云游戏公告回调
 */
interface FigNoticeCallback {

    /**
     * 云游戏公告回调
     */
    fun onNoticeResult(notices: ArrayList<CloudGameNoticeInfo>?)
}
