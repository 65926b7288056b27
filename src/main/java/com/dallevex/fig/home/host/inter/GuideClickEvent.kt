package com.dallevex.fig.home.host.inter

/**
 * 新手引导的点击事件
 * @param index 被点击的位置 (0 或 1)
 */
data class GuideClickEvent(val index: Int)
