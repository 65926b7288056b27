/*
 * Shows the local streaming page: it searches for devices, lists the ones found with connect
 * buttons, and shows a banner fetched by location. A search starts in onStart, when the discover
 * button is pressed and on each pushed refresh, and every start puts the page into its searching
 * state. Results arrive in onDiscoveryResult, which is registered only between onResume and
 * onPause; it ends that state and shows either the error block or fresh device rows. View fields
 * are set in onViewCreated and null-checked at each use, so an update made before the views exist
 * leaves the screen unchanged.
 */
package com.dallevex.fig.home.localstream

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.LocalStreamNetPresenter
import com.draviria.krouter.KRouter
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.discovery.FigDeviceDiscovery
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.push.FigGamingRoomPushReceive
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.home.FigHomePageFragment
import com.dallevex.fig.home.banner.FigResourceBannerView
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.umeng.UmengReporter

class FigLocalStreamPageFragment : FigHomePageFragment(), FigDeviceDiscovery.FigDeviceDiscoveryCallback {

    /**
     * Holder for the banner view; it is cleared, made visible and filled only after a banner
     * response with data arrives.
     */
    private var mBannerView: LinearLayout? = null
    /**
     * Receives one inflated row per available device and is emptied at the start of every result.
     */
    private var mDeviceContainer: LinearLayout? = null
    /**
     * Shown when a search finds no device, and hidden while the device list is shown.
     */
    private var mLocalStreamIcon: View? = null
    /**
     * Its selected state marks a running search: startDiscover sets it and onDiscoveryResult
     * clears it.
     */
    private var mDiscoverBtn: View? = null
    private var mDiscoveringAnimationView: View? = null
    private var mDiscoverTextView: TextView? = null
    /**
     * Shows the searching text during a search and the error text after an empty result, and is
     * hidden while devices are listed.
     */
    private var mDiscoverDesc: TextView? = null
    /**
     * Visible only after a search that returned no devices; a new search or a non-empty result
     * hides it again.
     */
    private var mDiscoverError: View? = null
    /**
     * One manager per fragment; this fragment is its callback, so the lifecycle methods below add
     * and remove the same instance.
     */
    private val mDeviceDiscoverManger = FigDeviceDiscovery()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the fragment's current view if it already has one; otherwise inflates the
        // discovery layout without attaching it to the container.
        return view
            ?: inflater.inflate(com.dallevex.fig.home.R.layout.fig_discovery_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan button opens the capture screen through the router and then reports the click.
        view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.scan_btn).setOnClickListener {
            KRouter.build("kiwi://scan/capture").navigate(activity)
            UmengReporter.reportRemoteGame("click", "scan")}
        mBannerView = view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.banner_view) as LinearLayout?
        mDeviceContainer = view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.device_container) as LinearLayout?
        mLocalStreamIcon = view.findViewById(com.dallevex.fig.cgdiscovery.R.id.local_stream_icon)
        mDiscoverBtn = view.findViewById(com.dallevex.fig.cgdiscovery.R.id.discover)
        if (mDiscoverBtn != null) {
            // Pressing discover starts a new search at once and resets the searching state, even
            // while a search is already shown.
            mDiscoverBtn!!.setOnClickListener {
                startDiscover()
                FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_DEVICE_SEARCH, null)
                UmengReporter.reportRemoteGame("local_stream_discover")
            }
        }
        mDiscoveringAnimationView = view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.discovering)
        mDiscoverTextView = view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.discover_txt) as TextView?
        mDiscoverError = view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.discover_error)
        mDiscoverDesc = view.findViewById(com.dallevex.fig.cgdiscovery.R.id.discover_desc)

        // Copies the website address to the clipboard, shows a confirmation toast and reports the
        // click.
        view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.copy).setOnClickListener {
            val activity: Activity? = activity
            val manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(
                ClipData.newPlainText(
                    "YOWA云游戏",
                    "https://cloudgame.example/"
                )
            )
            ToastUtil.showShortToast("官网地址已复制！")
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_COPY_PC_WEBSITE, null)
            UmengReporter.reportRemoteGame("click", "copy_pc_website")
        }
        view.findViewById<View>(com.dallevex.fig.cgdiscovery.R.id.feedback).setOnClickListener {
            // Feedback goes through the gaming room's static callback only when one is set;
            // without it, only the two reports are sent.
            FigGamingRoomComponent.mGamingEventCallback?.feedback(null, 8)
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_FEED_BACK, null)
            UmengReporter.reportRemoteGame("click", "feedback")
        }
        // The banner request and the push listener are set up from the view; the listener is
        // removed again only in onDestroy.
        getLocalCloudGameBannerByLocation()
        registerPCListChangeListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterPCListChangeListener()
        // Stops the search after the push listener is removed, so a pushed refresh can no longer
        // start a new one for this fragment.
        stopDiscover()
    }

    override fun onStart() {
        super.onStart()
        // Starts a search each time the fragment becomes visible; startDiscover does nothing while
        // no activity is attached.
        startDiscover()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The fragment receives discovery results only between this call and onPause.
        mDeviceDiscoverManger.addDiscoveryCallback(this)
    }

    override fun onPause() {
        super.onPause()
        mDeviceDiscoverManger.removeDiscoveryCallback(this)
    }

    /**
     * Starts the manager's search with the attached activity, then sets the searching state:
     * button selected, animation shown, searching text and description shown, error hidden. With
     * no activity attached it does nothing, neither the search nor the UI change.
     */
    private fun startDiscover() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            mDeviceDiscoverManger.startDiscover(activity!!, 60000L)
            if (mDiscoverBtn != null) {
                mDiscoverBtn!!.isSelected = true
            }
            if (mDiscoveringAnimationView != null) {
                mDiscoveringAnimationView!!.visibility = View.VISIBLE
            }
            if (mDiscoverTextView != null) {
                mDiscoverTextView!!.text = activity?.resources!!.getString(R.string.fig_discovering)
            }
            if (mDiscoverError != null) {
                mDiscoverError!!.visibility = View.GONE
            }
            if (mDiscoverDesc != null) {
                mDiscoverDesc!!.visibility = View.VISIBLE
            }
            if (mDiscoverDesc != null) {
                mDiscoverDesc!!.text = activity?.resources!!.getString(R.string.fig_discovering_desc)
            }
        }
    }

    private fun stopDiscover() {
        mDeviceDiscoverManger.stopDiscover()
    }

    /**
     * Ends the searching state, then rebuilds the list from scratch; a null result and an empty
     * result are handled the same way.
     */
    override fun onDiscoveryResult(result: List<FigDeviceData>?) {
        if (mDiscoverBtn != null) {
            mDiscoverBtn!!.isSelected = false
        }
        if (mDiscoverTextView != null) {
            mDiscoverTextView!!.text = resources!!.getString(R.string.fig_discover)
        }
        if (mDiscoveringAnimationView != null) {
            mDiscoveringAnimationView!!.visibility = View.GONE
        }
        if (mDeviceContainer != null) {
            mDeviceContainer!!.removeAllViews()
        }
        // No devices: the list is hidden, and the icon, the error view and the error description
        // are shown.
        if (result == null || result.isEmpty()) {
            if (mDeviceContainer != null) {
                mDeviceContainer!!.visibility = View.GONE
            }
            if (mLocalStreamIcon != null) {
                mLocalStreamIcon!!.visibility = View.VISIBLE
            }
            if (mDiscoverError != null) {
                mDiscoverError!!.visibility = View.VISIBLE
            }
            if (mDiscoverDesc != null) {
                mDiscoverDesc!!.visibility = View.VISIBLE
            }
            if (mDiscoverDesc != null) {
                mDiscoverDesc!!.text = resources!!.getString(R.string.fig_discovery_error_desc)
            }
        } else {
            if (mDeviceContainer != null) {
                mDeviceContainer!!.visibility = View.VISIBLE
            }
            if (mLocalStreamIcon != null) {
                mLocalStreamIcon!!.visibility = View.GONE
            }
            if (mDiscoverError != null) {
                mDiscoverError!!.visibility = View.GONE
            }
            if (mDiscoverDesc != null) {
                mDiscoverDesc!!.visibility = View.GONE
            }
            // Only devices whose isAvailable() is true get a row; index still counts every device
            // in result.
            for ((index, pc) in result.withIndex()) {
                if (pc.isAvailable()) {
                    val view: View =
                        LayoutInflater.from(activity).inflate(R.layout.fig_discovery_item, null)
                    val connect = view.findViewById<View>(R.id.connect) as TextView
                    // Connect is disabled while the device reports a cloud game running. It is
                    // labelled as running whenever LAN or WAN is running, so it can be enabled and
                    // still show the running label.
                    connect.isEnabled = !pc.isCloudGameRunning()
                    connect.setOnClickListener {
                        // Passes this device to LocalStreamNetPresenter.start and reports the
                        // connect click.
                        LocalStreamNetPresenter.start(pc)
                        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.CLICK_DISTANCE_LINK, null)
                        UmengReporter.reportRemoteGame("local_stream_connect")
                    }
                    if (pc.isLANRunning() || pc.isWANRunning()) {
                        connect.text = resources!!.getString(R.string.fig_device_running)
                    } else {
                        connect.text = resources!!.getString(R.string.fig_connect_device)
                    }
                    val name = view.findViewById<View>(R.id.name) as TextView
                    name.text = pc.name()
                    val param =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // The first device in result gets no top margin and later ones get dp12; for
                    // example, rows for indexes 0 and 2 get 0 and dp12.
                    param.topMargin =
                        if (index == 0) 0 else resources!!.getDimensionPixelOffset(R.dimen.dp12)
                    if (mDeviceContainer != null) {
                        // unavailable devices are skipped, so append instead of inserting at the list index
                        mDeviceContainer!!.addView(view, param)
                    }
                }
            }
        }
        // The reported count is the full result size, unavailable devices included, or 0 for null;
        // three devices with one unavailable report 3 while two rows are shown.
        val map: HashMap<String, String> = HashMap()
        map["count"] = (result?.size ?: 0).toString()
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.SHOW_DEVICE_LIST, map)
    }

    private fun getLocalCloudGameBannerByLocation() {
        // Asks for the banners of location 3; the handling is posted to the main thread because it
        // touches views.
        FigGameModule.getCloudGameBannerByLocation(
            3,
            object : FigGameBaseCallback {
                override fun onDataArrived(data: FigGameBaseData) {
                    BaseApp.runOnMainThread(Runnable {
                        val res = data.data
                        // Only a banner response with a non-empty vBannerInfo changes the holder;
                        // any other data leaves it as it was.
                        if (res != null && res is GetCloudGameBannerResourceItemRsp) {
                            if (res.vBannerInfo != null && !res.vBannerInfo.isEmpty()) {
                                // The banner view is built with the top activity of the app stack,
                                // not with this fragment's activity.
                                val tmp = FigResourceBannerView<CloudGameBannerResourceItem>(
                                    BaseApp.gStack.getTopActivity()
                                )
                                tmp.setData(res.vBannerInfo)
                                // If the fragment has lost its activity by the time the response
                                // arrives, the new banner is not attached and the holder keeps its
                                // old content.
                                if (activity != null) {
                                    if (mBannerView != null) {
                                        mBannerView!!.removeAllViews()
                                    }
                                    if (mBannerView != null) {
                                        mBannerView!!.visibility = View.VISIBLE
                                    }
                                    if (mBannerView != null) {
                                        mBannerView!!.addView(tmp, ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT)
                                        )
                                    } else {
                                        if (mBannerView != null) {
                                            mBannerView!!.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            })
    }

    private fun registerPCListChangeListener() {
        FigGamingRoomPushReceive.registerRefreshPCListener(object :
            FigGamingRoomPushReceive.RefreshPCListListener{
            // A pushed refresh of the device list starts a new search, which also resets the
            // searching UI.
            override fun onRefresh() {
                startDiscover()
            }
        })
    }

    /**
     * Called from onDestroy to undo registerPCListChangeListener.
     */
    private fun unRegisterPCListChangeListener() {
        FigGamingRoomPushReceive.unRegisterRefreshPCListener()
    }
}
