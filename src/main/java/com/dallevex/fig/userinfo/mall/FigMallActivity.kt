/*
 * Shows a shop web page in an HYWebFragment inside this activity, which is reachable through the
 * router path "figmall/mall". onCreate builds the page URL and either adds a new fragment or,
 * after recreation, finds the restored one by tag. mWebFragment is the shared state that onResume
 * and onBackPressed use. onResume adds a user-agent suffix to its web view. The back key walks the
 * web history before it closes the activity.
 */
package com.dallevex.fig.userinfo.mall

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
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

@RouterPath(value = "figmall/mall")
class FigMallActivity : FigBaseActivity() {
    @JvmField
    var mWebFragment: HYWebFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromHostPage = intent.getStringExtra("from_host_page")
        // An empty or missing "from_host_page" extra leaves URL unchanged; a value such as "home"
        // gives URL + "?from_mall_page=home".
        val url = if (TextUtils.isEmpty(fromHostPage)) URL else "$URL?from_mall_page=$fromHostPage"
        setContentView(R.layout.fig_activity_yowa_mall_buy)
        // After recreation the fragment manager restores the fragment it already added, so adding
        // another would duplicate it.
        if (savedInstanceState == null) {
            mWebFragment = HYWebRouter.createFragmentWithUrl(
                url,
                HYWebRouterParamBuilder()
                    .showActionBar(false)
                    .build()
            )
            fragmentManager.beginTransaction().add(
                R.id.fig_yowa_mall_fragment_web,
                mWebFragment!!, YOWA_MALL_TAG
            ).commitAllowingStateLoss()
        } else {
            // The safe cast leaves mWebFragment null if no fragment has this tag or it has another
            // type, so later calls on it do nothing.
            mWebFragment = fragmentManager.findFragmentByTag(YOWA_MALL_TAG) as? HYWebFragment
        }
    }

    override fun onResume() {
        super.onResume()
        val ua = mWebFragment?.webView?.settings?.userAgentString
        // The endsWith check keeps repeated resumes from appending the suffix more than once.
        if (ua?.endsWith(USER_AGENT) != true) {
            val s = ua + USER_AGENT
            mWebFragment?.webView?.settings?.userAgentString = s
        }
    }

    override fun onBackPressed() {
        try {
            // Stays null when there is no fragment or web view, and the check below then finishes
            // the activity.
            var webView: HYWebView? = null
            mWebFragment?.let {
                it.webView?.let { wv ->
                    webView = wv
                    if (wv.canGoBack()) {
                        hideSoftInputIfNeed(wv)
                        wv.goBack()
                    } else {
                        finish()
                    }
                }
            }
            if (null == webView) {
                finish()
            }
        } catch (e: Exception) {
            // If back handling throws, the error is logged and the default back behaviour runs.
            WebLog.error(TAG, e)
            super.onBackPressed()
        }
    }

    private fun hideSoftInputIfNeed(webView: HYWebView?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        webView?.let {
            WebLog.debug(TAG, "onHideSoftInput")
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    companion object {
        const val TAG = "FigMallActivity"
        const val YOWA_MALL_TAG = "yowa_mall_tag"

        @JvmField
        val URL = if (ArkValue.isTestEnv()) {
            "http://test-m.shop.example/shop.html"
        } else {
            "https://m.shop.example/shop.html"
        }

        @JvmField
        val USER_AGENT = " yowa(${WupHelper.getUserId().sHuYaUA})"
    }
}
