/*
 * Shows a settings screen with three options for night mode (light, dark or follow the system) and
 * stores the choice as an integer preference. onCreate reads the stored mode and marks the
 * matching option as selected. onClick first applies a double-click guard and ignores a tap on the
 * option already selected. Otherwise it moves the selection, stores the new mode, sets it as
 * AppCompat's default night mode and calls onFigNightModeChanged. That method repaints this screen
 * by hand for light or dark, and recreates every other activity held in BaseApp.gStack. While the
 * screen is open, the selected flags on the three option views are the only record of the current
 * choice.
 */
package com.duowan.kiwi.figsetting

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.preference.IntegerPreference
import com.duowan.biz.util.DoubleClickDefender
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.model.util.DarkModeHelper
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figsetting/dark_mode")
class FigDarkModeActivity : FigBaseActivity(), View.OnClickListener {
    private val CREF_TAG = "\u6697\u9ed1\u6a21\u5f0f\u5f00\u5173"
    /**
     * MODE_NIGHT_YES is passed as the preference's default, so a first visit shows dark selected.
     * The key comes from buildSpKey.
     */
    private val mDarkModePreferences: IntegerPreference = IntegerPreference(AppCompatDelegate.MODE_NIGHT_YES, buildSpKey())

    /**
     * Views are looked up in onCreate. They are nullable so the repaint methods can skip any view
     * the layout lacks.
     */
    private var mLightModeView: TextView? = null
    private var mDarkModeView: TextView? = null
    private var mFollowSystemView: TextView? = null
    private var mBgLayout: View? = null
    private var mRootLayout: View? = null
    private var mActionBar: View? = null
    private var mActionBarTitleView: TextView? = null
    private var mActionBarBackView: ImageView? = null
    private var mActionBarDivider: View? = null
    private var mDivider1: View? = null
    private var mDivider2: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_dark_mode_layout)
        mRootLayout = findViewById(R.id.root_layout)
        mDarkModeView = findViewById(R.id.tv_fig_setting_radio_btn_dark_mode)
        mLightModeView = findViewById(R.id.tv_fig_setting_radio_btn_light_mode)
        mFollowSystemView = findViewById(R.id.tv_fig_setting_radio_btn_follow_system)
        mBgLayout = findViewById(R.id.layout_fig_setting_dark_mode_bg)
        mActionBar = findViewById(R.id.layout_fig_setting_bar)
        mActionBarTitleView = findViewById(R.id.tv_fig_setting_dark_mode_title)
        mActionBarBackView = findViewById(R.id.fig_setting_back)
        mDivider1 = findViewById(R.id.divider1)
        mDivider2 = findViewById(R.id.divider2)
        // Only the selection state is restored here. Neither repaint method is called, so colors
        // are whatever the layout and the applied theme give.
        val mode = mDarkModePreferences.get()
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                mLightModeView?.isSelected = true
                mDarkModeView?.isSelected = false
                mFollowSystemView?.isSelected = false
            }
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                mLightModeView?.isSelected = false
                mDarkModeView?.isSelected = false
                mFollowSystemView?.isSelected = true
            }
            // MODE_NIGHT_AUTO_TIME is shown as dark because the screen has no option for it. Any
            // other stored value falls to else and leaves all three options unselected, so a tap
            // on any of them then passes the already-selected check.
            AppCompatDelegate.MODE_NIGHT_AUTO_TIME, AppCompatDelegate.MODE_NIGHT_YES -> {
                mLightModeView?.isSelected = false
                mDarkModeView?.isSelected = true
                mFollowSystemView?.isSelected = false
            }
            else -> {
            }
        }
        mLightModeView?.setOnClickListener(this)
        mDarkModeView?.setOnClickListener(this)
        mFollowSystemView?.setOnClickListener(this)
        // The back arrow only closes this screen; the mode already chosen stays stored and
        // applied.
        findViewById<View>(R.id.fig_setting_back)?.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View) {
        // When checkDoubleClick(300) reports a repeated tap, the click is dropped before any
        // selection changes. This keeps quick double taps from triggering two rounds of activity
        // recreation.
        if (DoubleClickDefender.checkDoubleClick(300)) {
            return
        }
        when (v.id) {
            R.id.tv_fig_setting_radio_btn_light_mode -> {
                // A tap on the option already selected returns early, so the preference is not
                // rewritten and no activity is recreated.
                if (mLightModeView!!.isSelected) {
                    return
                }
                mLightModeView!!.isSelected = true
                mDarkModeView!!.isSelected = false
                mFollowSystemView!!.isSelected = false
                // The steps run in a fixed order: store the mode so onCreate restores it next
                // time, set it as AppCompat's process-wide default night mode, then update this
                // screen and the others. The dark and follow-system branches use the same order.
                mDarkModePreferences.set(AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                onFigNightModeChanged(AppCompatDelegate.MODE_NIGHT_NO)
            }
            R.id.tv_fig_setting_radio_btn_dark_mode -> {
                if (mDarkModeView!!.isSelected) {
                    return
                }
                mLightModeView!!.isSelected = false
                mDarkModeView!!.isSelected = true
                mFollowSystemView!!.isSelected = false
                mDarkModePreferences.set(AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                onFigNightModeChanged(AppCompatDelegate.MODE_NIGHT_YES)
            }
            R.id.tv_fig_setting_radio_btn_follow_system -> {
                if (mFollowSystemView!!.isSelected) {
                    return
                }
                mLightModeView!!.isSelected = false
                mDarkModeView!!.isSelected = false
                mFollowSystemView!!.isSelected = true
                // Following the system has no repaint of its own in onFigNightModeChanged, so only
                // the other activities change.
                mDarkModePreferences.set(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                onFigNightModeChanged(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            else -> {
            }
        }
    }

    /**
     * mode is one of the three AppCompatDelegate constants set in onClick. For MODE_NIGHT_NO or
     * MODE_NIGHT_YES this screen is repainted by hand rather than recreated, so it stays open
     * without a restart. MODE_NIGHT_FOLLOW_SYSTEM matches neither branch.
     */
    private fun onFigNightModeChanged(mode: Int) {
        DarkModeHelper.isDarkMode()
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> updateSelfToLight()
            AppCompatDelegate.MODE_NIGHT_YES -> updateSelfToDark()
        }
        // Recreate every other live activity so it picks up the new theme
        for (activity in BaseApp.gStack.getActivities()) {
            // Each entry is a reference whose get() may return null once its activity is gone;
            // those entries and this screen itself are skipped. For example, with three live
            // activities including this one, two are recreated.
            if (activity.get() === this || activity.get() == null) {
                continue
            }
            activity.get()!!.recreate()
        }
    }

    /**
     * Each view is null-checked because the lookups in onCreate may return null; a missing view is
     * simply left unchanged.
     */
    private fun updateSelfToDark() {
        if (mRootLayout != null) {
            mRootLayout!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_white_color_night))
        }
        if (mBgLayout != null) {
            mBgLayout!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_grey_color_night))
        }
        if (mActionBar != null) {
            mActionBar!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_white_color_night))
        }
        if (mActionBarTitleView != null) {
            mActionBarTitleView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_night))
        }
        if (mLightModeView != null) {
            mLightModeView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_night))
        }
        if (mDarkModeView != null) {
            mDarkModeView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_night))
        }
        if (mFollowSystemView != null) {
            mFollowSystemView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_night))
        }
        if (mActionBarBackView != null) {
            mActionBarBackView!!.setImageResource(R.drawable.ic_action_bar_back_white)
        }
        if (mActionBarDivider != null) {
            mActionBarDivider!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_night))
        }
        if (mDivider1 != null) {
            mDivider1!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_night))
        }
        if (mDivider2 != null) {
            mDivider2!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_night))
        }

        // This block runs only above API level M. It stops the translucent status bar, lets the
        // window draw the bar backgrounds and paints the status bar with the night page color. It
        // then resets systemUiVisibility to VISIBLE, which clears the light-status-bar flag so the
        // status icons draw light on the dark bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window.navigationBarColor = resources.getColor(R.color.transparent)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.fig_page_bg_white_color_night)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        // This runs after the block above on every API level from LOLLIPOP up, so its navigation
        // bar color is the one that remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = resources.getColor(com.dallevex.fig.ui.R.color.fig_page_bg_white_color_night)
        }
    }

    /**
     * Mirrors updateSelfToDark with the day colors and the black back arrow, using the same null
     * checks and the same order of system-bar steps.
     */
    private fun updateSelfToLight() {
        if (mRootLayout != null) {
            mRootLayout!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_grey_color_day))
        }
        if (mBgLayout != null) {
            mBgLayout!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_white_color_day))
        }
        if (mActionBar != null) {
            mActionBar!!.setBackgroundColor(resources.getColor(R.color.fig_page_bg_white_color_day))
        }
        if (mActionBarTitleView != null) {
            mActionBarTitleView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_day))
        }
        if (mLightModeView != null) {
            mLightModeView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_day))
        }
        if (mDarkModeView != null) {
            mDarkModeView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_day))
        }
        if (mFollowSystemView != null) {
            mFollowSystemView!!.setTextColor(resources.getColor(R.color.fig_text_black1_color_day))
        }
        if (mActionBarBackView != null) {
            mActionBarBackView!!.setImageResource(R.drawable.ic_action_bar_back_black)
        }
        if (mActionBarDivider != null) {
            mActionBarDivider!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_day))
        }
        if (mDivider1 != null) {
            mDivider1!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_day))
        }
        if (mDivider2 != null) {
            mDivider2!!.setBackgroundColor(resources.getColor(R.color.fig_divider_line_color_day))
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window.navigationBarColor = resources.getColor(R.color.page_bg_white_color)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.fig_page_bg_white_color_day)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status icons so they stay visible on
            // the light status bar. Assigning it replaces any other visibility flags.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = resources.getColor(com.dallevex.fig.ui.R.color.fig_page_bg_white_color_day)
        }
    }

    /**
     * Builds the preference key: "debugdarkMode" when ArkValue.isTestEnv() is true, otherwise
     * "darkMode", so test and normal environments keep separate stored modes. The method reads no
     * instance state, which lets it run during the initialization of mDarkModePreferences.
     */
    private fun buildSpKey(): String {
        var key = ""
        if (ArkValue.isTestEnv()) {
            key += "debug"
        }
        key += "darkMode"
        return key
    }


}
