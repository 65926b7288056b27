/*
 * Fills a game-experience list row from a CloudGameUserGameExperienceInfo response. The play count
 * and total play time are shown as text with the number emphasised. Either an empty-state tip or a
 * horizontal adapter list of played games is shown. The line item is built from the view object
 * and event that the base class creates, so updateUserGameExperienceBaseViewObject must run for
 * each new response to refresh what that row shows.
 */
package com.dallevex.fig.userinfo.component

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.duowan.HUYA.CloudGameUserGameExperienceInfo
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamingroom.span.CustomAbsoluteSizeColorSpan
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan
import com.dallevex.fig.userinfo.adapter.FigGameExperienceAdapter
import com.dallevex.fig.userinfo.base.ViewComponentStore
import com.dallevex.fig.userinfo.utils.TimeUtils
import com.raldavex.collections.ListEx

class UserExperienceViewComponentStore : ViewComponentStore<FigPersonGameExperienceComponent.ViewObject, FigPersonGameExperienceComponent.Event>() {

    /**
     * Emphasises the first case-sensitive occurrence of count inside text with a size 16 span and
     * a colour span over the same range; for text "Played 12 games" and count "12" both spans
     * cover indices 7 to 9.
     */
    private fun getSpannableStringBuilder(text: String, count: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(CustomAbsoluteSizeColorSpan(16, true), text.indexOf(count, 0, false), text.indexOf(count, 0, false) + count.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The colour is resolved against the top activity when one exists, otherwise against the
        // application context.
        spannableString.setSpan(CustomForegroundColorSpan(ContextCompat.getColor(BaseApp.gStack.topActivity ?: BaseApp.gContext, R.color.text_black1_color)), text.indexOf(count, 0, false), text.indexOf(count, 0, false) + count.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    override fun createLineItem(): LineItem<*, *> {
        return LineItemBuilder<FigPersonGameExperienceComponent.ViewObject, FigPersonGameExperienceComponent.Event>()
                .setViewType(FigPersonGameExperienceComponent::class.java)
                .setViewObject(viewObject)
                .setLineEvent(lineEvent)
                .build()
    }

    fun updateUserGameExperienceBaseViewObject(response: CloudGameUserGameExperienceInfo, enableEdit: Boolean) {

        viewObject.gameCountParams.setText(
                getSpannableStringBuilder(BaseApp.gContext.getString(
                        R.string.fig_user_experience_play_game_count,
                        response.iPlayGameCount),
                        response.iPlayGameCount.toString()))


        // Elements 0 and 1 of the result are joined with a space for display, and only element 0
        // is emphasised.
        val times = TimeUtils.getTime(response.lTotalGameTime)
        viewObject.gameTimeParams.setText(
                getSpannableStringBuilder(BaseApp.gContext.getString(
                        R.string.fig_user_experience_play_game_time,
                        "${times[0]} ${times[1]}"), times[0])
        )

        // A null or empty play list shows the tip and hides the list; otherwise the reverse
        // happens, and a new adapter replaces the old one with enableEdit passed through.
        if (ListEx.isNullOrEmpty(response.vPlayInfo)) {
            viewObject.gameNullTipParams.setVisibility(View.VISIBLE)
            viewObject.gameListParams.setVisibility(View.GONE)
        } else {
            viewObject.gameNullTipParams.setVisibility(View.GONE)
            viewObject.gameListParams.setVisibility(View.VISIBLE)
            viewObject.gameListParams.horizonSpaceWidth = 4
            viewObject.gameListParams.dividerThickness = 1
            viewObject.gameListParams.adapter = FigGameExperienceAdapter(response.vPlayInfo, enableEdit)
        }
    }


    override fun createViewObject(): FigPersonGameExperienceComponent.ViewObject {
        return FigPersonGameExperienceComponent.ViewObject()
    }

    override fun createLineEvent(): FigPersonGameExperienceComponent.Event {
        return object : FigPersonGameExperienceComponent.Event() {
            /**
             * Returns true for every click without doing anything else.
             */
            override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
    }
}
