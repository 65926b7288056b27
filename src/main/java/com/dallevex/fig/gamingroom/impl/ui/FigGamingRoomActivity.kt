/*
 * Hosts the gaming room screen. onCreate keeps the screen on and adapts to the display cutout. It
 * then locks the orientation from the "fullscreen" extra, inflates the layout and goes immersive.
 * After that it adds the player fragment and the floating view fragment, and only then builds
 * FigGamingRoomStatusModule on the filled container. Later lifecycle callbacks forward to the
 * status module, and the laboratory is started on resume and stopped on pause.
 * mRememberOrientation keeps the last requested orientation so it can be applied again whenever
 * another activity returns a result.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dallevex.fig.floating.permission.RomManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomStatusModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.laboratory.FigLaboratoryModule
import com.dallevex.fig.gamingroom.impl.noviceguidance.FigControlConfigurationDialogFragment
import com.dallevex.fig.gamingroom.impl.noviceguidance.FigNoviceGuidanceDialogFragment
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config

class FigGamingRoomActivity : FigGamingRoomBaseActivity() {

    /**
     * Tag used by the permission and activity-result log calls; other log calls pass their own
     * literal tags.
     */
    val TAG = "FigGamingRoomActivity"

    /**
     * Last value passed to requestRememberOrientation; it stays 0 until onCreate sets it.
     */
    var mRememberOrientation = 0
    /**
     * Becomes true only after hideSystemUI's flag assignment succeeds, and false after
     * showSystemUI.
     */
    var mHideSystemUI = false


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        NotchAdapter.adapterLayoutInDisplayCutoutMode(this, true)
        // The extra defaults to true, so an intent without it gets sensor landscape; only an
        // explicit false gives portrait.
        requestRememberOrientation(if (intent.getBooleanExtra("fullscreen", true)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setContentView(R.layout.fig_gaming_room_activity)
        // Must follow setContentView because the base method reads the content view's first child;
        // paddingTop = false leaves clipToPadding alone.
        setTranslucentStatus(paddingTop = false)
        // hideSystemUI replaces the whole visibility mask, so the light-status-bar bit set just
        // above is overwritten.
        hideSystemUI()
        addPlayer()
        showFragment()
        // Runs after showFragment, whose synchronous commit has already attached the floating
        // fragment to this container.
        FigGamingRoomStatusModule.create(findViewById(R.id.fig_gaming_room_container))
        // A non-null bundle means the system recreated the activity; recovery runs only if startup
        // args survived, otherwise the activity finishes.
        savedInstanceState?.also {
            GameConnectManager.mStartUpArgs?.also {
                FigGamingRoomAbnormalRecovery.recovery(true, false)
            } ?: finish()
        }
        RomManager.getInstance().recordRomInfo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FigLogManager.info("GamingRoomActivity", "onConfigurationChanged getNotchParams")
    }

    private fun addPlayer() {
        FigLogManager.debug("GamingRoomActivity", "addPlayer")
        FigGamingRoomPlayer.addPlayerFragment(supportFragmentManager, R.id.fig_player_holder, 0)
        FigGamingRoomPlayerScaler.setPlayerView(findViewById(R.id.fig_player_holder))
    }

    private fun showFragment() {
        // After recreation the fragment manager may already hold the tagged fragment, so it is
        // reused rather than added twice.
        val fragment = supportFragmentManager.findFragmentByTag("FigGamingRoomFragment") ?: FigGameFloatViewFragment.getInstance(true)
        supportFragmentManager.beginTransaction().run {
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fig_gaming_room_container, fragment, "FigGamingRoomFragment")
            }
            // Commits synchronously so the fragment is attached before the status module is
            // created; allowing state loss avoids the exception a commit after onSaveInstanceState
            // would throw.
            commitNowAllowingStateLoss()
        }
    }

    fun hideSystemUI() {
        // Sticky immersive mode: hide both system bars, lay content out behind them.
        try {
            FigLogManager.info("FigBaseActivity", "hideSystemUI")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
            // Only reached if the assignment above did not throw.
            mHideSystemUI = true
        } catch (e: Exception) {
            FigLogManager.error("FigBaseActivity", "hideSystemUI error ", e)
        }
    }

    /**
     * Brings the status bar back through the base class's setTranslucentStatus with its default
     * arguments.
     */
    private fun showSystemUI() {
        try {
            FigLogManager.info("FigBaseActivity", "showSystemUI")
            // 显示状态栏
            setTranslucentStatus()
            mHideSystemUI = false
        } catch (e: Exception) {
            FigLogManager.error("FigBaseActivity", "showSystemUI error ", e)
        }
    }


    /**
     * Stores the value so onActivityResult can request it again.
     */
    fun requestRememberOrientation(orientation: Int) {
        mRememberOrientation = orientation
        requestedOrientation = orientation
    }

    /**
     * Handled in priority order: close the combo panel, cancel an open config edit, run the panel
     * back action while the game is in the foreground, else return to the game. super is never
     * called, so back never finishes the activity here.
     */
    override fun onBackPressed() {
        if (FigConfigTransfer.isComboPanelVisible()) {
            FigConfigTransfer.onComboPanelBackAction()
        } else if (FigConfigTransfer.isConfigInEdit()) {
            FigConfigTransfer.onConfigEditCancel()
        } else if (FigGamingRoomProcessor.isGameInForeground()) {
            FigConfigTransfer.backPressedPanelAction()
        } else {
            FigGamingRoomComponent.getGamingRoomModule()?.back2Game()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        FigLogManager.info(TAG, "onRequestPermissionsResult")
        // 1001 is the camera request; startLaboratory still applies its own mobile and playing
        // checks.
        if (requestCode == 1001) {
            permissions.firstOrNull()?.let {
                if (it == Manifest.permission.CAMERA && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    startLaboratory()
                }
            }
        } else if (requestCode == 200) {
            FigGamingRoomComponent.getGamingRoomModule()?.queryCloudGameVoiceState()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Paired with startLaboratory in onResume, so the laboratory only runs while the activity is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        FigLaboratoryModule.stopLaboratory()
        FigGamingRoomStatusModule.onPause()
    }

    override fun onStop() {
        super.onStop()
        FigGamingRoomStatusModule.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        FigGamingRoomStatusModule.destroy()
    }

    override fun onResume() {
        super.onResume()
        FigGamingRoomStatusModule.initStatus()
        startLaboratory()

        // For local games at most one guide appears per resume: novice guidance first, then
        // control configuration once the novice key is stored as true.
        if (GameConnectManager.isLocalGame) {
            // Both keys default to false, so a fresh install shows the novice guidance first.
            val hasClick = Config.getInstance(FigLifecycleManager.mContext).getBoolean("FigFirstShowGuidanceKey", false)
            val hasConfigurationClicked = Config.getInstance(FigLifecycleManager.mContext).getBoolean("FigFirstShowControlConfigurationKey", false)
            if (!hasClick) {
                FigNoviceGuidanceDialogFragment.show(this)
            } else if (!hasConfigurationClicked) {
                FigControlConfigurationDialogFragment.show(this)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        FigLogManager.info("GamingRoomActivity", "onWindowFocusChanged hasFocus=%s", hasFocus)
        // Reapplies the immersive flags each time the window regains focus, for example when a
        // dialog closes.
        if (hasFocus) hideSystemUI()
    }

    private fun startLaboratory() {
        // Example: on a non-mobile connection with the player playing it starts; if either check
        // fails, nothing happens.
        if (!GameConnectManager.isMobile() && FigGamingRoomPlayer.isPlaying()) {
            FigLaboratoryModule.startLaboratory()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1888 returning RESULT_OK triggers autoLogin.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            FigLogManager.info(TAG, "onActivityResult 设置账号密码成功")
            FigGamingRoomComponent.getGamingRoomModule()?.autoLogin()
        }
        // Runs after every result, whatever its code, so the locked orientation is requested
        // again.
        requestRememberOrientation(mRememberOrientation)
    }

}
