/*
 * Drives the personal home page header row. updateUserInfoBaseViewObject copies a FigUserInfo into
 * the view object's nickname, ID, sign, status, VIP and gender images, location and constellation.
 * When the info is null, it resets the row to placeholder text instead. The last user info and
 * edit flag are kept so that the click handler can route background, avatar and edit-profile taps
 * to the matching screens with the current picture URL and edit permission. The update should run
 * before those taps, otherwise the picture URL is sent empty and editing is allowed by default.
 */
package com.dallevex.fig.userinfo.component

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.fig.userinfo.impl.R
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.base.ViewComponentStore
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.dallevex.fig.utils.Constellations
import com.draviria.krouter.KRouter
import java.text.SimpleDateFormat
import java.util.Locale

class UserInfoBaseViewComponentStore : ViewComponentStore<FigPersonalHomePageUserInfoBaseComponent.ViewObject, FigPersonalHomePageUserInfoBaseComponent.Event>() {


    /**
     * Last info passed to updateUserInfoBaseViewObject and read by the click handler; null until
     * the first update, or after a null update.
     */
    private var figUserInfo: FigUserInfo? = null
    val userInfo: FigUserInfo?
        get() = figUserInfo
    /**
     * Starts true, so taps before any update open the picture screen with editing allowed.
     */
    private var enableEdit: Boolean = true

    /**
     * Resets labels to bare prefixes and offline status, and hides the location, constellation and
     * edit-profile views; images are left untouched.
     */
    private fun initDefaultUserInfoBaseData(obj: FigPersonalHomePageUserInfoBaseComponent.ViewObject) {
        obj.apply {
            nickname.setText("昵称：")
            userid.setText("ID：")
            userSign.setText("签名：")
            userStatus.setText("离线")
            userLocation.setText("")

            line1.setVisibility(View.GONE)
            userLocation.setVisibility(View.GONE)
            line2.setVisibility(View.GONE)
            userConstellation.setVisibility(View.GONE)

            modifyProfile.setVisibility(View.GONE)
        }
    }

    override fun createLineItem(): LineItem<*, *> {
        return LineItemBuilder<FigPersonalHomePageUserInfoBaseComponent.ViewObject, FigPersonalHomePageUserInfoBaseComponent.Event>()
                .setViewType(FigPersonalHomePageUserInfoBaseComponent::class.java)
                .setViewObject(viewObject)
                .setLineEvent(lineEvent)
                .build()
    }


    fun updateUserInfoBaseViewObject(userInfo: FigUserInfo?, enableEdit: Boolean) {
        this.figUserInfo = userInfo
        this.enableEdit = enableEdit

        // The defaults are also applied when the birthday cannot be turned into a date.
        userInfo?.let {
            // The default reset after this block runs only when userInfo is null, because the
            // block always ends with the birthday if/else and so yields Unit, never null.
            viewObject.run {
                nickname.setText(userInfo.nickName)
                modifyProfile.setVisibility(if (enableEdit) View.VISIBLE else View.GONE)
                this.userinfoAvatar.setImageUrl(userInfo.avatar, USER_AVATAR_IMAGE_CONFIG)
                this.personalBg.setImageUrl(userInfo.backgroundPictureUrl, USER_BACKGROUND_IMAGE_CONFIG)
                this.userid.setText("ID：" + userInfo.passport)
                this.userSign.setText("介绍：" + userInfo.sign)
                this.userStatus.setText(userInfo.userStatus)
                // This is the same object as the run receiver; status 0 and any unknown value use
                // the offline background, 1 uses online and 2 uses gaming.
                this@UserInfoBaseViewComponentStore.viewObject.userStatusIcon.setBackgroundResource(
                        when (userInfo.status) {
                            0 -> R.drawable.fig_personal_homepage_userstatus_offline_bg
                            1 -> R.drawable.fig_personal_homepage_userstatus_online_bg
                            2 -> R.drawable.fig_personal_homepage_userstatus_gaming_bg
                            else -> R.drawable.fig_personal_homepage_userstatus_offline_bg
                        }
                )

                if (userInfo.isVip) {
                    this.vip.setImageRes(R.drawable.fig_personal_homepage_vip)
                } else {
                    this.vip.setImageRes(R.drawable.fig_personal_homepage_not_vip)
                }

                // Only gender 1 gets the boy icon; 0 and every other value get the girl icon.
                if (userInfo.gender == 1) {
                    this.gender.setImageRes(R.drawable.fig_personal_homepage_gender_boy)
                } else {
                    this.gender.setImageRes(R.drawable.fig_personal_homepage_gender_girl)
                }

                // Location is shown only when both area and location are non-empty, joined as
                // area·location.
                if (userInfo.area.isNullOrEmpty() || userInfo.location.isNullOrEmpty()) {
                    this.line1.setVisibility(View.GONE)
                    this.userLocation.setVisibility(View.GONE)
                } else {
                    this.line1.setVisibility(View.VISIBLE)
                    this.userLocation.setVisibility(View.VISIBLE)
                    this.userLocation.setText(userInfo.area + "·" + userInfo.location)
                }
                // Birthday is an int read as yyyyMMdd, so 19900315 becomes 15 March 1990; 0 means
                // unset and hides the constellation.
                if (userInfo.birthday == 0) {
                    this.line2.setVisibility(View.GONE)
                    this.userConstellation.setVisibility(View.GONE)
                } else {
                    this.line2.setVisibility(View.VISIBLE)
                    this.userConstellation.setVisibility(View.VISIBLE)
                    try {
                        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(userInfo.birthday.toString())
                        date?.let {
                            this.userConstellation.setText(Constellations.get(date))
                        }
                    } catch (e: Exception) {
                        // On a parse failure the constellation views stay visible with whatever
                        // text they held before.
                        e.printStackTrace()
                    }
                }
            }
        } ?: initDefaultUserInfoBaseData(viewObject)
    }


    override fun createViewObject(): FigPersonalHomePageUserInfoBaseComponent.ViewObject {
        return FigPersonalHomePageUserInfoBaseComponent.ViewObject().apply {
            // These are the three views whose view keys clickCallback handles.
            personalBg.setClickable(true)
            userinfoAvatar.setClickable(true)
            modifyProfile.setClickable(true)
        }
    }

    override fun createLineEvent(): FigPersonalHomePageUserInfoBaseComponent.Event {
        return object : FigPersonalHomePageUserInfoBaseComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // A null key is ignored, and the method returns true for every click.
                viewKey?.let {
                    when (viewKey) {
                        "FigPersonalHomePageUserInfoBaseComponent-TV_MODIFY_PROFILE" -> {
                            // Reports the edit-profile tap before opening the profile editor from
                            // the top activity.
                            FigUserInfoReport.reportModifyProfile()
                            KRouter.build("figuserinfo/userinfo")
                                    .navigate(BaseApp.gStack.topActivity)
                        }
                        "FigPersonalHomePageUserInfoBaseComponent-IV_PERSONAL_BG" -> {
                            // modifyType 2 marks the background picture and 1 in the avatar branch
                            // marks the avatar; a missing URL is sent as an empty string.
                            KRouter.build("figuserinfo/modifypic")
                                    .putInt("modifyType", 2)
                                    .putString("picUrl", figUserInfo?.backgroundPictureUrl ?: "")
                                    .putBoolean("modifyEnable", enableEdit)
                                    .navigate(BaseApp.gStack.topActivity)
                        }
                        "FigPersonalHomePageUserInfoBaseComponent-IV_USERINFO_AVATAR" -> {
                            KRouter.build("figuserinfo/modifypic")
                                    .putInt("modifyType", 1)
                                    .putString("picUrl", figUserInfo?.avatar ?: "")
                                    .putBoolean("modifyEnable", enableEdit)
                                    .navigate(BaseApp.gStack.topActivity)
                        }
                    }
                }
                return true
            }

        }
    }

    companion object {
        /**
         * Built once per class and shared by every avatar and background load.
         */
        val USER_AVATAR_IMAGE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .setMaxWidth(R.drawable.homepage_host_default_avatar)
                .setMaxHeight(R.drawable.homepage_host_default_avatar)
                .build()

        val USER_BACKGROUND_IMAGE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .setMaxWidth(R.drawable.fig_personal_homepage_default_bg)
                .setMaxHeight(R.drawable.fig_personal_homepage_default_bg)
                .build()
    }
}
