/*
 * Builds the gaming room's picture settings panel. It shows selectable stream quality rows,
 * resolution rows for local games, display-delay and scale switches, a privacy-screen switch and a
 * list of launchable games. Quality, resolution and game rows are inflated views whose tag holds
 * their data, so click listeners and the reselect loops read the tag back to decide which row is
 * selected. Switch states come from LiveData on the activity-scoped FigGamingRoomViewModel, and
 * user changes go back through that view model or through the gaming room module. Codec parameter
 * updates arrive through a binder registered on attach and in onViewCreated and dropped on detach
 * and in onDestroyView, and each update rebuilds the resolution rows.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.duowan.ark.bind.ViewBinder
import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.ResolutionInfo
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.IFigGamingRoomModule
import com.dallevex.fig.gamingroom.haimacloudgame.HaimaGameActivity
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomBitrate
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomCodecParam
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.ThreadUtils
import java.util.HashMap
import java.util.LinkedList

/**
 * Also receives game list changes from FigConfigTransfer through onGameListChanged, but only after
 * initView has registered it for a local game.
 */
class FigPictureFragment : Fragment(), FigConfigTransfer.FigConfigPicGameListTransfer {

    companion object {
        const val TAG = "FigPictureFragment"
    }

    private var mQualityLayout: ViewGroup? = null
    private var mDelaySwitch: SwitchCompat? = null
    private var mScaleSwitch: SwitchCompat? = null
    private var mScaleSwitchTv: TextView? = null
    private var mResolutionLayout: ViewGroup? = null
    private var mResulutionTv: TextView? = null

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so it is shared with the hosting
     * activity rather than owned by this fragment; every LiveData observer below is tied to
     * viewLifecycleOwner.
     */
    private var mViewModel: FigGamingRoomViewModel? = null
    private var mPrivacyParent: RelativeLayout? = null
    private var mPrivacySwitch:SwitchCompat? = null
    /**
     * Set only while revertPrivacySwitch flips the switch back, so the privacy listener skips the
     * change it causes itself instead of showing a toast again or sending the switch.
     */
    private var mPrivacyReverting = false

    private var mPicGameViewGroup: ViewGroup? = null
    private var mFastLaunchTv: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding here lets codec parameter updates rebuild the resolution rows from attach
        // onwards; onViewCreated unbinds and binds again once the views exist.
        bindCodecParamsBinder()
    }

    private fun bindCodecParamsBinder() {
        FigGamingRoomAVCodec.bindCodecParams(this, object : ViewBinder<FigPictureFragment, List<FigGamingRoomCodecParam>>() {
            override fun bindView(view: FigPictureFragment?, vo: List<FigGamingRoomCodecParam>?): Boolean {
                // Each delivery clears the resolution rows before initResolution re-adds them, so
                // repeated updates do not pile up duplicate rows; the rows are read from
                // FigGamingRoomAVCodec, not from the vo argument.
                mResolutionLayout?.removeAllViews()
                initResolution()
                return true
            }

        })
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the binding made in onAttach.
        FigGamingRoomAVCodec.unbindCodecParams(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(requireActivity()).get(FigGamingRoomViewModel::class.java!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment's existing root view when one is already set and inflates the layout
        // only otherwise; the inflated view is not attached to container, leaving that to the
        // fragment manager.
        var root = view
        if (root == null) {
            root = inflater.inflate(R.layout.fig_picture_fragment, container, false)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds codec updates so bindView no longer rebuilds rows of the destroyed view, and
        // passes null to the game list registration made in initView.
        FigGamingRoomAVCodec.unbindCodecParams(this)
        FigConfigTransfer.registerFigConfigPicGameListTransfer(null)
        KLog.info(TAG, "onDestroyView")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On mobile, asks the view model to load the current game's settings, which feed the
        // LiveData observed in initView and initBitrate; nothing is requested when gameId is null.
        if (GameConnectManager.isMobile()){
            val gameId = GameConnectManager.gameId
            gameId?.let {
                mViewModel?.getGameSetting(it)
            }
        }
        initView(view)
        // Unbinding before binding keeps a single binder for this fragment, since onAttach has
        // already bound one and the view can be recreated while the fragment stays attached.
        FigGamingRoomAVCodec.unbindCodecParams(this)
        bindCodecParamsBinder()
        initBitrate()
    }

    private fun initView(view: View) {
        mQualityLayout = view.findViewById(R.id.fig_picture_quality_config_ll)
        mDelaySwitch = view.findViewById(R.id.fig_picture_config_show_delay_switch)
        mScaleSwitch = view.findViewById(R.id.fig_picture_config_zoom_switch)
        mScaleSwitchTv = view.findViewById(R.id.fig_picture_quality_zoom_tv)
        mResolutionLayout = view.findViewById(R.id.fig_pic_quality_resolution_ll)
        mResulutionTv = view.findViewById(R.id.fig_menu_panel_resolution_tv)
        mPrivacyParent = view.findViewById(R.id.fig_picture_quality_privacy_rl)
        mPrivacySwitch = view.findViewById(R.id.fig_pic_quality_privacy_config)

        mPicGameViewGroup = view.findViewById(R.id.pic_quality_game_list_layout)
        mFastLaunchTv = view.findViewById(R.id.pic_quality_launch_game_tv)


        // Mobile hides the privacy and scale controls; the local game branch below runs afterwards
        // and shows the privacy row again when both flags hold.
        if (GameConnectManager.isMobile()){
            mPrivacyParent?.visibility = View.GONE
            mScaleSwitchTv?.visibility = View.GONE
            mScaleSwitch?.visibility = View.GONE
        }
        if (GameConnectManager.isLocalGame) {
            mPrivacyParent?.visibility = View.VISIBLE
            mPicGameViewGroup?.visibility = View.VISIBLE
            mFastLaunchTv?.visibility = View.VISIBLE
            // The initial state from FigGamingRoomConfig is set before the listener is attached,
            // so it triggers no toast or switch command.
            mPrivacySwitch?.isChecked = FigGamingRoomConfig.isPrivacyScreen()
            mPrivacySwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (mPrivacyReverting) return@setOnCheckedChangeListener
                // Only a SUPPORT result sends the change to the controlled side; the other two
                // types show a toast and put the switch back, and any other value leaves the
                // toggle as the user set it.
                when(FigGamingRoomConfig.getPCClientPrivacyScreenType()){
                    FigGamingRoomConfig.PCClientPrivacyScreenType.NEED_UPDATE_PC_CLIENT -> {
                        ToastUtil.showLongToast("请更新PC客户端到最新版本")
                        revertPrivacySwitch(buttonView, isChecked)
                    }
                    FigGamingRoomConfig.PCClientPrivacyScreenType.NOT_SUPPORT -> {
                        ToastUtil.showLongToast("不支持隐私屏功能")
                        revertPrivacySwitch(buttonView, isChecked)
                    }
                    FigGamingRoomConfig.PCClientPrivacyScreenType.SUPPORT -> {
                        setPrivacyScreen(isChecked)
                    }
                    else -> {}
                }
            }
            val figGamingroomMessageListener = FigGamingRoomComponent.mMessageListener
            // Fills the game list once from the message listener's current list with null entries
            // dropped, then registers for later changes delivered to onGameListChanged.
            onLocalStreamGameListChange(figGamingroomMessageListener?.getGameList()?.filterNotNull())
            FigConfigTransfer.registerFigConfigPicGameListTransfer(this)
        }

        // The scale observer is registered only off mobile, matching the scale switch being hidden
        // there.
        if (!GameConnectManager.isMobile()){
            mViewModel?.videoScale?.observe(viewLifecycleOwner, Observer {
                // The listener is removed while the LiveData value is applied, so the programmatic
                // isChecked change does not run mScaleListener, which would write back to the view
                // model, show a toast and report; only the value 1 counts as enabled, while null
                // or 0 disable.
                mScaleSwitch?.setOnCheckedChangeListener(null)
                mScaleSwitch?.isChecked = it!=null && it==1
                FigGamingRoomConfig.enableScale(it!=null && it==1)
                KLog.info(TAG,"update video scale: ${it}")
                mScaleSwitch?.setOnCheckedChangeListener(mScaleListener)
            })
        }

        mViewModel?.displayDelay?.observe(viewLifecycleOwner, Observer {
            // Same detach, apply, reattach pattern as the scale switch; the value also turns the
            // buffer on or off in FigGamingRoomConfig and toggles the buffer view through
            // FigConfigTransfer.
            mDelaySwitch?.setOnCheckedChangeListener(null)
            mDelaySwitch?.isChecked = it!=null && it==1
            KLog.info(TAG,"update display delay : ${it}")
            FigGamingRoomConfig.openBuffer(it!=null && it==1)
            FigConfigTransfer.toggleBufferVisible(it!=null && it==1)
            mDelaySwitch?.setOnCheckedChangeListener(mDelayListener)
        })
    }

    override fun onGameListChanged(list: List<GameStartArgs>) {
        // Rebuilds the rows with the list delivered by FigConfigTransfer.
        onLocalStreamGameListChange(list)
    }

    private fun onLocalStreamGameListChange(gameLists:List<GameStartArgs>?){
        // The container is cleared first, so a null or empty list leaves exactly one placeholder
        // view and a non-empty list one row per entry in list order.
        mPicGameViewGroup?.removeAllViews()
        if (gameLists == null || gameLists.isEmpty()){
            val emptyView = LayoutInflater.from(context).inflate(R.layout.fig_game_list_item_empty_view, null)
            mPicGameViewGroup?.addView(emptyView)
        }else{
            gameLists.forEach {
                addGameItem(it)
            }
        }
    }

    private fun addGameItem(startArgs: GameStartArgs){
        val itemView = LayoutInflater.from(context).inflate(R.layout.fig_game_list_item_view, null)
        // The row's tag carries the start arguments that mGameClickListener reads back on click.
        itemView.tag = startArgs
        itemView.setOnClickListener(mGameClickListener)
        itemView.findViewById<TextView>(R.id.game_name).text = startArgs.mGameName
        mPicGameViewGroup?.addView(itemView)

    }

    /**
     * Inflates one quality row, using the VIP layout for the "蓝光" key, and marks it selected when
     * its value equals bitrate; the tag holds the FigGamingRoomBitrate read by the click
     * listeners, updateState and the quality observer.
     */
    private fun addItem(parent: ViewGroup?, data: FigGamingRoomBitrate, bitrate: Int) {
        val itemView: View
        if (data.key == "蓝光"){
            itemView = LayoutInflater.from(context).inflate(R.layout.fig_picture_quality_vip_item, null)
        }else{
            itemView = LayoutInflater.from(context).inflate(R.layout.fig_picture_quality_item_view, null)
        }

        itemView.tag = data
        // Haima games on mobile use the listener that also switches the Haima resolution; all
        // other cases use the plain bitrate listener.
        if (GameConnectManager.isMobile() && GameConnectManager.isHaimaGame()) {
            itemView.setOnClickListener(mHaimaBitrateClickListener)
        }else{
            itemView.setOnClickListener(mBitrateClickListener)
        }
        itemView.setSelected(bitrate == data.value)
        val bitRateTv: TextView = itemView.findViewById(R.id.fig_pic_bitrate_item_tv)

        bitRateTv.text = data.key
        parent?.addView(itemView)
    }

    /**
     * Handles a quality click outside Haima mobile games: a non-VIP user choosing "蓝光" gets the
     * VIP panel and a report, while any other choice is reported, applied through switchBitrate
     * and followed by updateState to move the selection.
     */
    private val mBitrateClickListener = View.OnClickListener { v ->
        val bitrate: FigGamingRoomBitrate = v.getTag() as FigGamingRoomBitrate
        FigLogManager.info(TAG, "PC码率： ${bitrate.value}  画质： ${bitrate.key}  level: ${bitrate.bitrateLevel}")
        if (GameConnectManager.isLocalGame && (bitrate.key != "蓝光" || FigGamingRoomVipManager.isVipUser())) {
            // For local games a permitted choice is saved to the local stream cache, which
            // initBitrate reads back on the next build.
            FigGamingRoomAVCodec.saveLocalStreamBitRate(bitrate.value)
        }
        // The label text equals data.key because addItem sets it from the key, so this check
        // agrees with the one on bitrate.key above.
        val quaList = v.findViewById<TextView>(R.id.fig_pic_bitrate_item_tv).text.toString()
        if (quaList == "蓝光" && !FigGamingRoomVipManager.isVipUser()) {
            FigConfigTransfer.showOpenVipPanel()
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_IMAGE_QUALITY_SHOW, null)
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "",
                "blue"
            )
        } else {
            reportQualityEvent(quaList)
            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule()
            gamingRoomModule?.switchBitrate(bitrate.value, false)
            updateState()
        }
    }

    /**
     * Haima variant: the level is first mapped to a Haima ResolutionInfo, and when no mapping
     * exists the click does nothing at all, not even the VIP panel.
     */
    private val mHaimaBitrateClickListener = View.OnClickListener { v ->
        val bitrate: FigGamingRoomBitrate = v.getTag() as FigGamingRoomBitrate
        val resInfo = convertFigGamingRoomBitrate2HaimaResolutionInfo(bitrate) ?: return@OnClickListener

        FigLogManager.info(TAG, "mobile码率： ${bitrate.value}  画质： ${bitrate.key}  level: ${bitrate.bitrateLevel}")
        val quaList = v.findViewById<TextView>(R.id.fig_pic_bitrate_item_tv).text.toString()
        if (quaList == "蓝光" && !FigGamingRoomVipManager.isVipUser()){
            FigConfigTransfer.showOpenVipPanel()
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "",
                "blue"
            )
        }else{
            reportQualityEvent(quaList)
            // The Haima resolution switch, and saving the chosen resolution's id as the mobile
            // stream value, happen only when the fragment's context is a HaimaGameActivity;
            // switchBitrate and updateState run either way.
            if (context is HaimaGameActivity){
                (context as HaimaGameActivity).switchResolution(resInfo)
                FigGamingRoomAVCodec.saveMobileGameStreamBitRate(resInfo.id.toInt())
            }

            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule()
            gamingRoomModule?.switchBitrate(bitrate.value, false)
            updateState()
        }
    }

    /**
     * Maps levels 1 to 4 onto Haima resolution indexes 3 down to 0, so level 1 takes the entry at
     * index 3 and level 4 the first one. A null or empty list, a list too short for the index, or
     * any other level gives null; for example, a three-entry list with level 1 gives null.
     */
    private fun convertFigGamingRoomBitrate2HaimaResolutionInfo(figGamingRoomBitrate: FigGamingRoomBitrate): ResolutionInfo?{
        val resolutionDatas = HmcpManager.getInstance().resolutionDatas
        if (resolutionDatas == null || resolutionDatas.isEmpty()) return null
        when(figGamingRoomBitrate.bitrateLevel){
            1 -> return if (resolutionDatas.size > 3) resolutionDatas[3] else null

            2 ->return if (resolutionDatas.size > 2) resolutionDatas[2] else null

            3 ->return if (resolutionDatas.size > 1) resolutionDatas[1] else null

            4 ->return if (resolutionDatas.size > 0) resolutionDatas[0] else null
        }
        return null
    }

    /**
     * 初始化码率
     */
    private fun initBitrate() {
        // Selection starts from the codec's current bitrate; for local games the cached stream
        // bitrate replaces it, but only when it equals one of the supported values. For example,
        // with supported values 2000 and 4000, a cached 4000 selects 4000, while a cached 3000
        // keeps the codec's value.
        val bitRateList: List<FigGamingRoomBitrate>? = FigGamingRoomAVCodec.getSupportBitRatesList()
        var defaultBitRate = FigGamingRoomAVCodec.getBitrate()
        // Stays 0 for games that are not local, since only local games read the cache.
        var searchBitRate = 0
        if (GameConnectManager.isLocalGame) {
            searchBitRate = FigGamingRoomAVCodec.getLocalStreamBiteRateFromLocalCache()
        }
        // Copying into a new list means a null result from the codec simply yields no rows.
        val list  = LinkedList<FigGamingRoomBitrate>()
        bitRateList?.let {
            for (b in it)
                list.add(b)
        }
        var searchResult = false
        for (b in list) {
            if (b.value == searchBitRate) {
                searchResult = true
                break
            }
        }
        if (searchResult) {
            defaultBitRate = searchBitRate
        }

        for (b in list) {
            addItem(mQualityLayout, b, defaultBitRate)
        }
        // Re-selects rows when the view model's quality setting changes. The value is the ordinal
        // of a VideoQuality entry, and that entry's key is matched against the row keys to find
        // the bitrate to select.
        mViewModel?.videoQualitySetting?.observe(viewLifecycleOwner,
            Observer {
                var searchBitRate = -1
                // Skipped only for -1. A null value matches no ordinal, so searchBitRate stays -1
                // and the rows fall back to defaultBitRate as computed above; the same fallback
                // happens when the ordinal's key has no row or the found value is not positive.
                if (it==null || it!=-1){
                    for (qBit in  FigGamingRoomAVCodec.VideoQuality.values()){
                        if (it!=null && it == qBit.ordinal){
                            val videoQualityKey = qBit.key
                            KLog.info(TAG, "videoQualityKey: $videoQualityKey")
                            for (b in list) {
                                if (b.key == videoQualityKey) {
                                    searchBitRate = b.value
                                    KLog.info(TAG, "searchBitRate: $searchBitRate")
                                    break
                                }
                            }
                            break
                        }
                    }
                    if (mQualityLayout != null) {
                        val childCount = mQualityLayout!!.childCount
                        if (childCount > 0) {
                            var index = 0
                            while (index < childCount) {
                                val figBitRate: FigGamingRoomBitrate = (mQualityLayout!!.getChildAt(index).tag as FigGamingRoomBitrate)
                                if (searchBitRate > 0) {
                                    mQualityLayout!!.getChildAt(index).setSelected(searchBitRate == figBitRate.value)
                                    KLog.info(
                                        TAG,
                                        "update video quality searchBitRate: $searchBitRate  videoQualityValue: $it "
                                    )
                                } else {
                                    mQualityLayout!!.getChildAt(index).setSelected(defaultBitRate == figBitRate.value)
                                    KLog.info(
                                        TAG,
                                        "update video quality defaultBitRate: ${figBitRate.value}  key: ${figBitRate.key} "
                                    )
                                }
                                index++
                            }
                        }
                    }
                }else{
                    KLog.info(TAG,"getVideoQualitySetting -1")
                }
            })
        // The resolution section is shown only for local games; its rows are filled by
        // initResolution through the codec binder.
        if (GameConnectManager.isLocalGame) {
            mResulutionTv?.visibility = View.VISIBLE
            mResolutionLayout?.visibility = View.VISIBLE
        } else {
            mResulutionTv?.visibility = View.GONE
            mResolutionLayout?.visibility = View.GONE
        }
    }

    private fun initResolution() {
        // Returns while detached because rows are inflated from context. A row is marked selected
        // when both its width and height equal the codec's current size, and a null or empty
        // parameter list adds nothing.
        if (context == null) {
            return
        }
        val resolutions: List<FigGamingRoomCodecParam>? = FigGamingRoomAVCodec.getCodecParams()
        FigLogManager.info(TAG, "initResolution resolutions:$resolutions")
        val width: Int = FigGamingRoomAVCodec.getWidth()
        val height: Int = FigGamingRoomAVCodec.getHeight()
        if (resolutions != null && resolutions.size > 0) {
            for (figGamingRoomCodecParam in resolutions) {

                addResolutionItem(
                    mResolutionLayout,
                    figGamingRoomCodecParam,
                    width == figGamingRoomCodecParam.width && height == figGamingRoomCodecParam.height
                )
            }
        }
    }

    private fun addResolutionItem(parent: ViewGroup?, data: FigGamingRoomCodecParam, isSelected: Boolean) {
        FigLogManager.info(TAG, "addResolutionItem width:" + data.width + " height:" + data.height)
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.fig_setting_panel_resolution_item_view, null)
        // The tag is a two-element array holding width then height, read back by
        // mResolutionClickListener and updateResolutionState.
        itemView.tag = arrayOf(data.width, data.height)
        itemView.setOnClickListener(mResolutionClickListener)
        itemView.setSelected(isSelected)
        val tv: TextView = itemView.findViewById(R.id.resolution_item)
        tv.text = "${data.width}*${data.height}"
        parent?.addView(itemView)
    }

    /**
     * Applies the clicked size through the gaming room module, moves the selection to the matching
     * row without waiting for a codec update, and reports the choice as width*height, e.g.
     * "1920*1080".
     */
    private val mResolutionClickListener = View.OnClickListener { v ->
        val bitrate = v.tag as Array<Int>
        val width = bitrate!![0]
        val height = bitrate!![1]

        val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule()
        gamingRoomModule?.switchResolution(width, height)
        updateResolutionState(width, height)
        reportResolutionEvent("${width}*${height}")
    }

    /**
     * Selects exactly the rows whose stored width and height both match, and deselects the rest.
     */
    private fun updateResolutionState(w: Int, h: Int) {
        if (mResolutionLayout != null) {
            val childCount = mResolutionLayout!!.childCount
            if (childCount > 0) {
                var index = 0
                while (index < childCount) {
                    mResolutionLayout!!.getChildAt(index).tag
                    val width = mResolutionLayout!!.getChildAt(index).tag as Array<Int>
                    mResolutionLayout!!.getChildAt(index).setSelected(width!![0] == w && width!![1] == h)
                    index++
                }
            }
        }
    }

    /**
     * Selects the row whose value equals the codec's current bitrate and pushes that row's
     * VideoQuality ordinal, found by key, to the view model. A matching row whose key has no
     * VideoQuality entry is still selected but sends nothing.
     */
    fun updateState() {
        val bitRate: Int = FigGamingRoomAVCodec.getBitrate()
        if (mQualityLayout != null) {
            val childCount = mQualityLayout!!.childCount
            if (childCount > 0) {
                var index = 0
                while (index < childCount) {
                    val figBitRate =  (mQualityLayout!!.getChildAt(index).tag as FigGamingRoomBitrate)
                    val bit: Boolean = bitRate == figBitRate.value
                    mQualityLayout!!.getChildAt(index).setSelected(bit)
                    if (bitRate == figBitRate.value){
                        FigGamingRoomAVCodec.VideoQuality.values().firstOrNull { it.key == figBitRate.key }?.let {
                            mViewModel?.setVideoQualitySetting(it.ordinal, true)
                            KLog.info(TAG,"videoValue: ${it.ordinal} quality: ${figBitRate.key}")
                        }
                    }
                    index++
                }
            }
        }
    }


    /**
     * Detached while the displayDelay observer applies values, so it reacts to user toggles: it
     * stores 1 or 0 in the view model, shows a toast and reports on or off.
     */
    private val mDelayListener = CompoundButton.OnCheckedChangeListener{ buttonView, isChecked ->
        if (isChecked) {
            mViewModel?.setDisplayDelay(1, true)
            ToastUtil.showLongToast("已开启延迟显示")
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "display_delay",
                "on"
            )
        } else {
            mViewModel?.setDisplayDelay(0, true)
            ToastUtil.showLongToast("已关闭延迟显示")
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "display_delay",
                "off"
            )
        }
    }

    /**
     * Same pattern for scaling, reported under finger_amplify; it is attached only where the scale
     * observer runs, that is, off mobile.
     */
    private val mScaleListener = CompoundButton.OnCheckedChangeListener{ buttonView, isChecked ->
        if (isChecked){
            mViewModel?.setVideoScale(1, true)
            ToastUtil.showLongToast("已启用缩放功能")
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "finger_amplify",
                "on"
            )
        }else{
            mViewModel?.setVideoScale(0, true)
            ToastUtil.showLongToast("已关闭缩放功能")
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "finger_amplify",
                "off"
            )
        }

    }

    /**
     * Only the three listed labels are reported; any other label, including "蓝光" chosen by a VIP
     * user, sends no quality event.
     */
    private fun reportQualityEvent(quaList:String){
        when(quaList){
            "流畅"->{
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "screen",
                    "screen_quality",
                    "",
                    "smoothly"
                )
            }
            "超清"->{
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "screen",
                    "screen_quality",
                    "",
                    "super"
                )
            }
            "高清"->{
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "screen",
                    "screen_quality",
                    "",
                    "high"
                )
            }
        }
    }

    private fun reportResolutionEvent(buttonName: String) {
        // Counts a bitrate action, then sends a settings click event with a fixed category and the
        // chosen size as the button name.
        FigGamingRoomReport.actionBitrate()
        val params = HashMap<String, String>()
        params["category"] = "分辨率"
        params["button_name"] = buttonName
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_SETTING_CLICK, params)
    }

    private fun revertPrivacySwitch(buttonView: CompoundButton, isChecked: Boolean) {
        // Setting isChecked calls the switch's listener again synchronously, so the flag is raised
        // around the change and the listener returns early instead of treating the revert as a new
        // request.
        mPrivacyReverting = true
        buttonView.isChecked = !isChecked
        mPrivacyReverting = false
    }

    private fun setPrivacyScreen(set:Boolean){
        KLog.info(TAG,"onSetPrivacyScreen set: $set")
        if (set){
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "privacy_setting",
                "on"
            )
        }else{
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "screen",
                "screen_quality",
                "privacy_setting",
                "off"
            )
        }
        // Sends switch type 1 with value 1 or 0. The result callback is posted to the main thread
        // before a toast is shown, with a fallback text when the failure message is null.
        FigGamingRoomComponent.getGamingRoomModule()?.setCommonSwitch(1, if (set) 1 else 0, object : IFigGamingRoomModule.ICommonSwitchCallback {
            override fun onResult(isSucc: Boolean, currentSwitchType: Int, currentSwitchValue: Int, message: String?) {
                ThreadUtils.runOnMainThread { 
                    if (!isSucc){
                        ToastUtil.showLongToast(message?:"发生错误异常")
                    }else {
                        ToastUtil.showLongToast(if (set) "被控端已开启隐私保护" else "被控端已关闭黑屏保护")
                    }
                }
            }
        })
    }



    /**
     * Launches the tapped game with the id and source stored in the row's tag; nothing happens
     * when no message listener is set.
     */
    private val mGameClickListener = View.OnClickListener { v ->
        val startArgs = v.tag as GameStartArgs
        val figGamingRoomMessageListener = FigGamingRoomComponent.mMessageListener
        figGamingRoomMessageListener?.launchGame(startArgs.mGameId, startArgs.mSource)
    }
}
