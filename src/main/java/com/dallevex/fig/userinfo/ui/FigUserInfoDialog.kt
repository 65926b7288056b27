/*
 * Shows a user card as a dialog fragment: first the name and avatar passed in its arguments, then
 * the full profile fetched from the server. showFigUserInfoDialog packs uid, name, avatar and a
 * source code into the arguments and shows the dialog under TAG. onViewCreated runs initView,
 * which binds the lateinit views, wires the clicks and shows the passed-in name and avatar, and
 * then initData, which sends the card request. On the main thread the response is fed into
 * userInfo and then into the views. The "go to user page" click also reads userInfo, so the server
 * data decides which uid the homepage opens.
 */
package com.dallevex.fig.userinfo.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.GetCloudGameUserViewCardReq
import com.duowan.HUYA.GetCloudGameUserViewCardRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.ui.widget.CircleImageView
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.protocol.CloudGamePersonalHomePageUI
import com.dallevex.fig.userinfo.report.ReportPersonHomePageEventEnum
import com.dallevex.fig.utils.Constellations
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import java.text.SimpleDateFormat
import java.util.Locale

class FigUserInfoDialog : FigGamingRoomDialogFragment() {

    /**
     * Filled by setRsp when a response arrives; until then the homepage click gets the uid of a
     * default-constructed FigUserInfo.
     */
    var userInfo = FigUserInfo()

    /**
     * All views are assigned in initView; reading one earlier throws
     * UninitializedPropertyAccessException, so the response callback depends on initView having
     * run first.
     */
    lateinit var mCloseImageView: ImageView
    lateinit var mIDTextView: TextView
    lateinit var mVipImageView: ImageView
    lateinit var mSexImageView: ImageView
    lateinit var mLeftDivisionView: View
    lateinit var mAvatar: CircleImageView
    lateinit var mNick: TextView
    lateinit var mGender: ImageView
    lateinit var mSign: TextView
    lateinit var mUserinfoBottomLayout: LinearLayout
    lateinit var mAddressTextView: TextView
    lateinit var mStatusTextView: TextView
    lateinit var mStatusIconView: TextView
    lateinit var mConstellationTextView: TextView
    lateinit var mRightDivisionView: View

    private fun initData() {
        val req = GetCloudGameUserViewCardReq().apply {
            // With no arguments bundle the request asks for uid 0.
            lUid = arguments?.getLong(USERINFO_DIALOG_UID) ?: 0
            tId = WupHelper.getUserId()
        }
        // The request runs asynchronously, and onResponse moves to the main thread before it
        // touches any view.
        NS.get(CloudGamePersonalHomePageUI::class.java)
            .getCloudGameUserViewCard(req)
            .enqueue(object : NSCallback<GetCloudGameUserViewCardRsp> {
                // Errors are only logged, so the dialog keeps the name and avatar from its
                // arguments.
                override fun onError(e: NSException?) {
                    KLog.info(TAG, "getCloudGameUserViewCard $e${e?.cause}")
                }

                override fun onResponse(response: NSResponse<GetCloudGameUserViewCardRsp>?) {
                    KLog.info(TAG, "fetchCloudGameUserViewCard $response${response?.data}")
                    BaseApp.runOnMainThread {
                        // A null response or null data leaves the placeholder name and avatar as
                        // they are.
                        val data = response?.data ?: return@runOnMainThread
                        userInfo.setRsp(data)
                        userInfo?.let {
                            val args = arguments
                            // The avatar is reloaded only when the server URL differs from the one
                            // initView already displayed from the arguments.
                            if (args?.getString(USERINFO_DIALOG_AVATAR) != it.avatar) {
                                ImageLoader.getInstance().displayImage(it.avatar, mAvatar)
                            }
                            mNick.text = it.nickName
                            // Gender 0 and 1 both give the boy icon; any other value leaves the
                            // view's visibility and image unchanged.
                            when (it.gender) {
                                0, 1 -> {
                                    mGender.visibility = View.VISIBLE
                                    mGender.setImageResource(R.drawable.fig_personal_homepage_gender_boy)
                                }
                                2 -> {
                                    mGender.visibility = View.VISIBLE
                                    mGender.setImageResource(R.drawable.fig_personal_homepage_gender_girl)
                                }
                            }
                            mSign.visibility = View.VISIBLE
                            mSign.text = it.sign
                            mIDTextView.text = "ID：${it.passport}"
                            mStatusTextView.text = it.userStatus
                            // Status 0, 1 and 2 pick the offline, online and gaming backgrounds;
                            // any other value falls back to offline.
                            when (it.status) {
                                0 -> mStatusIconView.setBackgroundResource(R.drawable.fig_personal_homepage_userstatus_offline_bg)
                                1 -> mStatusIconView.setBackgroundResource(R.drawable.fig_personal_homepage_userstatus_online_bg)
                                2 -> mStatusIconView.setBackgroundResource(R.drawable.fig_personal_homepage_userstatus_gaming_bg)
                                else -> mStatusIconView.setBackgroundResource(R.drawable.fig_personal_homepage_userstatus_offline_bg)
                            }
                            if (it.isVip) {
                                mVipImageView.setImageResource(R.drawable.fig_personal_homepage_vip)
                            } else {
                                mVipImageView.setImageResource(R.drawable.fig_personal_homepage_not_vip)
                            }
                            // mSexImageView is bound to the same view id as mGender, so this block
                            // writes to the same ImageView again; for gender 0 it writes nothing
                            // and the boy icon set above stays.
                            if (it.gender == 1) {
                                mSexImageView.setImageResource(R.drawable.fig_personal_homepage_gender_boy)
                            } else if (it.gender == 2) {
                                mSexImageView.setImageResource(R.drawable.fig_personal_homepage_gender_girl)
                            }
                            // The address shows only when both parts are non-empty, joined by a
                            // middle dot, e.g. area "A" and location "B" give "A·B"; the left
                            // divider shows and hides with it.
                            if (!it.area.isNullOrEmpty() && !it.location.isNullOrEmpty()) {
                                mLeftDivisionView.visibility = View.VISIBLE
                                mAddressTextView.visibility = View.VISIBLE
                                mAddressTextView.text = it.area + '·' + it.location
                            } else {
                                mLeftDivisionView.visibility = View.GONE
                                mAddressTextView.visibility = View.GONE
                            }
                            // birthday is an Int read as yyyyMMdd, e.g. 19990315 becomes the
                            // string "19990315" and parses to 15 March 1999 before
                            // Constellations.get; 0 hides the constellation and the right divider.
                            if (it.birthday == 0) {
                                mRightDivisionView.visibility = View.GONE
                                mConstellationTextView.visibility = View.GONE
                            } else {
                                mRightDivisionView.visibility = View.VISIBLE
                                mConstellationTextView.visibility = View.VISIBLE
                                try {
                                    val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it.birthday.toString())
                                    if (date != null) {
                                        mConstellationTextView.text = Constellations.get(date)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // Cancellation is ignored, and the placeholders remain.
                override fun onCancelled() {

                }
            })
    }

    /**
     * The base class inflates this layout.
     */
    override fun getLayout(): Int {
        return R.layout.fig_userinfo_detail_dialog
    }

    fun initView(view: View) {
        // A tap anywhere on the root view dismisses; dismissAllowingStateLoss avoids the
        // IllegalStateException a plain dismiss throws after state is saved.
        view.setOnClickListener { dismissAllowingStateLoss() }
        mAvatar = view.findViewById(R.id.fig_userinfo_dialog_avatar)
        mGender = view.findViewById(R.id.fig_userinfo_dialog_pop_sex)
        mNick = view.findViewById(R.id.fig_userinfo_dialog_pop_nickname)
        mSign = view.findViewById(R.id.fig_userinfo_dialog_pop_sign)
        mIDTextView = view.findViewById(R.id.fig_userinfo_dialog_pop_id)
        mVipImageView = view.findViewById(R.id.fig_userinfo_dialog_pop_vip)
        mSexImageView = view.findViewById(R.id.fig_userinfo_dialog_pop_sex)
        mCloseImageView = view.findViewById(R.id.iv_fig_game_userinfo_personal_pop_close)
        mUserinfoBottomLayout = view.findViewById(R.id.layout_fig_game_userinfo_pop_bottom)
        mAddressTextView = view.findViewById(R.id.tv_fig_userinfo_pop_address)
        mStatusTextView = view.findViewById(R.id.tv_fig_userinfo_pop_online_status_text)
        mStatusIconView = view.findViewById(R.id.tv_fig_userinfo_pop_online_status)
        mLeftDivisionView = view.findViewById(R.id.tv_fig_userinfo_pop_left_division)
        mConstellationTextView = view.findViewById(R.id.tv_fig_userinfo_pop_constellation)
        mRightDivisionView = view.findViewById(R.id.tv_fig_userinfo_pop_right_division)

        // Opens the personal homepage on the top activity with userInfo's uid, then reports a
        // click event chosen by the source argument: 1 and 2 each map to their own event, and any
        // other source reports nothing. poster_uid comes from the uid argument, not from userInfo.
        view.findViewById<View>(R.id.layout_fig_userinfo_pop_goto_user_page).setOnClickListener {
            val builder = KRouter.build("figuserinfo/personalhomepage")
            builder.putLong("uid", userInfo?.uid ?: 0L)
            builder.navigate(BaseApp.gStack.topActivity())
            val fromFrom = arguments?.getInt(USERINFO_DIALOG_SOURCE) ?: 0
            if (fromFrom == FIG_GAME_DETAIL_POP){
                FigReportEvent.newEvent(ReportPersonHomePageEventEnum.PAGE_CLICK_USER_CARD_PERSON_INFO.figReportEntity)
                    .addProperty("poster_uid", arguments?.getLong(USERINFO_DIALOG_UID).toString())
                    .reportEvent()
            }else if (fromFrom == FIG_GAME_COMMENT_DETAIL_POP){
                FigReportEvent.newEvent(ReportPersonHomePageEventEnum.PERSON_INFO_CLICK_PERSON_PAGE.figReportEntity)
                    .addProperty("poster_uid", arguments?.getLong(USERINFO_DIALOG_UID).toString())
                    .reportEvent()
            }
        }
        // These placeholders show at once and stay if the request fails or returns no data.
        ImageLoader.getInstance().displayImage(arguments?.getString(USERINFO_DIALOG_AVATAR), mAvatar)
        mNick.text = arguments?.getString(USERINFO_DIALOG_NAME)
        mCloseImageView.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * The base handling runs first, and then the dialog is dismissed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.unbindUserInfo(this)
    }

    /**
     * initView must come before initData, since the request callback writes to views that initView
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /**
     * The keys name the argument entries set by showFigUserInfoDialog and read throughout the
     * dialog; the two source codes pick which click event is reported.
     */
    companion object {
        val TAG = "FigUserInfoDialog"
        val USERINFO_DIALOG_UID = "userinfo_dialog_uid"
        val USERINFO_DIALOG_NAME = "userinfo_dialog_name"
        val USERINFO_DIALOG_AVATAR = "userinfo_dialog_avatar"
        val USERINFO_DIALOG_SOURCE = "userinfo_dialog_source"
        val FIG_GAME_DETAIL_POP = 1
        val FIG_GAME_COMMENT_DETAIL_POP = 2

        /**
         * Reuses a fragment already registered under TAG or creates a new one, and returns without
         * showing if the top activity is not a FragmentActivity, is finishing, or the fragment is
         * already added. A second call while the dialog is shown therefore changes nothing, and
         * the first uid stays.
         */
        fun showFigUserInfoDialog(uid: Long, originalName: String?, originalAvatar: String?, source: Int) {
            val activity = BaseApp.gStack.topActivity()
            if (activity !is FragmentActivity) {
                return
            }
            val supportFragmentManager = activity.supportFragmentManager
            var fragment = supportFragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = FigUserInfoDialog()
            }
            if (activity.isFinishing || fragment.isAdded) {
                return
            }
            val args = Bundle()
            args.putLong(USERINFO_DIALOG_UID, uid)
            args.putString(USERINFO_DIALOG_NAME, originalName)
            args.putString(USERINFO_DIALOG_AVATAR, originalAvatar)
            args.putInt(USERINFO_DIALOG_SOURCE, source)
            // The arguments are replaced before the type check, so a fragment of another class
            // found under TAG gets them overwritten and is then left unshown.
            fragment.arguments = args
            if (fragment !is FigUserInfoDialog || fragment.isAdded) {
                return
            }
            fragment.show(supportFragmentManager, TAG)
        }
    }
}
