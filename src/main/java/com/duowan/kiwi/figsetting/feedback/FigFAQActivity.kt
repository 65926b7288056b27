/*
 * Opens the fixed FAQ page inside a hybrid web fragment, with a back button that closes the
 * activity. onCreate sets the layout and translucent status, then calls init. init looks up views
 * in that layout, so it must run after setContentView. It adds the fragment into the layout's
 * container with the web action bar hidden.
 */
package com.duowan.kiwi.figsetting.feedback

import android.os.Bundle
import android.view.View

import com.duowan.kiwi.figsetting.R
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figsetting/faq")
class FigFAQActivity : FigGamingBaseActivity() {

    companion object {
        const val URL = "https://help.example/faq.html"
    }

    fun init() {
        findViewById<View>(R.id.fig_faq_back).setOnClickListener {
            finish()
        }
        val hyWebRouterParam = HYWebRouterParamBuilder()
                .showActionBar(false)
                .build()
        val hybridWebFragment = HYWebRouter.createFragmentWithUrl(URL, hyWebRouterParam)
        // If state is already saved, the commit still goes through, and the fragment may be
        // missing after a restore.
        fragmentManager.beginTransaction().add(R.id.fig_fragment_web, hybridWebFragment)
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_faq_layout)
        setTranslucentStatus()
        init()
    }
}
