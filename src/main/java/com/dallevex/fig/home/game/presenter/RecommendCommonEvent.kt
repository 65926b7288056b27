/*
 * Sends a tap on a recommendation card to the route held in actionUrl, using KRouter. Keys other
 * than the common-recommend key do nothing. Binding is empty, and every callback returns true.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.component.FigRecommendCommonComponent
import com.draviria.krouter.KRouter

class RecommendCommonEvent(private val actionUrl : String) : FigRecommendCommonComponent.Event() {
    override fun onBindViewHolder(componentPosition: Int) {
    }

    override fun clickCallback(
        activity: Activity?,
        view: View,
        viewKey: String?,
        bundle: Bundle,
        componentPosition: Int
    ): Boolean {
        if (viewKey == "FigRecommendCommonComponent-RECOMMEND_COMMON") {
            // Navigation uses the application context from BaseApp rather than the activity passed
            // in. The route is therefore followed even when the activity argument is null.
            KRouter.build(actionUrl).navigate(BaseApp.gContext)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        return true
    }
}
