/*
 * Hosts the game detail screen in a FigGameDetailFragment, which receives the launching intent's
 * extras as its arguments, and decides what result to return when the user leaves. Leaving reports
 * RESULT_OK only when this game is the one in the gaming room and that room's status has reached
 * the queue stage or later. It also restarts the sign task chain after a successful comment login
 * and clears the report module's game info on destroy.
 */
package com.dallevex.fig.gamedetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.presenter.FigGameDetailPresenter
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.report.FigReportConst
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figgamedetail/gamedetail")
class FigGameDetailActivity : FigGamingBaseActivity() {
    private var mRootView: ViewGroup? = null
    private var mGameId: String? = null//游戏ID
    private var mGameName: String? = null //游戏名字

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_game_detail_activity)
        setTranslucentStatus()
        initView()
        parseIntent()
        showFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        FigReportConst.clearGameInfo()
        FigReportManager.clearGameInfo()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // In landscape the first back press only switches to portrait; a second press, made in
        // portrait, then leaves through exit.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            exit()
        }
    }

    fun onBackClick(view: View?) {
        exit()
    }

    override fun filterOnActivityResult(): Boolean {
        // Uses Kotlin ==, so a null mGameId matches only a null room game ID.
        return mGameId == FigGamingRoomComponent.gamingRoomUI.gameId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // COMMENT_LOGIN is the request code from FigGameDetailPresenter. Other requests and
        // cancelled logins are ignored here once the base class has handled them.
        if (requestCode == FigGameDetailPresenter.COMMENT_LOGIN && resultCode == Activity.RESULT_OK) {
            ServiceCenter.getService(ISignTaskComponent::class.java).module.executeTaskChain(false)
        }
    }

    private fun initView() {
        mRootView = findViewById(R.id.game_detail)
    }

    private fun exit() {
        val figGamingStatus = FigGamingRoomComponent.getFigGamingStatus();
        // Status keys are compared by order, so any status whose key is at least InQueue's counts.
        // A null status always yields RESULT_CANCELED.
        if (figGamingStatus != null && figGamingStatus.key >= FigGamingStatus.InQueue.key && filterOnActivityResult()) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun parseIntent() {
        // Safe calls leave both fields null when the intent has no extras.
        mGameId = intent.extras?.getString("game_id")
        mGameName = intent.extras?.getString("game_name")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun showFragment() {
        var fragment = supportFragmentManager.findFragmentByTag("FigGameDetailFragment")
        if (fragment == null) {
            fragment = FigGameDetailFragment()
            // Passes the intent's whole extras bundle, so the fragment sees every extra the caller
            // supplied, or null arguments if there were none.
            fragment.arguments = intent.extras
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.fig_game_detail_container, fragment, "FigGameDetailFragment")
        }
        fragmentTransaction.commitNowAllowingStateLoss()
    }
}
