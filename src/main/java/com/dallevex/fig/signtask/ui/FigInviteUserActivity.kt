/*
 * Hosts a web page, routed under figsign/invite, inside a full-screen activity. onCreate picks the
 * page from the intent's url extra, or builds the default invite address from the test or live
 * base, the URL-encoded agent string and the channel name. A fresh start logs an entry event and
 * adds a web fragment without an action bar under INVITE_WEB_TAG. A recreated activity only looks
 * that fragment up again, and onResume adds USER_AGENT to the web view's agent string.
 */
package com.dallevex.fig.signtask.ui

import android.os.Bundle
import com.duowan.ark.ArkValue
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.report.FigTaskReport
import com.dallevex.hybrid.webview.fragment.HYWebFragment
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.draviria.krouter.annotation.RouterPath
import java.net.URLEncoder

@RouterPath(value = "figsign/invite")
class FigInviteUserActivity : FigBaseActivity() {
    companion object {
        private val URL = if (ArkValue.isTestEnv()) "http://test-m.example/invite.html?from=adr" else "https://m.example/invite.html?from=adr"
        private const val USER_AGENT = " yowa"
        private const val TAG = "FigInviteUserActivity"
        private const val INVITE_WEB_TAG = "invite_web_tag"
    }

    private var mWebFragment: HYWebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        // The page to load: the requested url, or the default invite page.
        val pageUrl = if (url.isNullOrEmpty()) {
            URL + "&ua=${URLEncoder.encode(WupHelper.getHuYaUA(), "UTF-8")}&rso=${ArkValue.channelName()}"
        } else {
            url
        }
        setContentView(R.layout.activity_fig_invite_user)

        if (savedInstanceState == null) {
            // Runs only on a first start, so a recreated activity neither logs the entry again nor
            // adds a second web fragment.
            FigTaskReport.reportEnterTaskWeb()
            val url = pageUrl
            mWebFragment = HYWebRouter.createFragmentWithUrl(url, HYWebRouterParamBuilder().showActionBar(false).build())

            fragmentManager.beginTransaction()
                .add(R.id.fig_invite_fragment_web, mWebFragment, INVITE_WEB_TAG)
                .commitAllowingStateLoss()
        } else {
            // After recreation the fragment manager already holds the earlier fragment, which is
            // found again by its tag.
            mWebFragment = fragmentManager.findFragmentByTag(INVITE_WEB_TAG) as? HYWebFragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Appends the leading-space suffix once to the agent the web view currently reports.
        // Nothing changes while the fragment or its web view is null.
        val userAgent = mWebFragment?.webView?.settings?.userAgentString ?: return
        if (!userAgent.endsWith(USER_AGENT)) {
            mWebFragment?.webView?.settings?.userAgentString = userAgent + USER_AGENT
        }
    }
}
