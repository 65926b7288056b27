/*
 * Hosts the message notice list. The activity, reachable through the router path
 * figmessagelist/messagenoticelist, reads game_id and comment_id from its intent and passes them
 * as arguments to one FigMessageNoticeListFragment placed in fig_message_notice_container.
 * onCreate must set the content view before initView looks up views, and must parse the intent
 * before showFragment builds the arguments. Both the system back button and the back view simply
 * finish the activity.
 */
package com.dallevex.fig.home.message

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.home.R
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figmessagelist/messagenoticelist")
class FigMessageNoticeListActivity : FigBaseActivity() {

    /**
     * Filled by parseIntent; when the intent lacks an extra this stays null and is passed on as a
     * null argument.
     */
    private var mGameId: String? = null
    private var mCommentId: String? = null

    @JvmField
    var mRootView: ViewGroup? = null;

    @JvmField
    var mBackView: View? = null;

    @JvmField
    var mTitleView: TextView? = null;

    private fun exit() {
        finish()
    }

    private fun initView() {
        mRootView = findViewById(R.id.layout_fig_homepage_root_view)
        mBackView = findViewById(R.id.back_btn)
        mBackView?.setOnClickListener {
            exit()
        }
        mTitleView = findViewById(R.id.tv_fig_homepage_message_notice_title)
    }

    private fun parseIntent() {
        mGameId = intent.getStringExtra("game_id");
        mCommentId = intent.getStringExtra("comment_id");
    }

    private fun showFragment() {
        // Reusing the tagged fragment keeps a restored instance after recreation instead of
        // stacking a second copy; only a newly created one gets the current ids as arguments.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("FigMessageNoticeListFragment")
        if (fragment == null) {
            fragment = FigMessageNoticeListFragment()
            val bundle = Bundle()
            bundle.putString("game_id", mGameId);
            bundle.putString("comment_id", mCommentId);
            fragment.setArguments(bundle)
        }
        supportFragmentManager.beginTransaction().apply {
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.fig_message_notice_container, fragment, "FigMessageNoticeListFragment")
            }
        }.commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_message_notice_list_activity)
        setTranslucentStatus()
        initView()
        parseIntent()
        showFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        exit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one parseIntent reads; the new ids update the fields
        // only, and an existing fragment keeps the arguments it was created with.
        setIntent(intent)
        parseIntent();
    }
}
