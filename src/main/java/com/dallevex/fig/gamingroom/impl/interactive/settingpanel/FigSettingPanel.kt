/*
 * Builds the in-game settings panel: a vertical list of tabs, a paging view with one settings page
 * per tab, and buttons to close the panel, shrink the game to a mini window, or quit. initData
 * picks the tabs from the connection mode and must run before initView, because the pager adapter
 * is built from the same tag list, which keeps tab index and page index equal. While attached, the
 * panel registers itself with FigConfigTransfer and follows the handing status from GameStartArgs,
 * and detaching undoes both. Each show() asks the cloud service for the user's remaining time and
 * writes it into a label on the main thread.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.GetCloudGameUserGamePrivilegeReq
import com.duowan.HUYA.GetCloudGameUserGamePrivilegeRsp
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomUI
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigBasePanel
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter.FigGameSettingAdapter
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter.FigSettingTagAdapter
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.SettingNoScrollableViewPager
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.logwrapper.KLog

import com.duowan.ark.bind.ViewBinder

class FigSettingPanel : FigBasePanel {

    companion object {
        const val TAG = "FigSettingPanel"
    }

    /**
     * Views are looked up in initView and stay null until then, so every use goes through a
     * null-safe call.
     */
    private var viewPager: SettingNoScrollableViewPager? = null
    private var tagRecyclerView: RecyclerView? = null
    private var mAvailableTime: TextView? = null
    private var mMiniWindow: Button? = null
    private var mQuitButton: Button? = null
    private var closeTv: TextView? = null

    /**
     * Tag list adapter; the click callback set in initData switches the pager to the page with the
     * same index.
     */
    private var mAdapter = FigSettingTagAdapter()


    /**
     * The tag adapter and the pager adapter share this list, so position n in the tab list is page
     * n in the pager. It is filled once, in initData.
     */
    private val tagData = arrayListOf<FigSettingTagBean>()


    private fun initData() {
        // The trailing name strings of these tags match NAVI_OPERATE, NAVi_SCREEN, NAVI_ONHOOK and
        // NAVI_HELP in FigSettingReportManager.
        val tag1 = FigSettingTagBean(
            R.string.fig_setting_panel_operation_title,
            R.drawable.fig_setting_panel_tag_operation_normal,
            R.drawable.fig_setting_panel_tag_operation_selected,
            FigSettingFragmentType.PAGE_OPERATE,
            "operate",
            false
        )
        val tag2 = FigSettingTagBean(
            R.string.fig_setting_panel_picture_title,
            R.drawable.fig_setting_panel_tag_picture_normal,
            R.drawable.fig_setting_panel_tag_picture_selected,
            FigSettingFragmentType.PAGE_PICTURE,
            "screen"
        )
        val tag3 = FigSettingTagBean(
            R.string.fig_setting_panel_handing_title,
            R.drawable.fig_setting_panel_tag_handing_normal,
            R.drawable.fig_setting_panel_tag_handing_selected,
            FigSettingFragmentType.PAGE_HANDING,
            "onhook"
        )
        val tag4 = FigSettingTagBean(
            R.string.fig_setting_panel_help_title,
            R.drawable.fig_setting_panel_tag_help_normal,
            R.drawable.fig_setting_panel_tag_help_selected,
            FigSettingFragmentType.PAGE_HELP,
            "help"
        )
        // The first matching branch wins, so a local game gets operate, picture and help even if
        // isMobile() is also true. Mobile gets only picture and help, and every other case gets
        // all four pages in this order.
        when {
            GameConnectManager.isLocalGame -> {
                tagData.add(tag1)
                tagData.add(tag2)
                tagData.add(tag4)
            }
            GameConnectManager.isMobile() -> {
                tagData.add(tag2)
                tagData.add(tag4)
            }
            else -> {
                tagData.add(tag1)
                tagData.add(tag2)
                tagData.add(tag3)
                tagData.add(tag4)
            }
        }
        // Every branch adds at least two tags, so first() never sees an empty list. The first tab
        // starts selected to match the pager's page 0.
        tagData.first().isSelected = true
        mAdapter.setTags(tagData)
        mAdapter.callback = object : ISettingTagCallback {
            override fun onClick(index: Int) {
                // Switches without animation; index is the tag position, which equals the page
                // position because both adapters use tagData.
                viewPager?.setCurrentItem(index, false)
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_setting_panel, this, true)
        mAvailableTime = findViewById(R.id.fig_setting_panel_available_time_tv)
        closeTv = findViewById(R.id.fig_setting_panel_close)
        // Closing hides this panel and then asks FigConfigTransfer to hide all panels; the game
        // itself is not touched.
        closeTv?.setOnClickListener {
            visibility = View.INVISIBLE
            FigConfigTransfer.hideAllPanel()
        }
        mQuitButton = findViewById(R.id.fig_setting_panel_quit)
        // Reports the exit click first, then asks the gaming room UI to exit, using a different
        // message resource for local and non-local games.
        mQuitButton?.setOnClickListener {
            FigSettingReportManager.reportSettingPanelNaviEvent(FigSettingReportManager.NAVI_EXIT)
            //退出游戏
            if (GameConnectManager.isLocalGame) {
                FigGamingRoomComponent.gamingRoomUI.exitGameWithString(context = context, R.string.exit_game_msg)
            } else {
                FigGamingRoomComponent.gamingRoomUI.exitGameWithString(context = context, R.string.exit_game_des)
            }
        }
        mMiniWindow = findViewById(R.id.fig_setting_panel_mini)
        // Reports the click, then suspends the game through the gaming room UI.
        mMiniWindow?.setOnClickListener {
            FigSettingReportManager.reportSettingPanelNaviEvent(FigSettingReportManager.NAVI_MINI)
            FigGamingRoomComponent.gamingRoomUI.suspendGame()
        }
        // Mobile mode has no mini-window button, matching the shorter tab list that initData
        // builds for that mode.
        if (GameConnectManager.isMobile()) {
            mMiniWindow?.visibility = View.GONE
        }

        viewPager = findViewById(R.id.fig_setting_panel_viewpage)
        // The top activity on FigLifecycleManager's stack must be a FragmentActivity when the
        // panel is built, because the pager's fragments are managed by its support fragment
        // manager.
        val topActivity = FigLifecycleManager.gStack.topActivity() as FragmentActivity
        viewPager?.adapter = FigGameSettingAdapter(topActivity.supportFragmentManager, tagData)
        viewPager?.setCurrentItem(0, false)
        // With at most four pages, a limit of 5 keeps every page in memory, so switching tabs
        // never rebuilds a page.
        viewPager?.offscreenPageLimit = 5

        tagRecyclerView = findViewById(R.id.fig_setting_panel_tag_rv)
        tagRecyclerView?.layoutManager = LinearLayoutManager(context)
        tagRecyclerView?.adapter = mAdapter
    }


    /**
     * Consumes every touch, including touches on empty areas, so none fall through to views under
     * the panel.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


    /**
     * All three constructors run initData before initView; in the other order the pager adapter
     * would be built before any tag exists.
     */
    constructor(context: Context) : super(context) {
        initData()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initData()
        initView()
    }

    /**
     * Every showing requests the remaining time again, so the label is refreshed each time the
     * panel opens.
     */
    override fun show() {
        visibility = View.VISIBLE
        getCloudGameUserTime()
    }

    override fun hide() {
        visibility = View.INVISIBLE
    }

    override fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Registering here and clearing in onDetachedFromWindow keeps FigConfigTransfer pointing only
     * at an attached panel.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigSettingPanelTransfer(this)
        GameStartArgs.bindHandingStatus(this, object : ViewBinder<FigSettingPanel, Boolean>() {
            override fun bindView(view: FigSettingPanel, isHanding: Boolean): Boolean {
                // The handing flag reaches setIsHandingUp only when the gaming room UI is a
                // FigGamingRoomUI. The visibility toggle that follows always runs, posted to the
                // main thread.
                if (FigGamingRoomComponent.gamingRoomUI is FigGamingRoomUI) {
                    (FigGamingRoomComponent.gamingRoomUI as FigGamingRoomUI).setIsHandingUp(isHanding)
                }
                FigLifecycleManager.runOnMainThread {
                    FigConfigTransfer.toggleHandingVisible(isHanding)
                }
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null drops the registration, so FigConfigTransfer no longer reaches this
        // detached view.
        FigConfigTransfer.registerFigSettingPanelTransfer(null)
        GameStartArgs.unbindHandingStatus(this)
    }

    private fun getCloudGameUserTime() {
        FigLogManager.info(TAG, "getCloudGameUserTime")
        val getReq = GetCloudGameUserGamePrivilegeReq(UserIdGenerator.getUserId())
        // The result is posted to the main thread before any view is touched. Errors are only
        // logged and a cancel does nothing, so in both cases the label keeps its previous state.
        NS.get(CloudGameUI::class.java).getCloudGameUserGamePrivilege(getReq).enqueue(object : NSCallback<GetCloudGameUserGamePrivilegeRsp> {
            override fun onError(e: NSException?) {
                KLog.error(TAG, "getCloudGameUserGamePrivilege error=$e")
            }

            override fun onResponse(response: NSResponse<GetCloudGameUserGamePrivilegeRsp>?) {
                // A null response or null data is ignored.
                response?.data?.let {
                    FigLifecycleManager.runOnMainThread {
                        showAvailableTime(it.lAvailableTime)
                    }
                }
            }

            override fun onCancelled() {

            }

        })
    }



    /**
     * Example: 3601 becomes 61 after rounding up, shown as 1小时1分钟 (61 / 60 = 1 hour, 61 % 60 = 1
     * minute).
     */
    private fun showAvailableTime(time: Long) {
        val minuteTime = getRemainMinute(time)
        val stringShow = "${minuteTime/60}小时${minuteTime%60}分钟"
        // The reply arrives asynchronously, so the panel may already be detached. The label is
        // updated, and made visible, only while attached.
        if (isAttachedToWindow) {
            mAvailableTime?.visibility = View.VISIBLE
            mAvailableTime?.text = stringShow
        }
    }

    /**
     * Divides by 60 and adds one for any remainder, so values round up: 120 gives 2 and 121 gives
     * 3.
     */
    private fun getRemainMinute(remainTime: Long): Long {
        return remainTime / 60 + if (remainTime % 60 == 0L) 0 else 1
    }
}
