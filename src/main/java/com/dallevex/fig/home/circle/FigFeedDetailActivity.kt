/*
 * Hosts the detail screen for one feed moment. It reads the moment id and a show-comment flag from
 * the launching intent and passes them to a single FigFeedDetailFragment. It also wires the back
 * and more buttons in the header. While registered on the ArkUtils bus, it keeps the latest moment
 * content posted as ReceivedMomentContent, which the more button uses to build its bottom-sheet
 * menu, and it closes itself when a DeletedFeedNotice names the same moment id.
 */
package com.dallevex.fig.home.circle

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.duowan.HUYA.CGMomUserPrivilegeRsp
import com.duowan.HUYA.CGMomentContentRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamedetail.bindphone.FigBindPhoneManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.home.bean.ReceivedMomentContent
import com.dallevex.fig.home.circle.detail.view.FigFeedDetailFragment
import com.dallevex.fig.home.circle.inner.IMomUserPrivilegeCallback
import com.dallevex.fig.home.game.module.FigGameModule
import com.draviria.krouter.annotation.RouterPath

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@RouterPath(value = "feed/feed_detail_url")
class FigFeedDetailActivity : FigGamingBaseActivity(), View.OnClickListener {
    private var mIvBack: ImageView? = null
    private var mIvMore: ImageView? = null
    private var mIsShowComment: Boolean = false
    private var mMomentId: String = ""
    /**
     * Null until a ReceivedMomentContent event arrives. Until then the menu is built with a null
     * moment id and null game info.
     */
    private var mCGMomContentRsp: CGMomentContentRsp? = null

    private fun showFragment() {
        // Looks up the fragment by tag first, so a fragment the framework restored after
        // recreation is reused instead of a second one being added. Arguments are attached only to
        // a newly created fragment.
        var fragment = supportFragmentManager.findFragmentByTag("FigFeedDetailFragment")
        if (fragment == null) {
            fragment = FigFeedDetailFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_MOMENT_ID, mMomentId)
            bundle.putBoolean(PARAM_SHOW_COMMENT, mIsShowComment)
            fragment.arguments = bundle
        }

        val ft = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.fig_feed_detail_container, fragment, "FigFeedDetailFragment")
        }
        // Commits synchronously and tolerates being called after state is saved, so the fragment
        // is attached by the time onCreate returns.
        ft.commitNowAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        if (v == mIvBack) {
            finish()
        } else if (v == mIvMore) {
            // Returns early when validLogin fails, so the privilege request is only sent for a
            // user who passes the login check.
            val verify = FigBindPhoneManager.validLogin(this)
            if (!verify) return

            FigGameModule.getCGMomUserPrivilege(object : IMomUserPrivilegeCallback {
                override fun onResult(rsp: CGMomUserPrivilegeRsp?) {
                    // Compares the moment author's uid with the current user's uid, using
                    // mCGMomContentRsp as it stands when the privilege response arrives.
                    val isSelf = mCGMomContentRsp?.tMoment?.tUserInfo?.lUid == WupHelper.getUserId().lUid
                    FigLifecycleManager.runOnMainThread {
                        // With no privilege info the menu opens as non-admin. Otherwise the user
                        // counts as admin only when iAdmin is exactly 1, so 0 or 2 both give
                        // false.
                        if (rsp?.tUserPrivilege == null) {
                            FigBottomSheetDialogManager(this@FigFeedDetailActivity, isSelf, false,
                                    mCGMomContentRsp?.tMoment?.sMomentId, null, 0,
                                    mCGMomContentRsp?.tMoment?.vGameInfo?.getOrNull(0), FigBottomSheetDialogManager.SourceType.FEED_DETAIL).show()
                        } else {
                            val isAdmin = rsp?.tUserPrivilege?.iAdmin == 1
                            FigBottomSheetDialogManager(this@FigFeedDetailActivity, isSelf, isAdmin,
                                    mCGMomContentRsp?.tMoment?.sMomentId, null, 0,
                                    mCGMomContentRsp?.tMoment?.vGameInfo?.getOrNull(0), FigBottomSheetDialogManager.SourceType.FEED_DETAIL).show()
                        }
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)
        mIvBack = findViewById(R.id.iv_back)
        mIvMore = findViewById(R.id.iv_more)
        mIvBack?.setOnClickListener(this)
        mIvMore?.setOnClickListener(this)
        mIsShowComment = intent.getBooleanExtra(PARAM_SHOW_COMMENT, false)
        mMomentId = intent.getStringExtra(PARAM_MOMENT_ID) ?: ""
        // Registered before the fragment is added, so events it posts while loading reach this
        // activity.
        ArkUtils.register(this)
        showFragment()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReceivedMomentContent(receivedMomentContent: ReceivedMomentContent) {
        mCGMomContentRsp = receivedMomentContent.momentContent
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedFeedFromDetailActivity(deletedFeedNotice: DeletedFeedNotice) {
        // Only a deletion of this exact moment id closes the screen; notices for other moments are
        // ignored.
        if (deletedFeedNotice.momentId.equals(mMomentId)) {
            finish()
        }
    }

    companion object {
        const val TAG = "FigFeedDetailActivity"
        const val PARAM_SHOW_COMMENT = "show_comment"
        const val PARAM_MOMENT_ID = "moment_id"
    }
}
