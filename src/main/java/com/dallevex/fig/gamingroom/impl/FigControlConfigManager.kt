/*
 * Keeps the control layout configs of a gaming room session as process-wide state: the list
 * fetched from the server and the one in use, both held in DependencyProperty holders that views
 * bind to. getControlConfigs loads the list and picks the selected entry, while
 * updateSelectControlConfig, saveControlConfig and the delete paths send requests through
 * FigControlConfigRequestManager and change the local list only in their callbacks. A stash copy
 * and a temp config let an edit or a new layout be undone. mPauseNotifyConfig, driven by
 * onEnterGame, onLeaveGame and related hooks, decides when the in-use config is cleared and later
 * restored from the stash. The init block reads the editor version from the app manifest, so
 * FigLifecycleManager.mContext must be set before this object is first touched.
 */
package com.dallevex.fig.gamingroom.impl

import android.content.pm.PackageManager
import com.duowan.HUYA.AddCGUserClientControlConfigRsp
import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.HUYA.DelCGUserClientControlConfigRsp
import com.duowan.HUYA.GetCGUserClientControlConfigRsp
import com.duowan.HUYA.ModifyCGUserClientControlConfigRsp
import com.duowan.HUYA.ProtocolPacket
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.taf.jce.JceInputStream
import com.dallevex.fig.gamingroom.impl.input.FigInputManager
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.repository.FigControlConfigRequestManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * Singleton, so every screen of the room shares one selection, one stash and one pause flag;
 * exitGame resets them between games.
 */
object FigControlConfigManager {

    /**
     * Tag
     */
    const val TAG = "FigControlConfigManager"

    /**
     * 控制栏位阈值
     */
    const val CONTROL_THRESHOLD = 50

    /**
     * 是否处于编辑状态
     */
    private var mInEditConfig = false

    /**
     * 是否是鼠标坐标显示
     */
    var isPointerMode = false

    /**
     * 游戏鼠标是否可见
     */
    var isCursorVisible = false

    /**
     * 当前房间模块
     */
    internal lateinit var mFigGamingRoomModule: FigGamingRoomModule

    /**
     * 是否管理员
     */
    private var mIsAdmin = false

    /**
     * 暂存之前的操作栏位
     */
    private var mStashConfig: CGClientControlsConfig? = null

    /**
     * 新建栏位，用于撤销之前的使用状态
     */
    private var mTempConfig : CGClientControlsConfig? = null

    /**
     * 用户选择的栏位ID
     */
    private var mUserSelectedConfigId = -1L

    /**
     * 用户选择的栏位类型
     */
    private var mUserSelectedConfigType = 0

    /**
     * 栏位覆盖编辑时的版本号
     */
    private var mEditorVersion = -1

    /**
     * 栏位列表
     */
    private var mControlConfigs = DependencyProperty<ArrayList<CGClientControlsConfig>>(null)

    /**
     * 正在使用的栏位配置
     */
    private var mInUseConfig = DependencyProperty<CGClientControlsConfig>(null)

    /**
     * 游戏ID
     */
    private var mGameId = ""

    /**
     * 游戏供测id
     */
    private var mGameStageId = ""

    /**
     * 暂停推送配置
     */
    private var mPauseNotifyConfig = true

    /**
     * Runs on first access of the object, so mEditorVersion is ready before any request that sends
     * it; until then it stays -1.
     */
    init {
        initEditorVersion()
    }

    /**
     * 从应用清单的meta-data中读取栏位编辑器版本号
     */
    private fun initEditorVersion() {
        // Bundle.getInt returns 0 when the key is absent, so a manifest without editor_version
        // sends version 0 with every get, add and modify request.
        mEditorVersion = FigLifecycleManager.mContext.packageManager
            .getApplicationInfo(FigLifecycleManager.mContext.packageName, PackageManager.GET_META_DATA)
            .metaData.getInt("editor_version")
    }

    /**
     * 获取控制配置
     */
    fun getControlConfigs(gameId: String, gameStageId: String, isMenuGameQuery: Boolean = true) {
        // Cleared before the request goes out; onLeaveGame can set it back to true before the
        // asynchronous response arrives, and the check further down reads it at that later time.
        mPauseNotifyConfig = false
        mGameId = gameId
        mGameStageId = gameStageId
        FigControlConfigRequestManager.getCGUserClientControlConfig(gameId, gameStageId, mEditorVersion,
            object : FigControlConfigRequestManager.OnGetClientControlConfigCallback {
                override fun onResult(data: GetCGUserClientControlConfigRsp?) {
                    if (data != null) {
                        FigLogManager.info(
                            TAG, "getCGUserClientControlConfig vConfigList size:${data.vConfigList?.size}" +
                                    " vAdminConfigList size:${data.vAdminConfigList?.size}"
                        )
                        // User configs whose vControl is null or empty are kept out of the list
                        // and queued for deletion on the server, so the UI never shows a layout
                        // with no controls.
                        val userConfigs = ArrayList<CGClientControlsConfig>()
                        val removeIds = ArrayList<Long>()
                        data.vConfigList.indices.forEach {
                            FigLogManager.info(
                                TAG,
                                "getCGUserClientControlConfig vConfigList index:$it configName:${data.vConfigList[it].sConfigName} configId:${data.vConfigList[it].lConfigId}"
                            )
                            val configs = data.vConfigList[it].vControl
                            if (configs.isNullOrEmpty()) {
                                removeIds.add(data.vConfigList[it].lConfigId)
                            } else {
                                userConfigs.add(data.vConfigList[it])
                            }
                        }
                        // Deletion is sent without a callback and without touching
                        // mControlConfigs; that is enough because those entries were never added
                        // to the local list.
                        removeControlConfigs(removeIds)
                        data.vAdminConfigList.indices.forEach {
                            FigLogManager.info(
                                TAG,
                                "getCGUserClientControlConfig vAdminConfigList index:$it configName:${data.vAdminConfigList[it].sConfigName} configId:${data.vAdminConfigList[it].lConfigId}"
                            )
                        }
                        // Admin configs always come first; user configs are appended only for
                        // non-admins, so an admin sees and edits just the admin list.
                        var configs = ArrayList<CGClientControlsConfig>()
                        configs.addAll(data.vAdminConfigList)
                        // mIsAdmin must be set before getIsAdmin on the next line and before any
                        // later buildConfig, which marks saved configs as admin configs.
                        mIsAdmin = (data.iAdmin == 1)
                        if (!getIsAdmin()) {
                            configs.addAll(userConfigs)
                        }
                        mControlConfigs.set(configs)

                        // Falls back to the first list entry when the server's selected id is not
                        // in the list, so with a non-empty list some config is always put in use.
                        var config = getSelectedControlConfig(data.lUserSelectedConfigId)
                        if (config != null) {
                            // A copy is put in use so edits to the in-use config do not change the
                            // list entry until it is saved.
                            updateInUseConfig(copyConfig(config))
                            // Type 2 plugs the gamepad with device id 99999999 and reports the
                            // event; any other type unplugs that device.
                            if (config.iConfigType == 2) {
                                FigGamingRoomGamePad.plugGamePad(99999999)
                                FigGamingRoomReport.onEvent("usr/click/wireless/people")
                            } else {
                                FigGamingRoomGamePad.unplugGamePadByDeviceId(99999999)
                            }
                            // When notification is paused or an external device is active, the
                            // in-use config is passed to switchToPeripheralsMode, which stashes
                            // it; a gamepad input device takes priority over peripherals mode.
                            if (isPauseNotifyConfig()
                                || FigGamingRoomGamePad.hasGamePadInputDevice()
                                || FigInputManager.isPeripheralsMode()
                            ) {
                                FigLogManager.info(TAG, "initInUseConfig pause result config=$config")
                                if (FigGamingRoomGamePad.hasGamePadInputDevice()) {
                                    switchToPeripheralsMode(2)
                                }else if (FigInputManager.isPeripheralsMode()) {
                                    switchToPeripheralsMode(1)
                                }
                            }else {
                                FigLogManager.info(
                                    TAG,
                                    "initInUseConfig result name=${config.sConfigName} configId=${config.lConfigId} config=$config"
                                )
                            }
                        }
                        // Only menu-triggered queries send the 2040 packet with an empty body on
                        // the "control" channel through the room module; mFigGamingRoomModule must
                        // be initialised by then.
                        if (isMenuGameQuery) {
                            val packet = ProtocolPacket(2040, ByteArray(0))
                            mFigGamingRoomModule.sendMsgPacket("control", packet.toByteArray())
                        }
                    }
                }
            })
    }

    /**
     * 获取当前生效的栏位类型
     */
    private fun getControlConfigType() : Int {
        // While paused and no gamepad input device is present, type 1 is reported whatever was
        // selected, which is what isKeyboardMouseMode checks.
        if (isPauseNotifyConfig() && !FigGamingRoomGamePad.hasGamePadInputDevice()) {
            return 1
        }
        return mUserSelectedConfigType
    }

    fun getUserSelectedConfigType() : Int = mUserSelectedConfigType

    /**
     * 是否管理员
     */
    fun getIsAdmin() : Boolean = mIsAdmin

    /**
     * 获取当前用户选择的配置ID
     */
    fun getUserSelectedConfigId() : Long = mUserSelectedConfigId

    /**
     * 新建栏位
     */
    fun newControlConfig(configType: Int): String {
        // Starts a new layout of the given type based on the admin layout of that type, or on an
        // empty config if there is none, and returns the display name given to it.
        FigLogManager.info(TAG, "newControlConfig configType=$configType")
        mUserSelectedConfigType = configType
        // Resumes notification first, so onEnterGame can restore the stashed config before it is
        // captured as the temp config below.
        startNotifyControlConfig()
        // A non-null mTempConfig is what isAddingConfig reports, so the new config is saved
        // through addControlConfig; if nothing was in use here, the temp stays null and the save
        // goes through modify.
        mTempConfig = mInUseConfig.get()
        val adminConfig = getAdminControlConfig(configType) ?: CGClientControlsConfig()
        val config = copyConfig(adminConfig)
        // Id 0 marks an unsaved config; updateInUseConfig also copies this 0 into
        // mUserSelectedConfigId.
        config.lConfigId = 0L
        config.iConfigType = configType
        config.sConfigName = FigLifecycleManager.mContext.resources.getString(R.string.fig_custom_config)
        updateInUseConfig(config)
        // The stash gets a separate copy of the admin base, so isControlConfigChanged compares the
        // user's edits against the untouched base.
        mStashConfig = copyConfig(adminConfig)
        return FigLifecycleManager.mContext.resources.getString(R.string.fig_custom_config)
    }

    /**
     * 返回上次栏位
     */
    fun revertLatestConfig() {
        // Puts back the config that was in use before newControlConfig and leaves the adding
        // state; without a temp config, observers get the current value again through
        // notifyChanged.
        if (mTempConfig != null) {
            updateInUseConfig(mTempConfig)
            mTempConfig = null
        } else {
            mInUseConfig.notifyChanged()
        }
    }

    /**
     * 复制栏位
     */
    fun copyConfig(config: CGClientControlsConfig): CGClientControlsConfig {
        // Deep copy by a JCE serialise-and-read round trip, so nested controls are new objects too
        // and editing the copy cannot change the original.
        val jisString = JceInputStream(config.toByteArray())
        return CGClientControlsConfig().also { it.readFrom(jisString) }
    }

    /**
     * 修改栏位名称
     */
    fun onConfigNameChanged(configName: String?) {
        // Renames only the in-use object; the list entry keeps its old name until the config is
        // saved, because the in-use config is usually a copy.
        mInUseConfig.get()?.sConfigName = configName
    }

    /**
     * 选择栏位
     */
    fun updateSelectControlConfig(configId: Long) {
        // Selecting the id already selected does nothing, and no server request is sent.
        if (mUserSelectedConfigId == configId) {
            return
        }
        mUserSelectedConfigId = configId
        // An unknown id falls back to the first list entry, yet the requested id is still stored
        // and sent to the server.
        val config = getSelectedControlConfig(configId)
        if (config != null) {
            // The gamepad is plugged or unplugged only when the type really changes, so
            // reselecting within the same type leaves the device alone.
            if (config.iConfigType != mUserSelectedConfigType) {
                if (config.iConfigType == 2) {
                    FigGamingRoomGamePad.plugGamePad(99999999)
                    FigGamingRoomReport.onEvent("usr/click/wireless/people")
                } else {
                    FigGamingRoomGamePad.unplugGamePadByDeviceId(99999999)
                }
            }
            mUserSelectedConfigType = config.iConfigType
            mInUseConfig.set(copyConfig(config))
            FigLogManager.info(
                TAG,
                "updateSelectControlConfig configId:$configId configName:${config.sConfigName}"
            )
        }
        // Local state is already updated before this request; its response is only logged, so a
        // failed request does not roll back the selection.
        FigControlConfigRequestManager.updateSelectCGUserClientControlConfig(
            mGameId, mGameStageId, configId,
            object : FigControlConfigRequestManager.OnUpdateSelectControlConfigCallback {
                override fun onResult(data: UpdateSelectCGUserClientControlConfigRsp?) {
                    if (data != null) {
                        FigLogManager.info(
                            TAG,
                            "updateSelectCGUserClientControlConfig result:${data.iCode}"
                        )
                    }
                }
            }
        )
    }

    /**
     * 保存栏位
     */
    fun saveControlConfig(config: CGClientControlsConfig) {
        // Chooses add or modify by whether newControlConfig left a temp config behind.
        if (isAddingConfig()) {
            addControlConfig(config)
        } else {
            modifyCGUserClientControlConfig(config)
        }
    }

    /**
     * Caps the list at CONTROL_THRESHOLD entries, for example 49 configs allow one more and 50 do
     * not; a list that was never loaded counts as 0.
     */
    fun isEnableAddConfig() : Boolean {
        val size = mControlConfigs.get()?.size ?: 0
        return size < CONTROL_THRESHOLD
    }

    /**
     * 新增栏位
     */
    private fun addControlConfig(config: CGClientControlsConfig) {
        // buildConfig with isAddState true sets id 0, iDefaultConfig 1 and, for non-admins,
        // iAdminConfig 0 on the passed object itself.
        buildConfig(config, true)
        FigLogManager.info(TAG, "addControlConfig configName:${config.sConfigName}")
        FigControlConfigRequestManager.addCGUserClientControlConfig(mGameId, mGameStageId, mEditorVersion, config, object : FigControlConfigRequestManager.OnAddControlConfigCallback {
            override fun onResult(data: AddCGUserClientControlConfigRsp?) {
                if (data != null) {
                    FigLogManager.info(TAG, "addCGUserClientControlConfig result:${data.iCode} configId:${data.lConfigId}")
                    // On success the temp config is dropped to end the adding state, and the
                    // server id is written into the same object before it is appended to the list.
                    if (data.iCode == 0) {
                        mTempConfig = null
                        config.lConfigId = data.lConfigId
                        // The list is changed in place, so notifyChanged is needed to tell bound
                        // views; the reference held by the property stays the same.
                        mControlConfigs.get()?.add(config)
                        mControlConfigs.notifyChanged()
                        // The new server id differs from the 0 stored by newControlConfig, so the
                        // same-id early return in updateSelectControlConfig does not skip this
                        // selection.
                        updateSelectControlConfig(data.lConfigId)
                    } else {
                        ToastUtil.showShortToast("保存失败，请稍后再试！")
                    }
                }
            }
        })
    }

    /**
     * 删除栏位
     */
    private fun deleteCGUserClientControlConfig(configId: Long) {
        FigLogManager.info(TAG, "deleteCGUserClientControlConfig configId:$configId")
        FigControlConfigRequestManager.deleteCGUserClientControlConfig(mGameId, mGameStageId, configId, object : FigControlConfigRequestManager.OnDeleteControlConfigCallback {
            override fun onResult(data: DelCGUserClientControlConfigRsp?) {
                if (data != null) {
                    FigLogManager.info(
                        TAG,
                        "deleteCGUserClientControlConfig result:${data.iCode}"
                    )
                    // Only the first entry with a matching id is removed, and the local list
                    // changes only after the server reports code 0.
                    if (data.iCode == 0) {
                        val configs = mControlConfigs.get()
                        if (configs != null) {
                            for (i in configs.indices) {
                                if (configs[i].lConfigId == configId) {
                                    configs.removeAt(i)
                                    mControlConfigs.notifyChanged()
                                    break
                                }
                            }
                            // Then the first remaining entry of type 1 with iDefaultConfig 0 is
                            // selected; the return leaves onResult, so at most one selection
                            // happens, and none if no entry matches.
                            configs.indices.forEach {
                                if (configs[it].iConfigType == 1
                                    && configs[it].iDefaultConfig == 0
                                ) {
                                    updateSelectControlConfig(configs[it].lConfigId)
                                    return
                                }
                            }
                        }
                    }else {
                        ToastUtil.showShortToast("删除失败，请稍后再试！")
                    }
                }
            }
        })
    }

    /**
     * 删除多个栏位
     */
    fun removeControlConfigs(configs: ArrayList<Long>) {
        FigLogManager.info(TAG, "removeControlConfigs configs size:${configs.size}")
        // Used by getControlConfigs to purge empty server configs; each id becomes its own delete
        // request with no callback.
        if (configs.isEmpty()) {
            return
        }
        configs.forEach {
            FigControlConfigRequestManager.deleteCGUserClientControlConfig(mGameId, mGameStageId, it, null)
        }
    }

    /**
     * 获取管理员栏位
     */
    private fun getAdminControlConfig(configType: Int): CGClientControlsConfig? {
        // Finds the first entry with the requested type and iAdminConfig 1; a list that was never
        // loaded or has no match gives null.
        val index = mControlConfigs.get()?.indexOfFirst { it.iConfigType == configType && it.iAdminConfig == 1 }
        return if (index != null && index >= 0) {
            mControlConfigs.get()?.get(index)
        }else {
            null
        }
    }

    /**
     * 获取选中的栏位，找不到时返回第一个
     */
    fun getSelectedControlConfig(configId: Long): CGClientControlsConfig? {
        if (mControlConfigs.get().isNullOrEmpty()) {
            return null
        }
        var index: Int? = mControlConfigs.get()?.indexOfFirst { it.lConfigId == configId }
        // For example, with ids [5, 7] in the list, configId 9 gives index -1, which becomes 0, so
        // config 5 is returned.
        if (index == -1) {
            index = 0
        }
        return mControlConfigs.get()?.get(index!!)
    }

    /**
     * 修改栏位
     */
    private fun modifyCGUserClientControlConfig(config: CGClientControlsConfig) {
        FigLogManager.info(TAG, "modifyCGUserClientControlConfig configId:${config.lConfigId}")
        // For a modify, buildConfig copies the admin and default flags from the in-use config and
        // uses the currently selected id as the config id.
        buildConfig(config)
        FigControlConfigRequestManager.modifyCGUserClientControlConfig(mGameId, mGameStageId, mEditorVersion, config, object : FigControlConfigRequestManager.OnModifyControlConfigCallback {
            override fun onResult(data: ModifyCGUserClientControlConfigRsp?) {
                if (data != null) {
                    FigLogManager.info(
                        TAG,
                        "modifyCGUserClientControlConfig result:${data.iCode}"
                    )
                    // Nothing changes locally on failure apart from the toast; the in-use config
                    // keeps the unsaved edits.
                    if (data.iCode == 0) {
                        val configs = mControlConfigs.get()
                        configs?.indices?.forEach {
                            FigLogManager.info(TAG, "modifyCGUserClientControlConfig i=$it configId:${configs[it].lConfigId}")
                            // Matched by id, the gamepad follows any type change, then the saved
                            // object replaces the list entry and a copy of it becomes the in-use config.
                            if (configs[it].lConfigId == config.lConfigId) {
                                switchPlugGamePadWithConfigType(configs[it].iConfigType, config.iConfigType)
                                configs[it] = config
                                mControlConfigs.notifyChanged()
                                mInUseConfig.set(copyConfig(config))
                                // The return leaves onResult after the first match, so a duplicate
                                // id further down is not replaced.
                                return
                            }
                        }
                    }else {
                        ToastUtil.showShortToast("保存失败，请稍后再试！")
                    }
                }
            }
        })
    }

    /**
     * 构造栏位参数
     */
    private fun buildConfig(
        config: CGClientControlsConfig,
        isAddState: Boolean = false
    ) {
        // Fills in the passed object itself; the type is always taken from
        // mUserSelectedConfigType, so callers must set that first.
        config.sGameId = mGameId
        config.sGameStageId = mGameStageId
        config.iEditorVersion = mEditorVersion
        // Admins always save admin configs; for non-admins a new config is a user config, and a
        // modified one keeps the admin flag of the config in use, 0 if nothing is in use.
        if (getIsAdmin()) {
            config.iAdminConfig = 1
        } else {
            config.iAdminConfig = if (isAddState) {
                0
            } else {
                mInUseConfig.get()?.iAdminConfig ?: 0
            }
        }
        // New configs get iDefaultConfig 1; a modified one keeps the in-use value, again 1 when
        // nothing is in use.
        config.iDefaultConfig = if (isAddState) {
            1
        } else {
            mInUseConfig.get()?.iDefaultConfig ?: 1
        }
        config.iConfigType = mUserSelectedConfigType
        config.lConfigId = if (isAddState) {
            0L
        } else {
            mUserSelectedConfigId
        }
    }

    /**
     * 切换栏位类型，重新获取管理员的栏位，将其作为自身栏位
     */
    fun toggleControlConfigType(configType: Int) {
        FigLogManager.info(TAG, "toggleControlConfigType configType=$configType")
        // With no admin layout for the type, an empty config is built; the type is set before
        // buildConfig because buildConfig reads it.
        val adminConfig = getAdminControlConfig(configType)
        var selectedConfig: CGClientControlsConfig
        if (adminConfig == null) {
            selectedConfig = CGClientControlsConfig()
            mUserSelectedConfigType = configType
            buildConfig(selectedConfig, isAddingConfig())
            mInUseConfig.set(selectedConfig)
        } else {
            // An admin layout is copied and marked as a non-admin, iDefaultConfig 1 config, so
            // saving it never overwrites the admin entry.
            selectedConfig = copyConfig(adminConfig)
            selectedConfig.iAdminConfig = 0
            selectedConfig.iDefaultConfig = 1
            mInUseConfig.set(selectedConfig)
            mUserSelectedConfigType = selectedConfig.iConfigType
        }
    }

    /**
     * 删除当前栏位
     */
    fun deleteCurrentControlConfig() {
        // Deletes whatever id is selected; after updateInUseConfig(null) or exitGame that is -1.
        deleteCGUserClientControlConfig(mUserSelectedConfigId)
    }

    /**
     * 开始编辑栏位，暂存当前配置
     */
    fun editControlConfig() {
        FigLogManager.info(TAG, "editControlConfig")
        // Resuming first lets onEnterGame restore a stashed config, so the stash taken next copies
        // a real config instead of keeping an old stash.
        startNotifyControlConfig()
        stashControlConfig()
    }

    /**
     * 获取当前是否编辑状态
     */
    fun getIsEditConfig(): Boolean {
        FigLogManager.info(TAG, "getIsEditConfig mInEditConfig=$mInEditConfig")
        return mInEditConfig
    }

    /**
     * 设置编辑栏位状态
     */
    fun setIsEditConfig(isEdit: Boolean) {
        FigLogManager.info(TAG, "setIsEditConfig isEdit=$isEdit")
        mInEditConfig = isEdit
    }

    /**
     * 获取是否新增栏位状态
     */
    fun isAddingConfig() = mTempConfig != null

    /**
     * 进入游戏，推送配置
     */
    @Synchronized
    fun onEnterGame() {
        FigLogManager.info(TAG, "onEnterGame")
        // Only acts on the switch from paused to resumed; the stash is restored only when no edit
        // is open and no gamepad device or peripherals mode owns the input.
        if (isPauseNotifyConfig()) {
            mPauseNotifyConfig = false
            if (!FigConfigTransfer.isConfigInEdit() && !FigGamingRoomGamePad.hasGamePadInputDevice() && !FigInputManager.isPeripheralsMode()) {
                stashPopControlConfig()
            }
        }
    }

    /**
     * 离开游戏，暂停推送配置
     */
    fun onLeaveGame() {
        FigLogManager.info(TAG, "onLeaveGame")
        // Only acts on the switch to paused; the config is stashed before the in-use value is
        // cleared, otherwise the stash would not hold it for onEnterGame.
        if (!isPauseNotifyConfig()) {
            mPauseNotifyConfig = true
            if (!FigConfigTransfer.isConfigInEdit() && !FigGamingRoomGamePad.hasGamePadInputDevice() && !FigInputManager.isPeripheralsMode()) {
                stashControlConfig()
                updateInUseConfig(null)
            }
        }
    }

    /**
     * 游戏鼠标可见性改变
     */
    @Synchronized
    fun onMouseVisibleChanged(isVisible: Boolean) {
        val configHide = GameConnectManager.isAIType()
        FigLogManager.info(TAG, "onMouseVisibleChanged 游戏鼠标可见性变化, isVisible=$isVisible, configHide=$configHide")
        // Only AI-type games restore the stash here, and only while not paused, not editing and
        // with no external input device.
        if (configHide) {
            if (!isPauseNotifyConfig() && !FigConfigTransfer.isConfigInEdit() && !FigGamingRoomGamePad.hasGamePadInputDevice() && !FigInputManager.isPeripheralsMode()) {
                stashPopControlConfig()
            }
        }
    }

    /**
     * 重启游戏，隐藏配置
     */
    @Synchronized
    fun onRebootGame() {
        // Takes a stash copy but keeps the in-use config; a later stashPopControlConfig puts the
        // stashed copy back.
        if (!isPauseNotifyConfig()) {
            FigLogManager.info(TAG, "onRebootGame 隐藏按键，等待登录消息")
            stashControlConfig()
        }
    }

    /**
     * 是否暂停推送配置
     */
    @Synchronized
    fun isPauseNotifyConfig(): Boolean {
        // Local games are never treated as paused, whatever the flag says.
        return mPauseNotifyConfig && !GameConnectManager.isLocalGame
    }

    /**
     * 启动推送配置
     */
    @Synchronized
    fun startNotifyControlConfig() {
        FigLogManager.info(TAG, "startNotifyControlConfig")
        // Goes through onEnterGame so resuming follows the same conditions as entering the game.
        if (isPauseNotifyConfig()) {
            onEnterGame()
        }
    }

    /**
     * 暂存当前配置
     */
    fun stashControlConfig() {
        FigLogManager.info(
            TAG,
            "stashControlConfig configName:${mInUseConfig.get()?.sConfigName} configId:${mInUseConfig.get()?.lConfigId}"
        )
        // With nothing in use the old stash is kept and not cleared.
        if (mInUseConfig.get() != null) {
            mStashConfig = copyConfig(mInUseConfig.get()!!)
        }
    }

    /**
     * 恢复暂存的配置
     */
    fun stashPopControlConfig() {
        FigLogManager.info(
            TAG,
            "stashPopControlConfig configName:${mStashConfig?.sConfigName} configId:${mStashConfig?.lConfigId}"
        )
        // The stashed object itself becomes the in-use config and the field is cleared, so the two
        // do not stay aliased.
        mStashConfig?.let {
            FigLogManager.info(TAG, "stashPopControlConfig config=%s", it)
            updateInUseConfig(it)
            stashCancelControlConfig()
        }
    }

    /**
     * 清除暂存的配置
     */
    fun stashCancelControlConfig() {
        FigLogManager.info(TAG, "stashCancelControlConfig")
        mStashConfig = null
    }

    /**
     * 判断操作栏位是否有修改
     */
    fun isControlConfigChanged(): Boolean {
        FigLogManager.info(TAG, "isControlConfigChanged mStashConfig configName=${mStashConfig?.sConfigName} configId=${mStashConfig?.lConfigId}" +
                " configSize:${mStashConfig?.vControl?.size}")
        FigLogManager.info(TAG, "isControlConfigChanged mInUseConfige configName=${mInUseConfig.get()?.sConfigName} configId=${mInUseConfig.get()?.lConfigId}" +
                " configSize:${mInUseConfig.get()?.vControl?.size}")
        // No stash counts as changed whenever something is in use; otherwise the stash and the
        // in-use config are compared with equals.
        val isChanged = if (mStashConfig == null) { mInUseConfig.get() != null } else { mStashConfig != mInUseConfig.get() }
        FigLogManager.info(TAG, "isControlConfigChanged isChanged:$isChanged")
        return isChanged
    }

    /**
     * 切换到虚拟手柄模式
     */
    fun exitPeripheralsMode() {
        FigLogManager.info(TAG, "switchToVirtualGamePad 切到虚拟手柄模式")
        // Restores the stash only while not paused; while paused the stash waits for onEnterGame.
        if (!isPauseNotifyConfig()) {
            stashPopControlConfig()
        }
    }

    /**
     * 恢复默认配置
     */
    fun recoverDefaultConfig() {
        if (isControlConfigChanged()) {
            // When adding, a copy of the temp config goes back into use, so the temp stays intact
            // for a second reset.
            if (isAddingConfig()) {
                mTempConfig?.let {
                    updateInUseConfig(copyConfig(it))
                }
            }else {
                // Pop restores the stash and clears it, then stash copies it back, so a later
                // reset or change check still has a baseline.
                stashPopControlConfig()
                stashControlConfig()
            }
        }
    }

    /**
     * 切换回默认配置
     */
    fun switchDefaultConfig() {
        FigLogManager.info(TAG, "switchDefaultConfig")
        if (isControlConfigChanged()) {
            stashPopControlConfig()
            stashControlConfig()
        }
    }

    /**
     * 更新正在使用中的配置
     */
    fun updateInUseConfig(config: CGClientControlsConfig?) {
        FigLogManager.info(TAG, "updateInUseConfig configId=${config?.lConfigId}, configType=${config?.iConfigType} ,configName:${config?.sConfigName}")
        // The selected id and type always follow the in-use config; clearing it resets them to -1
        // and 0.
        if (config != null) {
            mInUseConfig.set(config)
            mUserSelectedConfigId = config.lConfigId
            mUserSelectedConfigType = config.iConfigType
        }else {
            mInUseConfig.reset()
            mUserSelectedConfigId = -1L
            mUserSelectedConfigType = 0
        }
    }

    /**
     * 退出游戏，重置状态
     */
    fun exitGame() {
        FigLogManager.info(TAG, "exitGame")
        // The stash and the temp config are left as they are.
        mPauseNotifyConfig = true
        mControlConfigs.reset()
        mUserSelectedConfigId = -1L
        mUserSelectedConfigType = 0
        mInUseConfig.reset()
        mInEditConfig = false
    }

    /**
     * 切到外接设备模式
     * @param type 栏位类型
     */
    fun switchToPeripheralsMode(type : Int) {
        FigLogManager.info(TAG, "switchToGamePadInputDevice 切到外接设备模式 type=$type")
        // Observers are paused only when the in-use type differs from the requested one, so they
        // do not get the value while it is stashed and notified.
        if (mInUseConfig.get() != null && mInUseConfig.get()!!.iConfigType != type) {
            pauseDependencyProperty()
        }
        stashControlConfig()
        // needNotify and notifyChanged come from DependencyProperty; resumeDependencyProperty then
        // resumes every observer, whether it was paused or not.
        if (mInUseConfig.needNotify()) {
            mInUseConfig.notifyChanged()
        }
        resumeDependencyProperty()
    }

    /**
     * 暂停依赖参数绑定的下发
     */
    private fun pauseDependencyProperty() {
        mInUseConfig.getObservers()?.forEach {
            it?.pause()
        }
    }

    /**
     * 恢复依赖参数绑定的下发
     */
    private fun resumeDependencyProperty() {
        mInUseConfig.getObservers()?.forEach {
            it?.resume()
        }
    }

    /**
     * 切换完栏位切换手柄
     */
    fun switchPlugGamePadWithConfigType(sourceType: Int, targetType: Int) {
        // Same type does nothing; a target of 2 plugs device 99999999 and reports the event, any
        // other target unplugs it.
        if (sourceType == targetType) return
        if (targetType == 2) {
            FigGamingRoomGamePad.plugGamePad(99999999)
            FigGamingRoomReport.onEvent("usr/click/wireless/people")
        }else {
            FigGamingRoomGamePad.unplugGamePadByDeviceId(99999999)
        }
    }

    /**
     * 绑定控制栏列表
     */
    fun <V> bindControlConfigs(v: V, viewBinder: ViewBinder<V, ArrayList<CGClientControlsConfig>>) {
        // Does not bind when control configs are not used in this room, so the view never gets
        // list updates; unbinding is done either way.
        if(!useControlConfig()) { FigLogManager.info(TAG, "bindControlConfigs return for cpGame");return }

        DependencyUtil.bind(v, mControlConfigs, viewBinder)
    }

    /**
     * 取消绑定控制列表
     */
    fun <V> unbindControlConfigs(v: V) {
        DependencyUtil.unbind(v, mControlConfigs)
    }

    /**
     * 绑定当前选择配置
     */
    fun <V> bindInUseConfig(v: V, viewBinder: ViewBinder<V, CGClientControlsConfig>) {
        if(!useControlConfig()) { FigLogManager.info(TAG, "bindInUseConfig return for cpGame");return }

        DependencyUtil.bind(v, mInUseConfig, viewBinder)
    }

    /**
     * 取消绑定当前选择配置
     */
    fun <V> unbindInUseConfig(v: V) {
        DependencyUtil.unbind(v, mInUseConfig)
    }

    /**
     * 是否使用栏位：仅PC房间且非CP游戏
     */
    fun useControlConfig() : Boolean {
        // The isInitialized check comes first so reading the lateinit module before it is set
        // returns false instead of throwing.
        return ::mFigGamingRoomModule.isInitialized
                && mFigGamingRoomModule is FigPCGamingRoomModule
                && !mFigGamingRoomModule.mCPGame
    }

    /**
     * 是否触屏栏位
     */
    fun isGamePadEditType(): Boolean = getUserSelectedConfigType() == 2

    /**
     * Unlike isGamePadEditType, this goes through getControlConfigType, so while paused without a
     * gamepad device it is true whatever type was selected.
     */
    fun isKeyboardMouseMode(): Boolean = getControlConfigType() == 1
}
