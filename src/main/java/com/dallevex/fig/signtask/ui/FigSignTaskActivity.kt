/*
 * Hosts a task web page in a HYWebFragment and reloads its data when a task report finishes.
 * onCreate adds the web fragment under TASK_WEB_TAG on a fresh start, or finds it again by tag
 * after a restore. reportSuccess arrives on the main thread through ArkUtils' event bus. If the
 * activity is in front it refreshes after 400 ms; otherwise it sets mDelayRefresh, which the next
 * onResume acts on. mIsFront is true from onResume until onPause.
 */
package com.dallevex.fig.signtask.ui

import android.os.Bundle
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.api.ISignTaskModule
import com.dallevex.fig.signtask.report.FigTaskReport
import com.dallevex.hybrid.webview.fragment.HYWebFragment
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.net.URLEncoder

@RouterPath(value = "figsign/signtask")
class FigSignTaskActivity : FigGamingBaseActivity() {
    /**
     * Can be null after a restore; updateTaskList then looks the fragment up by tag again.
     */
    @JvmField
    var mWebFragment: HYWebFragment? = null
    /**
     * Set by a report that arrives while paused; onResume clears it and refreshes.
     */
    @JvmField
    var mDelayRefresh = false
    @JvmField
    var mIsFront = false

    companion object {
        const val TAG = "FigSignTaskActivity"

        /**
         * Chosen once when the class loads, from ArkValue.isTestEnv(); each URL already has a
         * query, so onCreate adds parameters with "&".
         */
        @JvmField
        val URL = if (ArkValue.isTestEnv()) {
            "http://test-m.app.example/task.html?from=adr"
        } else {
            "https://m.app.example/task.html?from=adr"
        }

        /**
         * The leading space keeps this marker apart from the text of the existing user agent.
         */
        const val USER_AGENT = " yowa"

        const val TASK_WEB_TAG: String = "task_web_tag"
    }

    /**
     * Calls the page's refreshData() through a javascript: URL; if neither the field nor the tag
     * lookup gives a HYWebFragment, nothing happens.
     */
    private fun updateTaskList() {
        val fragment = mWebFragment
        if (fragment != null) {
            fragment.loadUrl("javascript:refreshData()")
        } else {
            val temp = fragmentManager.findFragmentByTag(TASK_WEB_TAG)
            if (temp is HYWebFragment) {
                mWebFragment = temp
                temp.loadUrl("javascript:refreshData()")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_sign_layout)
        setTranslucentStatus()
        // On a restore the framework re-adds the tagged fragment itself, so adding it again here
        // would create a duplicate.
        if (savedInstanceState == null) {
            //进入任务页面
            FigTaskReport.reportEnterTaskWeb()
            // The UA string is URL-encoded as UTF-8, so its spaces and slashes stay inside one
            // "ua" query value.
            mWebFragment =
                HYWebRouter.createFragmentWithUrl(URL + "&ua=" + URLEncoder.encode(WupHelper.getHuYaUA(), "UTF-8"), HYWebRouterParamBuilder().showActionBar(false).build())
            fragmentManager.beginTransaction().add(R.id.fig_fragment_web, mWebFragment, TASK_WEB_TAG).commitAllowingStateLoss()
        } else {
            mWebFragment = fragmentManager.findFragmentByTag(TASK_WEB_TAG) as? HYWebFragment
        }
        findViewById<View>(R.id.fig_task_back).setOnClickListener {
            finish()
        }
        // Registration makes reportSuccess receive events; onDestroy undoes it.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        mIsFront = false
    }

    override fun onResume() {
        super.onResume()
        mIsFront = true
        ServiceCenter.getService(ISignTaskComponent::class.java).module.checkClip()
        if (mDelayRefresh) {
            mDelayRefresh = false
            updateTaskList()
        }
        // With no web view, the final assignment is skipped by the safe calls; otherwise an agent
        // such as "X" becomes "X" followed by USER_AGENT.
        val oriUa = mWebFragment?.webView?.settings?.userAgentString
        // the marker is appended once, not again on every resume
        if (oriUa?.endsWith(USER_AGENT) != true) {
            val newUa = "$oriUa$USER_AGENT"
            mWebFragment?.webView?.settings?.userAgentString = newUa
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun reportSuccess(reportDone: ISignTaskModule.TaskReportDone?) {
        // In front: the refresh is posted 400 ms later on the main thread; paused: it waits for
        // onResume.
        if (mIsFront) {
            BaseApp.runOnMainThreadDelayed({
                updateTaskList()
            }, 400)
        } else {
            mDelayRefresh = true
        }
    }
}
