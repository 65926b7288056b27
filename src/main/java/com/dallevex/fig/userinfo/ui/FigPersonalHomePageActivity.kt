/*
 * Hosts the personal home page route: reads a uid from the intent, adds
 * FigPersonalHomePageFragment for it, and overlays back and share buttons pushed below the status
 * bar. The activity is registered on the ArkUtils event bus from onCreate to onDestroy, and
 * ToolBarEvent messages switch the button icons between white and regular variants.
 */
package com.dallevex.fig.userinfo.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.system.SystemUiUtils
import com.fig.userinfo.impl.R
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.userinfo.base.ToolBarEvent
import com.dallevex.fig.userinfo.impl.FigUserShareComponent
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@RouterPath(value = "figuserinfo/personalhomepage")
public class FigPersonalHomePageActivity : FigBaseActivity() {
    /**
     * Defaults to the logged-in user's uid; getIntentData overwrites it before the fragment is
     * created.
     */
    var uid: Long = WupHelper.getUserId().lUid
    var backBtn: ImageView? = null
    var shareBtn: ImageView? = null

    /**
     * A missing "uid" extra falls back to the current user's uid, so the page shows the viewer's
     * own profile.
     */
    private fun getIntentData() {
        uid = intent.getLongExtra("uid", WupHelper.getUserId().lUid)
    }

    /**
     * Reuses the fragment found by tag if one exists, showing it if added, otherwise adds a new
     * one carrying the uid.
     */
    private fun showFragment() {
        var homePageFrag = supportFragmentManager.findFragmentByTag("FigPersonalHomePageFragment")
        if (homePageFrag == null) {
            homePageFrag = FigPersonalHomePageFragment()
            val bundle = Bundle()
            bundle.putLong("uid", uid)
            homePageFrag.arguments = bundle
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (homePageFrag.isAdded) {
            transaction.show(homePageFrag)
        } else {
            transaction.add(R.id.fig_special_subject_container, homePageFrag, "FigPersonalHomePageFragment")
        }
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // buttons below are set up.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArkUtils.register(this)
        // Must run before showFragment, because the fragment's bundle is built from uid.
        getIntentData()
        setContentView(R.layout.fig_personal_homepage_activity)
        setTranslucentStatus()
        showFragment()
        backBtn = findViewById<ImageView>(R.id.back_btn)
        shareBtn = findViewById<ImageView>(R.id.share_btn)
        backBtn?.setOnClickListener {
            onBackPressed();
        }
        shareBtn?.setOnClickListener{
            FigUserShareComponent.showUserShareDialog(this, uid)
            FigUserInfoReport.reportShareUserInfo()
        }
        // The casts assume both buttons sit in a FrameLayout; each top margin is set to the status
        // bar height so the buttons clear it.
        var lp = backBtn?.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = SystemUiUtils.getStatusBarHeight()
        backBtn?.layoutParams = lp

        lp = shareBtn?.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = SystemUiUtils.getStatusBarHeight()
        shareBtn?.layoutParams = lp
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    /**
     * 是否采用沉浸式模式
     */
    override fun useImmersionMode(): Boolean {
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun setToolBarLeftAndRightIcon(toolBarEvent : ToolBarEvent){
        // When the toolbar is hidden the white icons are used, and the regular icons when it is
        // visible.
        if(!toolBarEvent.visible){
            backBtn?.setImageResource(R.drawable.fig_personal_homepage_back_icon_white)
            shareBtn?.setImageResource(R.drawable.fig_personal_homepage_toolbar_share_white)
        }else{
            backBtn?.setImageResource(R.drawable.fig_base_back_icon)
            shareBtn?.setImageResource(R.drawable.fig_personal_homepage_toolbar_share)
        }
    }

}
