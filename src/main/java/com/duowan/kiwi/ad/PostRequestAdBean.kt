/*
 * Immutable bundle of ad impressions, replace-all flag, screen direction, content and presenter
 * for posting.
 */
package com.duowan.kiwi.ad

import com.duowan.HUYA.ADImp
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter

data class PostRequestAdBean(
    val mAdImpl: ArrayList<ADImp>,
    val mIsReplaceAll: Boolean,
    val mScreenDirection: Int = 0, // 直橫屏
    val mContent: Content,
    val mPresenter: Presenter,
)
