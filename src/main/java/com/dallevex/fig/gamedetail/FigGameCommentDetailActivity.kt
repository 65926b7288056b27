/*
 * Hosts the game comment detail screen: it reads game, comment and reply IDs and a show-reply flag
 * from the launching intent, hands them to a FigGameDetailCommentFragment as arguments, and
 * reports a page visit carrying the comment ID. onCreate must parse the intent before showFragment
 * and the report, since both read the parsed fields. The system back action and the on-screen back
 * view both just finish the activity.
 */
package com.dallevex.fig.gamedetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.report.FigReportManager
import com.dallevex.fig.report.ReportCommentDetailEventEnum
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figgamecommentdetail/gamecommentdetail")
class FigGameCommentDetailActivity : FigBaseActivity() {
    private var mRootView: ViewGroup? = null
    private var mBackView: View? = null
    private var mTitleView: TextView? = null
    private var mGameId: String? = null//游戏ID
    private var mCommentId: String? = null//评论ID
    private var mCommenReplytId: String? = null//评论回复ID
    private var mShowReply: Boolean = false//是否显示回复

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_game_detail_comment_activity)
        setTranslucentStatus()
        initView()
        parseIntent()
        showFragment()
        // Sent on each creation, including recreation, with comment_id null when the intent lacks
        // that extra.
        FigReportManager.reportEvent(FigReportEvent.newEvent(ReportCommentDetailEventEnum.PAGE_DETAIL_VISIT.figReportEntity)
            .addProperty("comment_id", mCommentId))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        exit()
    }

    /**
     * Only refreshes the fields and the activity's intent; the fragment already shown keeps the
     * arguments it was built with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent()
    }

    private fun initView() {
        mRootView = findViewById(R.id.game_detail)
        mBackView = findViewById(R.id.back_btn)
        mBackView?.setOnClickListener { view -> exit() }
        mTitleView = findViewById(R.id.tv_fig_game_detail_comment_title)
    }

    private fun exit() {
        finish()
    }

    private fun parseIntent() {
        // Absent extras become null, and show_reply defaults to false.
        mGameId = intent.getStringExtra("game_id")
        mCommentId = intent.getStringExtra("comment_id")
        mCommenReplytId = intent.getStringExtra("comment_reply_id")
        mShowReply = intent.getBooleanExtra("show_reply", false)
    }

    private fun showFragment() {
        // Looking up by tag reuses a fragment the manager restored after recreation instead of
        // adding a second copy; only a newly made fragment receives arguments.
        var fragment = supportFragmentManager.findFragmentByTag("FigGameDetailCommentFragment")
        if (fragment == null) {
            fragment = FigGameDetailCommentFragment()
            val args = Bundle()
            args.putString("game_id", mGameId)
            args.putString("comment_id", mCommentId)
            args.putString("comment_reply_id", mCommenReplytId)
            args.putBoolean("show_reply", mShowReply)
            fragment.arguments = args
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.fig_game_detail_container, fragment, "FigGameDetailCommentFragment")
        }
        // Runs synchronously, so the fragment is attached before onCreate returns, and does not
        // throw if state was already saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }
}
