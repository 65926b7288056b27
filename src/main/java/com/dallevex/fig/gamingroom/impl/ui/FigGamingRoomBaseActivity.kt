/*
 * Base activity giving gaming room screens one helper for a transparent, edge-to-edge status bar.
 * The helper keeps the existing visibility flags and picks the status bar icon shade from
 * DarkModeHelper. It then adds layout flags so content is drawn under the status bar. Optionally
 * it adjusts the root child of the content view, and any exception is logged rather than thrown.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dallevex.fig.model.util.DarkModeHelper
import com.dallevex.fig.gamingroom.log.FigLogManager

open class FigGamingRoomBaseActivity : AppCompatActivity(){
    /**
     * 设置沉浸式状态栏
     */
    fun setTranslucentStatus(paddingTop: Boolean = true, setFitsSystemWindows: Boolean = false) {
        try {
            val window: Window = window
            // Without this flag the window does not draw the bar background, and the transparent
            // colour below would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val oldVis = window.decorView.systemUiVisibility
            // In dark mode the light-status-bar bit is cleared so icons turn light; otherwise it
            // is set for dark icons on light content.
            val newVis = if (DarkModeHelper.isDarkMode()) {
                oldVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                oldVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // OR-ing onto newVis keeps every flag already on the decor view, such as immersive
            // bits set earlier.
            window.decorView.systemUiVisibility = newVis or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val mContentView = findViewById<ViewGroup>(android.R.id.content)
            // Child 0 of android.R.id.content is the view inflated by setContentView, so this
            // needs to run after it.
            val mChildView: ViewGroup? = mContentView.getChildAt(0) as ViewGroup
            if (mChildView != null) {
                if (paddingTop) {
                    mChildView.clipToPadding = true
                }
                if (setFitsSystemWindows){
                    mChildView.fitsSystemWindows = true
                }
            }
        } catch (e: Exception) {
            FigLogManager.error("FigGamingRoomBaseActivity", "setTranslucentStatus failed, ", e)
        }
    }
}
