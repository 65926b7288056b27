/*
 * Hosts the play-time detail screen: it inflates the layout, makes the status bar translucent,
 * attaches the one list fragment, sends the back button to onBackPressed and reports that the
 * record screen was shown.
 */
package com.dallevex.fig.home.playtime

import android.os.Bundle
import android.view.View
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.dallevex.fig.home.report.FigReportConst
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "playdetail/")
class FigPlayTimeDetailActivity : FigGamingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_play_time_detail_layout)
        // 设置透明态
        setTranslucentStatus()
        showFragment()
        findViewById<View>(R.id.back_btn).setOnClickListener({ onBackPressed() })
        FigReportConst.reportShowGameRecordFragment()
    }

    private fun showFragment() {
        // An instance the fragment manager already holds under this tag is reused, so a recreated
        // activity does not stack a second list on top.
        val fragment = supportFragmentManager.findFragmentByTag(FigPlayTimeDetailFragment.TAG)
            ?: FigPlayTimeDetailFragment()
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fig_play_time_detail_content_layout, fragment, FigPlayTimeDetailFragment.TAG)
        }
        // Runs the transaction at once, and does not throw if the state is already saved.
        transaction.commitNowAllowingStateLoss()
    }

}
