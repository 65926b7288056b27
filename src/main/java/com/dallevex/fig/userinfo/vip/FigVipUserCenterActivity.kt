/*
 * Shows the VIP center web page inside a web fragment and adjusts it from the activity. onCreate
 * builds the fragment for either a test or a live URL, or finds the existing one again after
 * recreation. The result is stored in mWebFragment, which onBackPressed and onResume both read. A
 * back press first broadcasts a refresh action, then steps back through the web history or
 * finishes. Each resume appends a fixed suffix to the web view's user agent.
 */
package com.dallevex.fig.userinfo.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.duowan.ark.ArkValue
import com.duowan.biz.wup.WupHelper
import com.fig.userinfo.impl.R
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.hybrid.webview.HYWebView
import com.dallevex.hybrid.webview.fragment.HYWebFragment
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.hybrid.webview.utils.WebLog
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figvip/vipcenter")
class FigVipUserCenterActivity : FigBaseActivity() {

    companion object {
        const val TAG = "FigVipUserCenterActivity"
        const val VIP_CENTER_WEB_TAG = "vip_center_web_tag"
        @JvmField
        val URL = if (ArkValue.isTestEnv()) "http://test-m.example/vip.html" else "https://m.example/vip.html"
        @JvmField
        val USER_AGENT = " yowa(${WupHelper.getUserId().sHuYaUA})"
    }

    @JvmField
    var mWebFragment: HYWebFragment? = null

    private fun hideSoftInputIfNeed(webView: HYWebView?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing without a web view; the window token is taken from the web view itself.
        webView?.let {
            WebLog.debug(TAG, "onHideSoftInput")
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun updateGameViewUI() {
        val intent = Intent()
        intent.action = "com.dallevex.fig.gamingroom.refreshgameview"
        // Sent on every back press, before deciding between web history and finishing.
        sendBroadcast(intent)
    }

    override fun onBackPressed() {
        updateGameViewUI()
        try {
            // Three outcomes: history exists, so hide the keyboard and go back one page; no
            // history, so finish; no fragment or web view, so the elvis branch finishes. Any
            // exception falls back to the default back handling.
            mWebFragment?.webView?.let {
                if (it.canGoBack()) {
                    hideSoftInputIfNeed(it)
                    it.goBack()
                } else {
                    finish()
                }
            } ?: finish()
        } catch (e: Exception) {
            WebLog.error(TAG, e)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromGamePage = intent.getIntExtra("from_game_page", 0)
        // Example: extra missing or 0 gives the plain URL; any other value, such as 2, gives URL
        // plus "?from_game_page=1".
        val url = if (fromGamePage == 0) URL else "$URL?from_game_page=1"
        setContentView(R.layout.fig_activity_vip_user_center)
        // The fragment is added only on a fresh start; after recreation the framework restores it,
        // so it is found again by VIP_CENTER_WEB_TAG rather than added a second time.
        if (savedInstanceState == null) {
            mWebFragment = HYWebRouter.createFragmentWithUrl(url, HYWebRouterParamBuilder()
                    .showActionBar(false)
                    .build())
            // commitAllowingStateLoss does not throw if state was already saved, but the add may
            // then be lost.
            fragmentManager.beginTransaction().add(R.id.fig_vip_center_fragment_web, mWebFragment!!, VIP_CENTER_WEB_TAG).commitAllowingStateLoss()
        } else {
            mWebFragment = fragmentManager.findFragmentByTag(VIP_CENTER_WEB_TAG) as? HYWebFragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Appends USER_AGENT to the user agent the web view currently reports, unless already present.
        val userAgentString = mWebFragment?.webView?.settings?.userAgentString
        // The contains check stops the suffix from being appended again on every resume.
        if (userAgentString != null && !userAgentString.contains(USER_AGENT)) {
            mWebFragment?.webView?.settings?.userAgentString = userAgentString + USER_AGENT
        }
    }
}
