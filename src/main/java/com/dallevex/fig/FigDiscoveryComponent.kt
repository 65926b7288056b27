/*
 * Opens the discovery screen, and hands views to that screen only while it is the current top
 * activity.
 */
package com.dallevex.fig

import android.app.Activity
import android.content.Intent
import android.view.View

import com.dallevex.fig.discovery.FigDiscoveryActivity
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

object FigDiscoveryComponent {
    fun injectView(view:View?){
        FigLifecycleManager.gStack.topActivity().apply {
            // Skips injection when the top activity is some other screen or is already finishing,
            // so the view is simply dropped.
            if (this is FigDiscoveryActivity
                    && !isFinishing){
               injectView(view) }
        }
    }

    fun startDiscover(activity: Activity){
        activity.startActivity(Intent(activity, FigDiscoveryActivity::class.java))
    }
}
