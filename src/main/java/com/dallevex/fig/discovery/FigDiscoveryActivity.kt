/*
 * Drives a screen that searches for nearby devices, lists the ones it finds and reports user
 * actions to analytics. Discovery starts in onStart and again whenever a PC-list push refresh or
 * the discover button fires. Each start puts the views into a searching state. The
 * FigDeviceDiscovery instance answers through onDiscoveryResult, which restores the idle state and
 * rebuilds the device list or shows the error views. Discovery is stopped and the push listener
 * unregistered in onDestroy.
 */
package com.dallevex.fig.discovery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.LocalStreamNetPresenter
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomBaseActivity
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.util.SystemInfoUtils
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.umeng.analytics.MobclickAgent

/**
 * Acts as its own discovery callback, so results arrive only while it is registered with
 * mDeviceDiscoverManger.
 */
class FigDiscoveryActivity: FigGamingRoomBaseActivity(), FigDeviceDiscovery.FigDeviceDiscoveryCallback {

    companion object {
        const val TAG = "FigDiscoveryActivity"
        const val HELP_URL = "https://help.example/local-stream"
    }

    private var mDiscoverBtn: View ?= null
    /**
     * One discovery instance per activity; it is started, stopped and given callbacks only through
     * this class.
     */
    private var mDeviceDiscoverManger = FigDeviceDiscovery()
    private var mDeviceContainer: LinearLayout? = null
    private var mDiscoveringAnimationView: View? = null
    private var mDiscoverTextView: TextView? = null
    private var mLocalStreamIcon: View? = null
    private var mDiscoverError: View? = null
    private var mDiscoverDesc: TextView? = null
    private var mBannerView: LinearLayout? = null

    /**
     * A push refresh restarts discovery, which resets the views to the searching state even if a
     * result is already shown.
     */
    private fun registerPCListChangeListener() {
        FigGamingRoomPushReceive.registerRefreshPCListener(object :
            FigGamingRoomPushReceive.RefreshPCListListener {
            override fun onRefresh() {
                FigLocalStreamLog.info("PC list change onRefresh invoke")
                startDiscover()
            }

        })
    }

    /**
     * Puts the views into the searching state before any result arrives; onDiscoveryResult undoes
     * the button, label and animation changes.
     */
    private fun startDiscover() {
        // Passes this activity and the value 60000 to the discovery instance.
        mDeviceDiscoverManger.startDiscover(this, 60000)
        mDiscoverBtn?.isSelected = true
        mDiscoveringAnimationView?.visibility = View.VISIBLE
        mDiscoverTextView?.text = resources.getString(R.string.fig_discovering)
        mDiscoverError?.visibility = View.GONE
        mDiscoverDesc?.visibility = View.VISIBLE
        mDiscoverDesc?.text = resources.getString(R.string.fig_discovering_desc)
    }

    private fun stopDiscover() {
        mDeviceDiscoverManger.stopDiscover()
    }

    /**
     * Called from onDestroy, after stopDiscover.
     */
    private fun unRegisterPCListChangeListener() {
        FigGamingRoomPushReceive.unRegisterRefreshPCListener()
    }

    /**
     * Replaces any existing banner content; a null view empties and hides the banner instead of
     * leaving old content visible.
     */
    fun injectView(view: View?) {
        mBannerView?.removeAllViews()
        view?.let {
            mBannerView?.visibility = View.VISIBLE
            mBannerView?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } ?: let {
            mBannerView?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_discovery_activity)
        setTranslucentStatus(true, true)
        // Back only finishes the activity; cleanup happens in onDestroy.
        findViewById<View>(R.id.back_btn).setOnClickListener { finish() }
        findViewById<View>(R.id.scan_btn).setOnClickListener {
            reportRemoteGame("click", "scan")
        }
        mBannerView = findViewById<LinearLayout>(R.id.banner_view)
        mDeviceContainer = findViewById<LinearLayout>(R.id.device_container)
        mLocalStreamIcon = findViewById<View>(R.id.local_stream_icon)
        mDiscoverBtn = findViewById<View>(R.id.discover)
        mDiscoverBtn?.setOnClickListener {
            startDiscover()
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_DEVICE_SEARCH, null)
            reportRemoteGame("local_stream_discover")
        }

        mDiscoveringAnimationView = findViewById<View>(R.id.discovering)
        mDiscoverTextView = findViewById<TextView>(R.id.discover_txt)
        mDiscoverError = findViewById<View>(R.id.discover_error)
        mDiscoverDesc = findViewById<TextView>(R.id.discover_desc)
        // Copies a fixed plain-text label and address to the clipboard, shows a short toast, then
        // sends both report events.
        findViewById<View>(R.id.copy).setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { clipboard ->
                SystemInfoUtils.setPrimaryClip(clipboard, ClipData.newPlainText("YOWA云游戏", "https://cloudgame.example/"))
                ToastUtil.showShortToast("官网地址已复制！")
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_COPY_PC_WEBSITE, null)
                reportRemoteGame("click", "copy_pc_website")
            }
        }
        findViewById<View>(R.id.feedback).setOnClickListener {
            // With no callback set, nothing opens, but both report events below are still sent.
            FigGamingRoomComponent.mGamingEventCallback?.feedback(null, 8)
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_FEED_BACK, null)
            reportRemoteGame("click", "feedback")
        }
        // Opens HELP_URL from whatever activity is on top of FigLifecycleManager.gStack, with the
        // share and refresh buttons hidden.
        findViewById<View>(R.id.discover_help_tv).setOnClickListener {
            val params =
                HYWebRouterParamBuilder()
                    .showShareButton(false)
                    .showRefreshButton(false)
                    .build()
            HYWebRouter.openUrl(
                FigLifecycleManager.gStack.topActivity(),
                HELP_URL,
                params
            )
        }
        // The push listener registered here stays active until onDestroy unregisters it.
        registerPCListChangeListener()
        mDeviceDiscoverManger.addDiscoveryCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the discovery instance is stopped only once the base
        // class has torn down.
        stopDiscover()
        unRegisterPCListChangeListener()
    }

    /**
     * Rebuilds the list from scratch on every result, so rows from an earlier search never remain.
     */
    override fun onDiscoveryResult(devices: List<FigDeviceData>?) {
        mDiscoverBtn?.isSelected = false
        mDiscoverTextView?.text = resources.getString(R.string.fig_discover)
        mDiscoveringAnimationView?.visibility = View.GONE
        mDeviceContainer?.removeAllViews()
        // A null list and an empty list both show the error state with the icon and error
        // description.
        if (devices.isNullOrEmpty()) {
            mDeviceContainer?.visibility = View.GONE
            mLocalStreamIcon?.visibility = View.VISIBLE
            mDiscoverError?.visibility = View.VISIBLE
            mDiscoverDesc?.visibility = View.VISIBLE
            mDiscoverDesc?.text = resources.getString(R.string.fig_discovery_error_desc)
        } else {
            mDeviceContainer?.visibility = View.VISIBLE
            mLocalStreamIcon?.visibility = View.GONE
            mDiscoverError?.visibility = View.GONE
            mDiscoverDesc?.visibility = View.GONE
            // Null entries and devices that are not available get no row, but they are still
            // counted below.
            devices.forEachIndexed { index, figDeviceItem ->
                figDeviceItem?.let {
                    if (it.isAvailable()) {
                        val view = LayoutInflater.from(this).inflate(R.layout.fig_discovery_item, null)
                        val tv = view.findViewById<TextView>(R.id.connect)
                        // A device with a cloud game running gets a disabled connect button.
                        tv.isEnabled = !it.isCloudGameRunning()
                        tv.setOnClickListener {
                            LocalStreamNetPresenter.start(figDeviceItem)
                            FigGamingRoomReport.onEvent(
                                FigGamingRoomEventEnum.CLICK_DISTANCE_LINK,
                                null
                            )
                            reportRemoteGame("local_stream_connect")
                        }
                        // The label depends only on LAN or WAN running. For example, a device that
                        // is LAN-running but has no cloud game running shows the running text and
                        // stays clickable.
                        if (it.isLANRunning() || it.isWANRunning()) {
                            tv.text = resources.getString(R.string.fig_device_running)
                        } else {
                            tv.text = resources.getString(R.string.fig_connect_device)
                        }
                        view.findViewById<TextView>(R.id.name).text = it.name()
                        val layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Only items after the first one get a top margin
                        layoutParams.topMargin = if (index == 0) 0 else applicationContext.resources.getDimensionPixelOffset(
                            R.dimen.dp12
                        )
                        // The row is inserted at the device's position in the devices list, not
                        // appended after the existing rows.
                        mDeviceContainer?.addView(view, index, layoutParams)
                    }
                }
            }
        }
        // The count is the raw list size, including null and unavailable entries. Three entries
        // with one unavailable report "3" while showing two rows. A null list reports "0".
        val map = HashMap<String, String>()
        devices?.run {
            map["count"] = this.size.toString()
        } ?: let {
            map["count"] = "0"
        }
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.SHOW_DEVICE_LIST, map)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the callback while paused; onResume attaches it again.
        mDeviceDiscoverManger.removeDiscoveryCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the callback that onPause removed. Every resume also reports a show event.
        mDeviceDiscoverManger.addDiscoveryCallback(this)
        reportRemoteGame("show", "game_lib")
    }

    /**
     * Each time the screen becomes visible it starts a fresh search. onStop does not stop it.
     */
    override fun onStart() {
        super.onStart()
        startDiscover()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Sends one shared Umeng event, "remote_game_event", in which the action and its source are
     * parameters.
     */
    fun reportRemoteGame(type: String, from: String) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["from"] = from
        MobclickAgent.onEventObject(this, "remote_game_event", map)
    }

    /**
     * Uses the given name as the Umeng event id itself, always with source "lib".
     */
    fun reportRemoteGame(event: String) {
        val map = HashMap<String, Any>()
        map["from"] = "lib"
        MobclickAgent.onEventObject(this, event, map)
    }

}
