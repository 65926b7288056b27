/*
 * Base activity that styles the status and navigation bars and tracks whether instance state has
 * been saved. onStart picks dark or light status bar styling from useDarkStatusBarMode and
 * DarkModeHelper, then applies it according to the code that StatusBarUtil.StatusBarLightMode
 * returns. mHasStateSaved is set in onSaveInstanceState and cleared in onResume and
 * onRestoreInstanceState, and both hasStateSaved and onBackPressed read it. hideSystemUI sets
 * mHideSystemUI so that regaining window focus applies full-screen again, and showSystemUI clears
 * it.
 */
package com.dallevex.fig.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.duowan.PermissionDialogFragment
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.system.StatusBarUtil
import com.duowan.kiwi.ui.fagment.DialogFragmentSaveStateListener
import com.dallevex.fig.model.util.DarkModeHelper
import com.dallevex.fig.ui.R

open class FigBaseActivity : AppCompatActivity(), DialogFragmentSaveStateListener {

    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState; it is
     * public and writable, so code outside this class can change it too.
     */
    var mHasStateSaved = false
    /**
     * Set only after hideSystemUI has applied its flags without throwing, and read by
     * onWindowFocusChanged.
     */
    private var mHideSystemUI = false

    private fun tryInitialImmersion() {
        if (useImmersionMode()) {
            // Dark styling is used when the subclass asks for it or when DarkModeHelper.isDarkMode()
            // returns true.
            val darkMode = useDarkStatusBarMode() || DarkModeHelper.isDarkMode()
            // Code 1 always recolors the bar and, below Android N, also calls setImmersionMode.
            // Code 2 only calls setImmersionMode. Any other code only recolors. For example,
            // darkMode true with code 2 leads to the single call setImmersionMode(this, true).
            when (StatusBarUtil.StatusBarLightMode(this, darkMode)) {
                1 -> {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this.updateStatusBarColorForM(darkMode)
                    } else {
                        this.updateStatusBarColorForM(darkMode)
                        StatusBarUtil.setImmersionMode(this, darkMode)
                    }
                }
                2 -> {

                    StatusBarUtil.setImmersionMode(this, darkMode)
                }
                else -> {

                    this.updateStatusBarColorForM(darkMode)
                }
            }
        }
    }

    private fun updateStatusBarColorForM(isDark: Boolean) {
        // Below Android M this method changes nothing, so on those versions the other branches
        // rely on StatusBarUtil alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            // 清除原来的flag,添加FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 再设置背景为自定义色
            window.statusBarColor = if (isDark) BaseApp.gContext.getColor(R.color.fig_page_bg_white_color_night) else BaseApp.gContext.getColor(R.color.fig_page_bg_white_color_day)
            var decorViewVis = window.decorView.systemUiVisibility
            decorViewVis = if (isDark) {
                // 清除浅色状态栏标志,状态栏文字以浅色展示
                decorViewVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // 布局背景为白色时,需要将底为白色,字置黑展示.
                decorViewVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.decorView.systemUiVisibility = decorViewVis
        }
    }

    override fun hasStateSaved(): Boolean {
        return mHasStateSaved
    }

    fun hideSystemUI() {
        try {
            KLog.info("FigBaseActivity", "hideSystemUI")
            // Assigns the whole visibility value instead of OR-ing it into the old one, so any
            // light-status-bar bit set earlier is dropped.
            window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
            mHideSystemUI = true
        } catch (e: Exception) {
            KLog.error("FigBaseActivity", "hideSystemUI error ", e)
        }
    }

    override fun onBackPressed() {
        // Once state is saved, finish() is used instead of the default back handling, which can
        // run fragment transactions that are not allowed after state is saved.
        if (!mHasStateSaved) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads the color through this activity's resources, unlike the status bar colors,
            // which are read through BaseApp.gContext.
            window.navigationBarColor = resources.getColor(R.color.page_bg_white_color)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Dismisses the permission dialog before the results are passed on to super.
        PermissionDialogFragment.dismissDialog()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        mHasStateSaved = false
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mHasStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mHasStateSaved = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so styling is applied again each time the activity becomes
        // visible.
        tryInitialImmersion()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        KLog.info("FigBaseActivity", "onWindowFocusChanged hasFocus=%s", hasFocus)
        // The system can drop the hidden-bar flags while focus is away, so they are set again
        // whenever focus returns.
        if (hasFocus && mHideSystemUI) {
            hideSystemUI()
        }
    }

    fun setTranslucentStatus(paddingTop: Boolean = true, setFitsSystemWindows: Boolean = false) {
        try {
            val window = window
            // The text color follows DarkModeHelper only and ignores useDarkStatusBarMode.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            var decorViewVis = window.decorView.systemUiVisibility
            decorViewVis = if (DarkModeHelper.isDarkMode()) {
                // DarkMode
                decorViewVis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // LightMode
                decorViewVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // LAYOUT_FULLSCREEN lets content draw beneath the now transparent status bar.
            decorViewVis = decorViewVis or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.decorView.systemUiVisibility = decorViewVis

            val parent = (findViewById<View>(android.R.id.content) as ViewGroup)
            // If the content view has no child, or its first child is not a ViewGroup, this
            // throws. The catch then logs the error and calls crashIfDebug.
            val parentChild = parent.getChildAt(0) as ViewGroup
            if (paddingTop) {
                // Only clipToPadding is set here, and no padding is added.
                parentChild.clipToPadding = true
            }
            if (setFitsSystemWindows) {
                parentChild.fitsSystemWindows = true
            }
        } catch (e: Exception) {
            KLog.error("FigBaseActivity", "setTranslucentStatus failed, ", e)
            ArkUtils.crashIfDebug("FigBaseActivity", "setTranslucentStatus")
        }

    }

    fun showSystemUI() {
        try {
            KLog.info("FigBaseActivity", "showSystemUI")
            // Uses the default arguments, so clipToPadding is set and fitsSystemWindows is left as
            // it was. mHideSystemUI is cleared even when setTranslucentStatus fails, because that
            // method catches its own errors.
            setTranslucentStatus()
            mHideSystemUI = false
        } catch (e: Exception) {
            KLog.error("FigBaseActivity", "showSystemUI error ", e)
        }
    }

    /**
     * Subclasses override this to force dark status bar styling in tryInitialImmersion, even when
     * DarkModeHelper reports light mode.
     */
    open fun useDarkStatusBarMode() = false

    /**
     * @return use immersion mode.
     */
    open fun useImmersionMode() = true
}
