package com.dallevex.fig.home.host.inter

/**
 * 引导弹窗的点击事件
 * @param index 被点击的位置
 */
data class GuidePopWindowClickEvent(val index: Int)
