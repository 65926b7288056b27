/*
 * Contract for the user-info data layer, which keeps a current FigUserInfo and pushes it to views
 * through ViewBinder callbacks. Bind and unbind methods come in matched pairs keyed by the view,
 * and also by uid for visitor binding. Fetch methods load profile, view-card, background and
 * recent-game data. Modify methods send profile edits, and avatar and background images can be
 * given as a file path or as raw bytes.
 */
package com.dallevex.fig.userinfo

import com.duowan.HUYA.CloudGamePlayTimeRank
import com.duowan.ark.bind.ViewBinder

import java.util.ArrayList

interface IFigUserInfoModule {

    val userInfo: FigUserInfo
    fun <V> bindUserInfo(view: V, viewBinder: ViewBinder<V, FigUserInfo>)
    fun <V> unbindUserInfo(view: V)
    fun <V> bindUserOrVisitorInfo(view: V, uid: Long,viewBinder: ViewBinder<V, FigUserInfo>)
    fun <V> unbindUserOrVisitorInfo(view: V, uid: Long)
    fun <V> fetchAndBindDialogUserInfo(
        uid: Long, originalName: String?, originalAvatar: String?, view: V,
        viewBinder: ViewBinder<V, FigUserInfo>
    )

    fun <V> clearAndUnBindDialogUserInfo(
        view: V
    )

    fun fetchUserInfo(tryAgain: Boolean = true)
    suspend fun fetchCloudGameUserViewCardInfo(uid: Long): FigUserInfo?
    fun modifyGender(gender: Int)
    fun modifyNickname(nickname: String)
    fun modifySign(sign: String)
    fun modifyBirthday(birthday: Int)
    fun modifyLocation(area: String, location: String)
    fun modifyAvatar(imgFilePath: String)
    fun modifyAvatar(data: ByteArray)
    fun modifyBackgroundImg(imgFilePath: String)
    fun modifyBackgroundImg(data: ByteArray)
    fun fetchBackgroundUrl()
    fun <V> fetchAndBindRecentlyGame(
        view: V, viewBinder: ViewBinder<V, ArrayList<CloudGamePlayTimeRank>>
    )

    fun <V> clearAndUnbindRecentlyGame(view: V)
}
