/*
 * Presenter contract for a personal home page: UI refresh, base user-info updates with an edit
 * flag, and category and moment fetches by uid.
 */
package com.dallevex.fig.userinfo.presenter

import com.dallevex.fig.userinfo.FigUserInfo

interface IPersonalHomePagePresenter {
    /**
     * 刷新 UI
     */
    fun refreshUI()

    /**
     * 更新用户信息
     */
    fun updateUserInfoBase(figUserInfo: FigUserInfo?, enableEdit: Boolean)

    /**
     * 拉取类别列表数据
     */
    fun fetchCategoryData(uid: Long)

    /**
     * 获取个人主页云玩家动态
     */
    fun fetchCloudGameUserMomentList(uid: Long)
}
