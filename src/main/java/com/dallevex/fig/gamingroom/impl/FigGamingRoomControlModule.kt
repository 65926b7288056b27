/*
 * Keeps the on-screen control schemes for the current game, type 1 (keyboard-mouse) and type 2
 * (gamepad), for both the user and the admin, and lets players pick, create, edit, save and delete
 * them. Views receive the in-use scheme, the merged list and the hide flag through bindable
 * properties. Server data comes in through parseExtraConfig, which gives the last chosen type and
 * id, and parseControlConfig, which gives the scheme lists; findLocalConfig or initInUseConfig
 * then choose the scheme in use. While play is paused or in esc mode, the in-use scheme moves into
 * mStashConfig and stashPopControlConfig brings it back. Setting getters read the in-use scheme
 * first and fall back to values kept in Config, and exitGame clears all of this state between
 * games.
 */
package com.dallevex.fig.gamingroom.impl

import android.content.Context
import android.content.pm.PackageManager
import android.inputmethodservice.Keyboard
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import com.duowan.CloudGame.ControlsConfiguration
import com.duowan.CloudGame.GameConfiguration
import com.duowan.CloudGame.GameControl
import com.duowan.CloudGame.MultiControlsConfiguration
import com.duowan.HUYA.CGUserControlAllDataResponse
import com.duowan.HUYA.CGUserControlConfig
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.taf.jce.JceInputStream
import com.google.gson.Gson
import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager
import com.dallevex.fig.gamingroom.impl.input.FigInputManager
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigTouchToMouse
import com.dallevex.fig.gamingroom.impl.interactive.FigTouchToMouseActionExp
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Base64
import com.dallevex.mtp.utils.Config

object FigGamingRoomControlModule {
    const val TAG = "FigGamingRoomControlModule"

    /** 用户方案默认 config_id **/
    const val USER_DEFAULT_CONFIG_ID = 2

    /** 官方方案默认 config_id **/
    const val ADMIN_DEFAULT_CONFIG_ID = 1

    /**
     * Prefix of the Config key that loadAdminConfigVersions and saveAdminConfigVersions join with
     * the user id and mGameId, so each user and game keeps separate admin version records.
     */
    const val ADMIN_CONTROL_CONFIG_VERSION = "admin_control_config_version"

    /**
     * These Config keys keep the last-used settings, so the getters still return a value when no
     * scheme is in use; each setter writes its key as well as the in-use scheme.
     */
    const val CONTROL_CONFIG_TYPE = "control_config_type"
    const val CONTROL_ALPHA = "control_alpha"
    const val MOUSE_MODE = "mouse_mode"
    const val MOUSE_SENSITIVITY = "mouse_sensitivity"
    const val TOUCH_TO_MOUSE_ACTION = "touch_to_mouse_action"
    const val TOUCH_TO_LEFT_MOUSE_ACTION = "touch_to_left_mouse_action"
    const val TOUCH_TO_RIGHT_MOUSE_ACTION = "touch_to_right_mouse_action"
    /**
     * Besides being defaults, these are the fallbacks that getSafetyControlAlpha and
     * getSafetyMouseSensitivity return for values outside their ranges.
     */
    const val DEFAULT_ALPHA = 0.8f
    const val DEFAULT_SENSITIVITY = 2f

    /**
     * useControlConfig checks isInitialized before reading this, so binding stays off until the
     * module is assigned.
     */
    internal lateinit var mFigGamingRoomModule: FigGamingRoomModule

    /** 遥控键盘 */
    var mKeyboard: Keyboard? = null

    /** CC游戏id **/
    var mGameId: String? = null

    /** CC游戏名称 **/
    var mGameName: String? = null

    /** CC游戏大版本号 **/
    private var mEditorVersion: Int = -1

    /** 是否管理员 **/
    internal var mIsAdmin = false

    /** 最近使用的方案id **/
    internal var mConfigId = 0

    /**
     * 0 means no type has been chosen yet, and getControlConfigType then falls back to Config.
     * Only switchControlConfigType sets it, and exitGame clears it.
     */
    internal var mConfigType = 0

    /** 当前方案 **/
    private val mInUseConfig = DependencyProperty<ControlsConfiguration>(null)

    /** 多套方案 **/
    val mControlConfigs = DependencyProperty<ArrayList<MultiControlsConfiguration>>(null)

    /**
     * Holds one MultiControlsConfiguration per control type, each with the user's schemes of that
     * type. parseControlConfig rebuilds it; saveControlConfig and copyAdminConfig2UserConfig add
     * to it.
     */
    internal var mUserConfigs = ArrayList<MultiControlsConfiguration>()

    /**
     * Same shape as mUserConfigs but holds admin schemes. parseControlConfig fills it only when
     * the current account is not admin.
     */
    private var mAdminConfigs = ArrayList<MultiControlsConfiguration>()

    /**
     * Maps control type to the config id the user last selected for that type.
     * fillInUseConfigByType reads it with SparseIntArray's default of 0 when the type is absent.
     */
    private var mUserSelectedConfig = SparseIntArray()

    /**
     * Maps control type to the id taken from the admin selection in parseExtraConfig.
     */
    private var mAdminSelectedConfig = SparseIntArray()

    /** 标识管理员方案是否被更新 **/
    private var mAdminUpdatedConfig = SparseBooleanArray()

    /** 管理员方案的版本缓存 **/
    private var mAdminConfigVersions: SparseIntArray? = null

    /** 暂停方案更新通知，默认为是 **/
    @get:Synchronized
    var isPauseNotifyConfig = true
        get() = field && !GameConnectManager.isLocalGame
        /**
         * The getter reports paused only when the stored flag is set and the game is not local, so
         * a local game never counts as paused. The setter is private, so only this object's
         * lifecycle methods flip it.
         */
        private set

    /** 隐藏方案 **/
    private val mEscMode = DependencyProperty(false)

    /** 隐藏方案-属性值 **/
    var mEscModeValue = false

    /** 缓存控制方案 **/
    private var mStashConfig: ControlsConfiguration? = null

    /**
     * Runs on first access to the object, so FigLifecycleManager.mContext must be ready before
     * anything touches this module.
     */
    init {
        initEditorVersion()
    }

    /**
     * Binds only when useControlConfig holds; otherwise it logs and returns without binding.
     * bindConfigs below follows the same rule.
     */
    fun <V> bindConfig(v: V, viewBinder: ViewBinder<V, ControlsConfiguration>) {
        if (!useControlConfig()) {
            FigLogManager.info(TAG, "bindConfig return for cpGame")
            return
        }
        DependencyUtil.bind(v, mInUseConfig, viewBinder)
    }

    fun <V> bindConfigs(v: V, viewBinder: ViewBinder<V, ArrayList<MultiControlsConfiguration>>) {
        if (!useControlConfig()) {
            FigLogManager.info(TAG, "bindConfigs return for cpGame")
            return
        }
        DependencyUtil.bind(v, mControlConfigs, viewBinder)
    }

    /**
     * Unlike the two binders above, the hide flag binds with no useControlConfig check.
     */
    fun <V> bindHideConfig(v: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind(v, mEscMode, viewBinder)
    }

    /**
     * The unbind calls have no useControlConfig guard and pass straight to DependencyUtil.
     */
    fun <V> unbindConfig(v: V) {
        DependencyUtil.unbind(v, mInUseConfig)
    }

    fun <V> unbindConfigs(v: V) {
        DependencyUtil.unbind(v, mControlConfigs)
    }

    fun <V> unbindHideConfig(v: V) {
        DependencyUtil.unbind(v, mEscMode)
    }

    /**
     * 是否键鼠方案
     */
    fun isKeyboardMouseMode() = getControlConfigType() == 1

    /**
     * 是否半操作
     */
    fun isHalfControlMode(): Boolean {
        // While the scheme is hidden by pause or esc, half mode is always off.
        if (isPauseNotifyConfig || isEscMode()) {
            return false
        }
        // The gamepad type counts as half control without looking at its controls.
        if (getControlConfigType() == 2) {
            return true
        }
        // For other types, half mode is on when any control in the in-use scheme has
        // halfScreenMode 1; with no scheme or no controls it is off.
        val config = mInUseConfig.get()
        if (config != null) {
            config.vControl?.forEach {
                if (it.halfScreenMode == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否支持 跟随鼠标 模式
     */
    fun isMouseModeFollow(): Boolean {
        // Also true whenever play is paused or in esc mode, because getMouseMode returns 1 in
        // those states.
        return getMouseMode() == 1
    }

    fun isTouchToMouseLongClickEnable(): Boolean {
        // Long click counts as enabled when either the left or the right gesture is mapped to
        // something other than Prohibit.
        return getTouchToLeftMouseAction() != FigTouchToMouseActionExp.Prohibit.action
                || getTouchToRightMouseAction() != FigTouchToMouseActionExp.Prohibit.action
    }

    /** 是否处于隐藏方案状态 */
    @Synchronized
    fun isEscMode(): Boolean = mEscModeValue

    fun isStashControlConfig(): Boolean {
        // A stash only counts while notifications run; while paused the stash just holds the
        // hidden scheme.
        return !isPauseNotifyConfig && mStashConfig != null
    }

    fun isControlConfigChanged(): Boolean {
        FigLogManager.info(TAG, "isControlConfigChanged mStashConfig=%s, mInUseConfig=%s", mStashConfig, mInUseConfig)
        // With no stash, any non-null in-use scheme counts as a change. Otherwise the stash copy
        // and the live scheme are compared with equals.
        val stashConfig = mStashConfig ?: return mInUseConfig.get() != null
        return stashConfig != mInUseConfig.get()
    }

    /** 控制方案类型 1键鼠方案 2手柄方案*/
    fun getControlConfigType(): Int {
        // Checked in order: paused with no physical gamepad forces 1; then a chosen mConfigType;
        // then the stored value, defaulting to 1. Example: paused, no pad, mConfigType 2 gives 1.
        return if (isPauseNotifyConfig && !FigGamingRoomGamePad.hasGamePadInputDevice()) {
            1
        } else if (mConfigType != 0) {
            mConfigType
        } else {
            Config.getInstance(FigLifecycleManager.mContext)
                .getInt(CONTROL_CONFIG_TYPE, 1)
        }
    }

    private fun getControlAlpha(): Float {
        val config = mInUseConfig.get()
        // A live scheme's alpha wins over the stored value; the stored value is used only when
        // nothing is in use.
        return if (config == null) {
            Config.getInstance(FigLifecycleManager.mContext).getFloat(CONTROL_ALPHA, DEFAULT_ALPHA)
        } else {
            config.fControlsAlpha
        }
    }

    fun getSafetyControlAlpha(): Float {
        return getControlAlpha().run {
            // The range is inclusive. Example: a stored 0.1 yields 0.8, while 0.5 is returned
            // unchanged.
            if (this in 0.2f..0.8f) this else DEFAULT_ALPHA
        }
    }

    fun setControlAlpha(alpha: Float) {
        FigLogManager.info(TAG, "setControlAlpha alpha=%s", alpha)
        // Writes the live scheme when there is one, and always writes Config, so the value
        // survives after the scheme is cleared.
        mInUseConfig.get()?.fControlsAlpha = alpha
        Config.getInstance(FigLifecycleManager.mContext).setFloat(CONTROL_ALPHA, alpha)
    }

    /** 模拟鼠标灵敏度比例 **/
    private fun getMouseSensitivity(): Float {
        val config = mInUseConfig.get()
        return if (config == null) {
            Config.getInstance(FigLifecycleManager.mContext).getFloat(MOUSE_SENSITIVITY, DEFAULT_SENSITIVITY)
        } else {
            config.iMouseSensitivity
        }
    }

    fun getSafetyMouseSensitivity(): Float {
        return getMouseSensitivity().run {
            // The range is inclusive. Example: a sensitivity of 4.0 is replaced by 2.0, and 0.5 is
            // kept.
            if (this in 0.5f..3.5f) this else DEFAULT_SENSITIVITY
        }
    }

    fun setMouseSensitivity(sensitivity: Float) {
        FigLogManager.info(TAG, "setMouseSensitivity sensitivity=%s", sensitivity)
        // Like setControlAlpha, it updates both the live scheme and Config.
        mInUseConfig.get()?.iMouseSensitivity = sensitivity
        Config.getInstance(FigLifecycleManager.mContext).setFloat(MOUSE_SENSITIVITY, sensitivity)
    }

    /** 模拟鼠标模式 1 - 跟随模式 **/
    fun getMouseMode(): Int {
        // A hidden scheme forces follow mode 1, whatever is stored.
        if (isPauseNotifyConfig || isEscMode()) {
            return 1
        }
        val config = mInUseConfig.get()
        return if (config == null) {
            // With nothing in use and nothing stored, the mode is 0.
            Config.getInstance(FigLifecycleManager.mContext).getInt(MOUSE_MODE, 0)
        } else {
            config.iMouseMode
        }
    }

    fun setMouseMode(mode: Int) {
        FigLogManager.info(TAG, "setMouseMode mode=%s", mode)
        mInUseConfig.get()?.iMouseMode = mode
        Config.getInstance(FigLifecycleManager.mContext).setInt(MOUSE_MODE, mode)
    }

    /** 点击事件对应的点击行为 **/
    fun getTouchToLeftMouseAction(): Int {
        // Hidden state forces the left button to ShortClick.
        if (isPauseNotifyConfig || isEscMode()) {
            return FigTouchToMouseActionExp.ShortClick.action
        }
        val config = mInUseConfig.get()
        return if (config == null) {
            Config.getInstance(FigLifecycleManager.mContext).getInt(
                TOUCH_TO_LEFT_MOUSE_ACTION,
                FigTouchToMouseActionExp.ShortClick.action
            )
        } else {
            config.iLeftMouseClickMode
        }
    }

    fun setTouchToLeftMouseAction(action: Int) {
        FigLogManager.info(TAG, "setTouchToLeftMouseAction action=%s", action)
        mInUseConfig.get()?.iLeftMouseClickMode = action
        Config.getInstance(FigLifecycleManager.mContext).setInt(TOUCH_TO_LEFT_MOUSE_ACTION, action)
    }

    /** 长按事件对应的点击行为 **/
    fun getTouchToRightMouseAction(): Int {
        // Hidden state forces the right button to LongClick, the other half of the hidden-state
        // pair.
        if (isPauseNotifyConfig || isEscMode()) {
            return FigTouchToMouseActionExp.LongClick.action
        }
        val config = mInUseConfig.get()
        return if (config == null) {
            val rightClick = Config.getInstance(FigLifecycleManager.mContext).getInt(
                TOUCH_TO_RIGHT_MOUSE_ACTION,
                FigTouchToMouseActionExp.LongClick.action
            )
            // Only stored values go through this step: if the right action equals the left one,
            // ShortClick becomes LongClick, LongClick becomes ShortClick and anything else becomes
            // Prohibit. Example: both stored as ShortClick give LongClick for the right button. A
            // live scheme's iRightMouseClickMode is returned as is.
            if (rightClick == getTouchToLeftMouseAction()) {
                when (rightClick) {
                    FigTouchToMouseActionExp.ShortClick.action -> FigTouchToMouseActionExp.LongClick.action
                    FigTouchToMouseActionExp.LongClick.action -> FigTouchToMouseActionExp.ShortClick.action
                    else -> FigTouchToMouseActionExp.Prohibit.action
                }
            } else {
                rightClick
            }
        } else {
            config.iRightMouseClickMode
        }
    }

    fun setTouchToRightMouseAction(action: Int) {
        FigLogManager.info(TAG, "setTouchToRightMouseAction action=%s", action)
        mInUseConfig.get()?.iRightMouseClickMode = action
        Config.getInstance(FigLifecycleManager.mContext).setInt(TOUCH_TO_RIGHT_MOUSE_ACTION, action)
    }

    /**
     * The when subject is the ShortClick constant, matched against each getter in turn, so Left
     * wins if both buttons map to ShortClick. getLongTouchMode does the same for LongClick.
     */
    fun getShortTouchMode() = when (FigTouchToMouseActionExp.ShortClick.action) {
        getTouchToLeftMouseAction() -> FigTouchToMouse.Left
        getTouchToRightMouseAction() -> FigTouchToMouse.Right
        else -> FigTouchToMouse.None
    }

    fun getLongTouchMode() = when (FigTouchToMouseActionExp.LongClick.action) {
        getTouchToLeftMouseAction() -> FigTouchToMouse.Left
        getTouchToRightMouseAction() -> FigTouchToMouse.Right
        else -> FigTouchToMouse.None
    }

    /** 获取方案id **/
    fun getConfigId(): Int {
        // Takes the id from the in-use scheme, then from the stash, then falls back to 0.
        return mInUseConfig.get()?.iConfigId ?: mStashConfig?.iConfigId ?: 0
    }

    /**
     * 获取半操作按键
     */
    fun getHalfGameControl(): GameControl? {
        // This reads mConfigType directly rather than getControlConfigType, so the paused override
        // to type 1 does not apply here. The gamepad type gets a synthetic control with iType 4
        // and zero joystick and gamepad fields.
        if (mConfigType == 2) {
            return GameControl().apply {
                iType = 4
                iJoystickType = 0
                iGamepadControlType = 0
            }
        }

        val config = mInUseConfig.get()
        // Copies only the type fields of the first control with halfScreenMode 1. If there is
        // none, or no scheme, the result is null.
        config?.vControl?.forEach { gameConfig ->
            if (gameConfig.halfScreenMode == 1) {
                return GameControl().apply {
                    iType = gameConfig.iType
                    iJoystickType = gameConfig.iJoystickType
                    iGamepadControlType = gameConfig.iGamepadControlType
                }
            }
        }
        return null
    }

    /**
     * 获取半操作宽度比例
     */
    fun getHalfControlWidthPercent(): Float {
        // Gamepad type (mConfigType 2) gets half the width; every other value, including 0, gets
        // 0.4.
        return if (mConfigType == 2) {
            0.5f
        } else {
            0.4f
        }
    }

    fun exitGame() {
        FigLogManager.info(TAG, "exitGame")

        // mGameId, mGameName, mKeyboard and mEditorVersion are left as they are. reqControlConfig
        // then sees empty lists and fetches again, even for the same game id.
        mIsAdmin = false
        // 切换游戏时重置pause标志，重置为隐藏配置
        isPauseNotifyConfig = true
        mEscMode.reset()
        mEscModeValue = false

        mConfigId = 0
        mConfigType = 0
        // Goes through updateInUseConfig, so mConfigId returns to 0 together with the scheme.
        updateInUseConfig(null)
        mControlConfigs.reset()

        mUserConfigs.clear()
        mAdminConfigs.clear()
        mUserSelectedConfig.clear()
        mAdminSelectedConfig.clear()
        mAdminUpdatedConfig.clear()
        mAdminConfigVersions?.clear()

        mStashConfig = null
    }

    /**
     * Returns the name of the new scheme, which becomes the one in use with a fresh id and version
     * 1.
     */
    fun newControlConfig(): String? {
        val configType = getControlConfigType()
        // Persists the effective type without plugging or unplugging, so mConfigType matches
        // getControlConfigType before any lookup.
        if (mConfigType != configType) {
            switchControlConfigType(configType, true)
        }
        // Leaves paused or esc state first, so the in-use scheme and stash are in their visible
        // state before they are read.
        startNotifyControlConfig()

        var newConfig = mInUseConfig.get()
        if (newConfig == null) {
            // do nothing
        } else if (newConfig.iControlsConfigType == configType) {
            // Same type: the live object is reused and its id changed below, while the stash keeps
            // a copy under the old id so the edit can be undone.
            stashControlConfig()
        } else {
            // Different type: starts from a copy of the stored scheme of that type with id
            // mConfigId; if none exists it falls through to a blank scheme.
            newConfig = findConfigByTypeAndId(configType, mConfigId)?.run { copyConfig(this) }
        }
        if (newConfig == null) {
            // buildConfig fills the blank scheme from the current settings; the id it picks is
            // replaced on the next line.
            newConfig = ControlsConfiguration().apply {
                buildConfig(this)
            }
        }

        // generalConfigId gives seconds since the epoch, so two schemes created in the same second
        // share an id.
        newConfig.iConfigId = generalConfigId()
        newConfig.iConfigVersion = 1
        updateInUseConfig(newConfig)

        FigLogManager.info(TAG, "newControlConfig config=${mInUseConfig.get()}")
        return mInUseConfig.get()?.sConfigName
    }

    fun onConfigNameChanged(configName: String?) {
        // Renames only the live scheme; the name is kept only when saveControlConfig next uploads
        // it.
        mInUseConfig.get()?.sConfigName = configName
    }

    @Synchronized
    fun onEnterGame() {
        FigLogManager.info(TAG, "onEnterGame")
        // Acts only on the switch from paused to running, so repeated calls do nothing.
        if (isPauseNotifyConfig) {
            isPauseNotifyConfig = false
            // The stash is not restored while esc mode, an editor, a physical pad or peripherals
            // mode is active; those paths manage the stash themselves.
            if (!isEscMode() && !FigConfigTransfer.isConfigInEdit()
                && !FigGamingRoomGamePad.hasGamePadInputDevice()
                && !FigInputManager.isPeripheralsMode()
            ) {
                // 恢复虚拟手柄方案
                stashPopControlConfig()
            }
            // 合并用户与管理员方案并通知外部更新
            mergeUserAndAdminConfigs()
        }
    }

    fun onLeaveGame() {
        FigLogManager.info(TAG, "onLeaveGame")
        // The mirror image of onEnterGame: it runs once per running-to-paused switch, stashes a
        // copy and clears the live scheme under the same four conditions.
        if (!isPauseNotifyConfig) {
            isPauseNotifyConfig = true
            if (!isEscMode() && !FigConfigTransfer.isConfigInEdit()
                && !FigGamingRoomGamePad.hasGamePadInputDevice()
                && !FigInputManager.isPeripheralsMode()
            ) {
                stashControlConfig()
                updateInUseConfig(null)
            }
        }
    }


    @Synchronized
    fun onEscModeChanged(escMode: Boolean) {
        // The esc flag is recorded only when GameConnectManager.isAIType() is true; otherwise this
        // call changes nothing.
        val configHide = GameConnectManager.isAIType()
        FigLogManager.info(TAG, "onGameMouseStatusChanged 游戏鼠标可见性变化, escMode=$escMode, configHide=$configHide")

        if (configHide) {
            mEscModeValue = escMode
            // Under the same four conditions as onEnterGame, esc on stashes and clears the scheme,
            // and esc off restores it. The bound mEscMode changes only inside this branch, though
            // mEscModeValue is always updated above.
            if (!isPauseNotifyConfig && !FigConfigTransfer.isConfigInEdit()
                && !FigGamingRoomGamePad.hasGamePadInputDevice()
                && !FigInputManager.isPeripheralsMode()
            ) {
                if (escMode) {
                    // 关闭虚拟手柄方案
                    stashControlConfig()
                    updateInUseConfig(null)
                } else {
                    // 恢复虚拟手柄方案
                    stashPopControlConfig()
                }
                mEscMode.set(escMode)
            }
        }

    }

    @Synchronized
    fun onRebootGame() {
        // If the game was running, it pauses and stashes the scheme so it can be restored after
        // the next onEnterGame.
        if (!isPauseNotifyConfig) {
            FigLogManager.info(TAG, "onRebootGame 隐藏按键，等待登录消息")
            isPauseNotifyConfig = true
            stashControlConfig()
            updateInUseConfig(null)
        }

        // Esc state is cleared whether or not the game was running.
        mEscMode.reset()
        mEscModeValue = false
    }

    fun reqControlConfig(gameId: String, gameName: String) {
        // Skips the request when this game's schemes are already loaded. An id match alone is not
        // enough, so empty lists trigger a fetch.
        if (mGameId == gameId && (mUserConfigs.isNotEmpty() || mAdminConfigs.isNotEmpty())) {
            return
        }

        // Any stash belongs to the previous request's schemes, so it is dropped before fetching.
        stashCancelControlConfig()

        mGameId = gameId
        mGameName = gameName
        // Passes the editor version so the server can match it; GetControlConfigCallback handles
        // the result.
        FigControlConfigRequestManager.getControlConfig(
            gameId,
            mEditorVersion,
            GetControlConfigCallback()
        )
    }

    /**
     * 重做一次最近使用的方案
     */
    fun resetControlConfig(): String? {
        // The name is captured before the pop, because the pop clears mStashConfig.
        val configName = mStashConfig?.sConfigName
        stashPopControlConfig()
        // Copies the restored scheme back into the stash so later resets still work. If the pop
        // skipped on a type mismatch, this instead replaces the stash with the current scheme.
        stashControlConfig()
        return configName
    }

    fun saveControlConfig(config: ControlsConfiguration, silent: Boolean) {
        // Without a game id the scheme is only stamped and stored locally as Base64 in Config;
        // nothing is uploaded or merged.
        if (mGameId.isNullOrEmpty()) {
            buildConfig(config)
            saveLocalConfig(copyConfig(config))
        } else {
            if (isPauseNotifyConfig || isEscMode()) {
                FigLogManager.info(TAG, "saveControlConfig 按键不可见")
            } else if (config.vControl.isNullOrEmpty()) {
                if (!silent) {
                    ToastUtil.showStringResToast(R.string.control_config_save_prompt)
                }
                FigLogManager.info(TAG, "saveControlConfig control is empty")
            } else {
                buildConfig(config)
                // Both this admin check and the replace search below key on mConfigId, the id of
                // the scheme in use, not on config.iConfigId. A match returns early, which also
                // skips the merge at the end.
                if (findConfig(mAdminConfigs, config.iControlsConfigType, mConfigId)) {
                    // 不处理配置id相同的管理员方案
                    FigLogManager.info(TAG, "saveControlConfig 官方方案无需保存")
                    return
                } else {
                    // The list stores a detached copy, while the caller's object becomes the live
                    // scheme below, so later edits to the live scheme do not touch the list.
                    val newConfig = copyConfig(config)
                    var multiConfig: MultiControlsConfiguration? = null
                    // 存在即替换
                    for (localConfig in mUserConfigs) {
                        if (config.iControlsConfigType == localConfig.iControlsConfigType) {
                            if (localConfig.vConfig == null) {
                                localConfig.vConfig = ArrayList()
                            }
                            val index = localConfig.vConfig.indexOfFirst {
                                it.iConfigId == mConfigId
                            }

                            // 不在本地缓存中直接加入
                            if (index == -1) {
                                localConfig.vConfig.add(newConfig)
                                FigGamingRoomReport.onEvent("usr/click/multi-button-finish/people")

                                FigGamingRoomComponent.mControlConfigListener?.onCreateControlConfig()
                            } else {
                                localConfig.vConfig[index] = newConfig
                            }

                            multiConfig = localConfig
                            break
                        }
                    }
                    // 不存在类型即新加
                    if (multiConfig == null) {
                        FigGamingRoomReport.onEvent("usr/click/multi-button-finish/people")
                        val vConfig = arrayListOf(newConfig)
                        multiConfig = MultiControlsConfiguration(
                            config.iControlsConfigType,
                            vConfig
                        )
                        mUserConfigs.add(multiConfig)
                        mUserSelectedConfig.put(
                            newConfig.iControlsConfigType,
                            newConfig.iConfigId
                        )
                    }

                    updateInUseConfig(config)
                    // After a save, the saved scheme is the new baseline, so the edit stash is
                    // dropped.
                    stashCancelControlConfig()

                    FigLogManager.info(TAG, "saveControlConfig $multiConfig")
                    // Uploads the whole list for this type, not just the saved scheme, so the
                    // server copy mirrors mUserConfigs.
                    FigControlConfigRequestManager.saveControlConfig(
                        mGameId,
                        config.iControlsConfigType,
                        config.iConfigId,
                        mEditorVersion,
                        multiConfig.toByteArray(),
                        SaveControlConfigCallback(silent)
                    )

                    reportControlConfigChanged(config)
                }
            }

            // Silent saves skip the merge; fillInUseConfigByType relies on this so its caller
            // merges once after switching.
            if (!silent) {
                // 保存方案后，更新模块数据并通知外部
                mergeUserAndAdminConfigs()
            }
        }
    }

    fun switchControlConfig(configType: Int) {
        // Compares with the effective type, so asking for type 1 while paused without a pad
        // returns here.
        if (getControlConfigType() == configType) {
            FigLogManager.warn(TAG, "switchControlConfig type is same")
            return
        }

        FigLogManager.info(TAG, "switchControlConfig type=%s", configType)
        // 选取手柄类型时需要插入手柄
        if (configType == 2 && FigGamingRoomGamePad.hasGamePadInputDevice()) {
            switchToPeripheralsMode(2)
        } else if (configType == 1 && FigInputManager.isPeripheralsMode()) {
            switchToPeripheralsMode(1)
        } else {
            startNotifyControlConfig()
            // Must run before switchControlConfigType: the silent save inside stamps the old
            // scheme with getControlConfigType(), which still reports the old type here.
            fillInUseConfigByType(configType)
            switchControlConfigType(configType, false)

            // 切换方案后，临时更新模块数据并通知外部
            mergeUserAndAdminConfigs()

            // Forces the running state even for a local game, and drops the stash so the new
            // scheme is the baseline.
            isPauseNotifyConfig = false
            stashCancelControlConfig()
        }
    }


    fun generalKeyboard(context: Context, width: Int, height: Int): Keyboard {
        // Built once and cached; width and height only matter on the first call, and later calls
        // return the same Keyboard whatever sizes they pass.
        if (mKeyboard == null) {
            FigLogManager.info(TAG, "generalKeyboard width=%s, height=%s", width, height)
            mKeyboard = Keyboard(
                context,
                R.xml.fig_keyboard,
                0,
                width,
                height
            )
        }
        return mKeyboard!!
    }

    /**
     * 初始化编辑器版本
     */
    private fun initEditorVersion() {
        // Reads the application's manifest metadata; Bundle.getInt yields 0 when the
        // editor_version key is absent.
        mEditorVersion = FigLifecycleManager.mContext.packageManager.getApplicationInfo(
            FigLifecycleManager.mContext.packageName, PackageManager.GET_META_DATA
        ).metaData.getInt("editor_version")
        FigLogManager.info(TAG, "getEditorVersion value=%s", mEditorVersion)
    }

    internal fun initInUseConfig(configType: Int) {
        // Looks up mConfigId within the type, falling back to the best scheme of that type from
        // the user list and then the admin list.
        var config = findConfigByTypeAndId(configType, mConfigId, true)
        if (config == null) {
            // With no stored scheme, games with gamepad support get the built-in gamepad scheme
            // whatever the requested type; others get the local keyboard-mouse scheme or a fresh
            // default.
            if (GameConnectManager.isSupportGamePadMode()) {
                config = loadGamePadConfig()
                FigLogManager.info(TAG, "initInUseConfig use local game pad config")
            } else {
                config = loadLocalConfig() ?: buildDefaultControlsConfig()
                FigLogManager.info(TAG, "initInUseConfig use local keyboard_mouse config")
            }
        } else if (!mIsAdmin) {
            // For a non-admin, a scheme now chosen from the lists counts as seen, so its update
            // flag is cleared.
            mAdminUpdatedConfig.put(mConfigId, false)
        }

        var newConfig: ControlsConfiguration? = null
        if (config != null) {
            newConfig = copyConfig(config)
            // Passing false here plugs or unplugs the virtual pad to match the scheme, and the
            // setters below copy its settings into Config.
            switchControlConfigType(config.iControlsConfigType, false)
            setControlAlpha(config.fControlsAlpha)
            setMouseMode(config.iMouseMode)
            setTouchToLeftMouseAction(config.iLeftMouseClickMode)
            setTouchToRightMouseAction(config.iRightMouseClickMode)
            setMouseSensitivity(config.iMouseSensitivity)
        }

        // Visible state shows the copy. Otherwise the copy waits in the stash, and an attached pad
        // or peripherals mode switches to the peripherals path for type 2 or 1.
        if (!isPauseNotifyConfig && !isEscMode()
            && !FigGamingRoomGamePad.hasGamePadInputDevice()
            && !FigInputManager.isPeripheralsMode()
        ) {
            updateInUseConfig(newConfig)
            FigLogManager.info(TAG, "initInUseConfig result config=$newConfig")
        } else {
            mStashConfig = newConfig
            FigLogManager.info(TAG, "initInUseConfig pause result config=$newConfig")
            if (FigGamingRoomGamePad.hasGamePadInputDevice()) {
                switchToPeripheralsMode(2)
            } else if (FigInputManager.isPeripheralsMode()) {
                switchToPeripheralsMode(1)
            }
        }
    }

    private fun loadLocalConfig(): ControlsConfiguration? {
        // Any exception while decoding or parsing the stored Base64 string yields null, which
        // callers treat as no local scheme.
        return try {
            FigLogManager.info(TAG, "加载本地键鼠方案")
            val base64Str = Config.getInstance(FigLifecycleManager.mContext)
                .getString("local_controls_config", null)
            FigGamingProtocolUtil.parseJceResponse(
                Base64.decodeString(base64Str),
                ControlsConfiguration::class.java
            )
        } catch (e: Exception) {
            FigLogManager.info(TAG, "saveLocalConfig error ", e)
            null
        }
    }

    private fun loadGamePadConfig(): ControlsConfiguration? {
        FigLogManager.info(TAG, "加载本地手柄方案")
        // A built-in serialized ControlsConfiguration kept as Base64. Each call parses a new
        // object, so callers may change the result freely.
        val bytes =
            Base64.decodeString("BgEwEAIwA0kADwoMHCQ/gAAAND6pRGdEPfnA7FQ/AxJvZgnlt6bmkYfmnYZ2AIAEnKy8zPwP/BALCgwcJD+AAAA0PqlRg0Q/Rk92VD9IBo5mCeWPs+aRh+adhnYAgAScrLABzPwP/BALCgwcJD+AAAA0Pg3tKEQ/YgxKVD8fvndmAUF2AIADnKywC8z8D/wQCwoMHCQ/gAAAND4N7SZEP3BLXlQ/AxJuZgFCdgCAA5yssAzM/A/8EAsKDBwkP4AAADQ+De0mRD9VHrhUPwMSbmYBWHYAgAOcrLANzPwP/BALCgwcJD+AAAA0Pg3tJEQ/YgxKVD7MzMxmAVl2AIADnKywDsz8D/wQCwoMHCQ/fgu6ND6y13REPmbCJlQ/RPQfZgnljYHlrZfplK52AIADnKywBMz8D/wQCwoMHCQ/+AAAND2uschEP24HYFQ9iH/OZgVTVEFSVHYAgAOcrLAJzPwP/BALCgwcJD/4AAA0Pa6xyEQ9mc4KVD2If85mBVBBVVNFdgCAA5yssArM/A/8EAsKDBwkP4AAADQ9+xW4RD18UE1UP1T99GYCTFN2AIADnKywAsz8D/wQCwoMHCQ/gAAAND37FbhEP3CM51Q/VP30ZgJSU3YAgAOcrLADzPwP/BALCgwcJD+zMzM0PhY4iEQ9mJN0VD5bzTZmAkxUdgCAA5yssAXM/A/8EAsKDBwkP7MzMzQ+FjiERD4sImhUPnnbI2YCTEJ2AIADnKywBsz8D/wQCwoMHCQ/szMzND4WHlBEP1aKclQ+edsjZgJSQnYAgAOcrLAIzPwP/BALCgwcJD+zMzM0PhY4iEQ/boCdVD5bzTZmAlJUdgCAA5yssAfM/A/8EAtQAWABdEAAAACEP0zMzZYArLw=")
        return FigGamingProtocolUtil.parseJceResponse(
            bytes,
            ControlsConfiguration::class.java
        )
    }

    /**
     * Builds a type 1 scheme with an empty control list, default settings, the current game and
     * editor version, and a fresh id.
     */
    private fun buildDefaultControlsConfig(): ControlsConfiguration {
        val defaultConfig = ControlsConfiguration()
        defaultConfig.iConfigId = generalConfigId()
        defaultConfig.iControlsConfigType = 1
        defaultConfig.fControlsAlpha = DEFAULT_ALPHA
        defaultConfig.iMouseMode = 0
        defaultConfig.iTouchToMouseAction = 1
        defaultConfig.iLeftMouseClickMode = FigTouchToMouseActionExp.ShortClick.action
        defaultConfig.iRightMouseClickMode = FigTouchToMouseActionExp.LongClick.action
        defaultConfig.iMouseSensitivity = DEFAULT_SENSITIVITY
        defaultConfig.sGameId = mGameId
        defaultConfig.sGameName = mGameName
        defaultConfig.mConfigPanelData = HashMap()
        defaultConfig.iEditorVersion = mEditorVersion
        defaultConfig.vControl = ArrayList()

        return defaultConfig
    }

    /**
     * The inverse of loadLocalConfig, used only by saves made without a game id. Failures are
     * logged and the old stored value stays.
     */
    private fun saveLocalConfig(config: ControlsConfiguration) {
        try {
            FigLogManager.info(TAG, "保存本地键鼠方案")
            val decodeString = Base64.encodeToString(config.toByteArray())
            Config.getInstance(FigLifecycleManager.mContext)
                .setString("local_controls_config", decodeString)
        } catch (e: Exception) {
            FigLogManager.info(TAG, "saveLocalConfig error ", e)
        }
    }

    /**
     * The user's choice wins, and the admin choice applies only when no user type was found (type
     * still 0). An id of 0 becomes the default id for its side. Example: no user data and admin
     * type 2 with id 0 give mConfigType 2 and mConfigId 1.
     */
    internal fun parseExtraConfig(extraData: ByteArray, adminExtraData: ByteArray) {
        val userControlConfig =
            FigGamingProtocolUtil.parseJceResponse(
                extraData,
                GameConfiguration::class.java
            )
        val adminControlConfig =
            FigGamingProtocolUtil.parseJceResponse(
                adminExtraData,
                GameConfiguration::class.java
            )
        FigLogManager.info(
            TAG,
            "parseExtraConfig mConfiguration=$userControlConfig, mAdminConfiguration=$adminControlConfig"
        )

        var configType: Int = 0
        if (userControlConfig != null) {
            configType = userControlConfig.iCurrentControlType
            var configId = userControlConfig.iConfigId
            if (configId == 0) {
                configId = USER_DEFAULT_CONFIG_ID
            }
            mConfigId = configId
            mUserSelectedConfig.put(userControlConfig.iCurrentControlType, configId)
        }

        if (configType == 0 && adminControlConfig != null) {
            configType = adminControlConfig.iCurrentControlType
            var configId = adminControlConfig.iConfigId
            if (configId == 0) {
                configId = ADMIN_DEFAULT_CONFIG_ID
            }
            mConfigId = configId
            mAdminSelectedConfig.put(adminControlConfig.iCurrentControlType, configId)
        }

        // With neither side giving a type, keyboard-mouse (1) is the default.
        configType = if (configType == 0) {
            1
        } else {
            configType
        }
        // Only the type is written here; the pad is plugged later, when a scheme is applied.
        switchControlConfigType(configType, true)

        FigLogManager.info(
            TAG,
            "parseExtraConfig " +
                    "configType=$configType, configId=${mConfigId}"
        )
    }

    /**
     * Always updates mConfigType and Config. With onlyWriteConfig false it also plugs the virtual
     * pad for type 2, using a fixed device id, or unplugs that same id for any other type.
     */
    private fun switchControlConfigType(configType: Int, onlyWriteConfig: Boolean) {
        mConfigType = configType
        Config.getInstance(FigLifecycleManager.mContext).setInt(CONTROL_CONFIG_TYPE, configType)

        if (!onlyWriteConfig) {
            if (configType == 2) {
                FigGamingRoomGamePad.plugGamePad(99999999)
                FigGamingRoomReport.onEvent("usr/click/wireless/people")
            } else {
                FigGamingRoomGamePad.unplugGamePadByDeviceId(99999999)
            }
        }
    }

    private fun fillInUseConfigByType(type: Int) {
        // Saves a copy of the outgoing scheme silently, so unsaved edits are kept under the old
        // type before the switch.
        mInUseConfig.get()?.let {
            val newConfig = copyConfig(it)
            // 保存修改过的配置
            saveControlConfig(newConfig, true)
        }

        // 查找保存过的配置文件
        var config = findConfigByTypeAndId(type, mUserSelectedConfig.get(type), true)
        // With no saved scheme, type 2 loads the built-in gamepad scheme and anything else loads
        // the local keyboard-mouse scheme; either may be null.
        if (config == null) {
            // 默认配置
            config = if (type == 2) {
                // 本地加载手柄方案
                loadGamePadConfig()
            } else {
                // 本地加载键鼠方案
                loadLocalConfig()
            }
            FigLogManager.info(TAG, "fillInUseConfigByType use local game pad config value=%s", config)
        }

        if (config == null) {
            updateInUseConfig(null)
        } else {
            val newConfig = copyConfig(config)
            updateInUseConfig(newConfig)
            // Passes the stored scheme's id rather than the copy's, but the two match because
            // copyConfig keeps every field.
            selectConfig(config.iControlsConfigType, config.iConfigId)
        }
    }

    /**
     * Every write of the in-use scheme goes through here, which keeps mConfigId equal to its id,
     * or 0 when cleared.
     */
    internal fun updateInUseConfig(config: ControlsConfiguration?) {
        FigLogManager.info(TAG, "updateInUseConfig configId=${config?.iConfigId}, configType=${config?.iControlsConfigType}")
        if (config != null) {
            mInUseConfig.set(config)
            mConfigId = config.iConfigId
        } else {
            mInUseConfig.reset()
            mConfigId = 0
        }
    }

    /**
     * The search order is user list, then admin list, both by exact id. Only with useDefaultIfNull
     * does it fall back to the best scheme of that type regardless of id, again user before admin.
     */
    private fun findConfigByTypeAndId(
        configType: Int,
        configId: Int,
        useDefaultIfNull: Boolean = false
    ): ControlsConfiguration? {
        FigLogManager.info(TAG, "findConfigByTypeAndId configType=$configType configId=$configId")
        var config = findInUseConfig(
            mUserConfigs,
            configType,
            configId
        )
        if (config != null) {
            FigLogManager.info(TAG, "findConfigByTypeAndId use user config")
        } else {
            config = findInUseConfig(
                mAdminConfigs,
                configType,
                configId
            )
            if (config != null) {
                FigLogManager.info(TAG, "findConfigByTypeAndId use admin config")
            } else if (useDefaultIfNull) {
                FigLogManager.info(TAG, "findConfigByTypeAndId use default config")
                config = findInUseConfig(
                    mUserConfigs,
                    configType
                ) ?: findInUseConfig(mAdminConfigs, configType)
            }
        }
        return config
    }

    /**
     * Call after updateInUseConfig. The admin flag cleared is for mConfigId, the id now in use,
     * not for the configId argument.
     */
    internal fun selectConfig(configType: Int, configId: Int) {
        mUserSelectedConfig.put(configType, configId)
        if (!mIsAdmin) {
            // 选择方案，标记官方方案为最新配置
            mAdminUpdatedConfig.put(mConfigId, false)
        }
    }

    /**
     * Deep copy by serializing and reading back, so nested lists in the result are separate from
     * the source.
     */
    private fun copyConfig(config: ControlsConfiguration): ControlsConfiguration {
        val output = JceInputStream(config.toByteArray())
        return ControlsConfiguration().apply {
            readFrom(output)
        }
    }

    /**
     * Replaces the deleted in-use scheme with the one before it in the same list, or the last
     * admin scheme of that type, or a fresh default. It then removes the scheme, uploads the list
     * and publishes the merged list.
     */
    private fun deleteConfigByTypeAndId(configType: Int, configId: Int) {
        FigLogManager.info(TAG, "deleteConfigByTypeAndId configType=$configType, configId=$configId")

        for (type in mUserConfigs) {
            if (type.iControlsConfigType == configType) {
                if (type.vConfig.isNullOrEmpty()) {
                    // An entry with no schemes cannot hold the id, so the stash is restored and
                    // the loop carries on to later entries of the same type.
                    stashPopControlConfig()
                    continue
                } else {
                    var lastConfig: ControlsConfiguration? = null
                    for (config in type.vConfig) {
                        if (config.iConfigId == configId) {
                            if (lastConfig == null) {
                                lastConfig = mAdminConfigs.firstOrNull {
                                    it.iControlsConfigType == configType
                                }?.vConfig?.last()
                            }
                            if (lastConfig == null) {
                                updateInUseConfig(buildDefaultControlsConfig())
                            } else {
                                updateInUseConfig(copyConfig(lastConfig))
                            }
                            // After updateInUseConfig, mConfigId is the replacement's id, and that
                            // id is both recorded and sent with the upload.
                            selectConfig(type.iControlsConfigType, mConfigId)

                            type.vConfig.remove(config)
                            FigLogManager.info(TAG, "deleteControlConfig config=$config")
                            FigControlConfigRequestManager.saveControlConfig(
                                mGameId,
                                type.iControlsConfigType,
                                mConfigId,
                                mEditorVersion,
                                type.toByteArray(),
                                DeleteControlConfigCallback(config)
                            )

                            // 删除方案后，临时更新模块数据并通知外部
                            mergeUserAndAdminConfigs()
                            // The break comes right after remove, so the loop never advances over
                            // the changed list.
                            break
                        }
                        // lastConfig trails one scheme behind, which gives the scheme before the
                        // one being deleted.
                        lastConfig = config
                    }
                }
                break
            }
        }
    }

    private fun findConfig(
        configs: ArrayList<MultiControlsConfiguration>,
        configType: Int,
        configId: Int
    ): Boolean {
        for (type in configs) {
            if (configType == type.iControlsConfigType) {
                // Only the first entry of the type with a non-null list decides; a null list makes
                // the continue move on to the next entry.
                return type.vConfig?.any { it.iConfigId == configId } ?: continue
            }
        }
        return false
    }

    private fun findInUseConfig(
        configs: ArrayList<MultiControlsConfiguration>,
        configType: Int,
        configId: Int
    ): ControlsConfiguration? {
        // Type 2 entries are ignored unless the game supports gamepad mode.
        val supportGamePadMode = GameConnectManager.isSupportGamePadMode()
        for (type in configs.filter {
            (supportGamePadMode || it.iControlsConfigType != 2) && it.iControlsConfigType == configType
        }) {
            // Only the first matching type entry is searched, because the loop returns after it.
            var inUseConfig: ControlsConfiguration? = null

            type.vConfig?.forEach { config: ControlsConfiguration ->
                    if (config.iEditorVersion <= mEditorVersion &&
                        config.sGameId == mGameId &&
                        config.iConfigId == configId
                    ) {
                        // Keeps the highest iEditorVersion not above ours; on ties the earlier
                        // scheme stays. Since the first candidate must beat 0, schemes with
                        // iEditorVersion 0 never match. Example: versions 1, 3, 3 with
                        // mEditorVersion 3 give the first version-3 scheme.
                        if (config.iEditorVersion > (inUseConfig?.iEditorVersion ?: 0)) {
                            inUseConfig = config
                        }
                    }
                }
            return inUseConfig
        }
        return null
    }

    private fun findInUseConfig(
        configs: ArrayList<MultiControlsConfiguration>,
        configType: Int
    ): ControlsConfiguration? {
        // Same filter as above without the id check, so it returns the newest usable scheme of the
        // type for this game.
        val supportGamePadMode = GameConnectManager.isSupportGamePadMode()
        for (type in configs.filter {
            (supportGamePadMode || it.iControlsConfigType != 2) && it.iControlsConfigType == configType
        }) {
            var inUseConfig: ControlsConfiguration? = null
            type.vConfig?.forEach { config: ControlsConfiguration ->
                    if (config.iEditorVersion <= mEditorVersion && config.sGameId == mGameId) {
                        if (config.iEditorVersion > (inUseConfig?.iEditorVersion ?: 0)) {
                            inUseConfig = config
                        }
                    }
                }
            return inUseConfig
        }
        return null
    }

    /**
     * Truncates epoch milliseconds to seconds and fits the result into an Int config id.
     */
    private fun generalConfigId() = (System.currentTimeMillis() / 1000).toInt()

    /**
     * Stamps a scheme with the current game and settings. The values come from the getters, so
     * while hidden they are the forced defaults rather than the stored ones.
     */
    private fun buildConfig(config: ControlsConfiguration) {
        config.sGameId = mGameId
        config.sGameName = mGameName
        config.iEditorVersion = mEditorVersion
        config.iControlsConfigType = getControlConfigType()
        config.fControlsAlpha = getControlAlpha()
        config.iMouseMode = getMouseMode()
        config.iTouchToMouseAction = 1
        config.iLeftMouseClickMode = getTouchToLeftMouseAction()
        config.iRightMouseClickMode = getTouchToRightMouseAction()
        config.iMouseSensitivity = getMouseSensitivity()
        // Shares the live scheme's panel map by reference, with no copy.
        config.mConfigPanelData = mInUseConfig.get()?.mConfigPanelData

        // An existing id is kept; otherwise the id in use is reused, and only with nothing in use
        // is a new one made.
        if (config.iConfigId == 0) {
            config.iConfigId = if (mConfigId == 0) {
                generalConfigId()
            } else {
                mConfigId
            }
        }

        // An empty name takes the live scheme's name, or else the admin or user default string.
        if (config.sConfigName.isNullOrEmpty()) {
            config.sConfigName = if (mInUseConfig.get()?.sConfigName.isNullOrEmpty()) {
                if (mIsAdmin) {
                    FigLifecycleManager.mContext.resources.getString(R.string.admin_config_default_name)
                } else {
                    FigLifecycleManager.mContext.resources.getString(R.string.user_config_default_name)
                }
            } else {
                mInUseConfig.get()?.sConfigName
            }
        }

        mInUseConfig.get()?.let {
            // The version is the live scheme's plus one, so saving over version 3 writes 4. With
            // nothing in use, the version is left as is.
            config.iConfigVersion = it.iConfigVersion + 1
        }
    }

    /**
     * switchToPeripheralsMode pauses the observers before swapping the scheme and resumes them at
     * its end.
     */
    private fun pauseDependencyProperty() {
        mInUseConfig.observers?.forEach {
            it?.pause()
        }
    }

    private fun resumeDependencyProperty() {
        mInUseConfig.observers?.forEach {
            it?.resume()
        }
    }

    private fun calculateEffectiveTypeControl(
        config: ControlsConfiguration,
        type: Int,
        listener: OnEffectiveTypeControlListener
    ) {
        // With no stash there is nothing to compare against, and neither callback fires.
        if (mStashConfig == null) {
            return
        }
        val typeControls = ArrayList<GameControl>()
        config.vControl.forEach {
            if (it.iType == type) {
                typeControls.add(it)
            }
        }
        val stashControls = ArrayList<GameControl>()
        mStashConfig?.vControl?.forEach {
            if (it.iType == type) {
                stashControls.add(it)
            }
        }
        // Only controls of the given iType are compared. A count difference reports a size change;
        // equal counts with unequal lists report a content change. Example: two type-6 controls
        // against three report a size change.
        if (typeControls.size != stashControls.size) {
            listener.onSizeChange()
        } else if (typeControls != stashControls) {
            listener.onControlChange()
        }
    }

    private fun reportControlConfigChanged(config: ControlsConfiguration) {
        // Types 6 and 5 are checked, and both outcomes are only logged.
        calculateEffectiveTypeControl(config, 6, object : OnEffectiveTypeControlListener {
            override fun onSizeChange() {
                FigLogManager.info(TAG, "reportControlConfigChanged type=6 size changed")
            }

            override fun onControlChange() {
                FigLogManager.info(TAG, "reportControlConfigChanged type=6 control changed")
            }
        })
        calculateEffectiveTypeControl(config, 5, object : OnEffectiveTypeControlListener {
            override fun onSizeChange() {
                FigLogManager.info(TAG, "reportControlConfigChanged type=5 size changed")
            }

            override fun onControlChange() {
                FigLogManager.info(TAG, "reportControlConfigChanged type=5 control changed")
            }
        })
    }

    private fun copyAdminConfig2UserConfig(configType: Int, configId: Int) {
        // An id of 0 takes the newest admin scheme of the type; any other id must match exactly.
        val adminConfig = if (configId == 0) {
            findInUseConfig(mAdminConfigs, configType)
        } else {
            findInUseConfig(mAdminConfigs, configType, configId)
        }
        adminConfig?.run {
            val newConfig = copyConfig(this)
            newConfig.iConfigId = generalConfigId()
            newConfig.sConfigName = FigLifecycleManager.mContext.resources.getString(R.string.user_config_default_name)
            // The copy gets a fresh id and the user default name, and is added as its own new
            // entry, not merged into an existing one.
            mUserConfigs.add(
                MultiControlsConfiguration(
                    newConfig.iControlsConfigType,
                    arrayListOf(newConfig)
                )
            )

            // Only for the active type does the copy become the selected id and mConfigId; the
            // in-use scheme is not replaced here.
            if (mConfigType == configType) {
                mConfigId = newConfig.iConfigId
                mUserSelectedConfig.put(
                    configType,
                    mConfigId
                )
            }

            FigLogManager.info(TAG, "copyAdminConfig2UserConfig configType=$configType configId=$configId")
        }
    }

    /** 外部触发合并用户方案和管理员方案 **/
    internal fun mergeUserAndAdminConfigs() {
        // Builds the published list for the effective type only, so switching type changes what
        // bound views see.
        val configType = getControlConfigType()

        FigLogManager.info(TAG, "mergeUserAndAdminConfigs configType=$configType")

        val configs = ArrayList<MultiControlsConfiguration>()
        // 合并管理员配置，过滤其他配置类型数据
        mAdminConfigs.filter {
            it.iControlsConfigType == configType
        }.forEach { multiConfig ->
            configs.add(
                (multiConfig.vConfig?.let {
                    // Admin entries get 0 as the first argument, and an admin entry with no list
                    // still adds an empty one.
                    ArrayList(it)
                } ?: ArrayList()).run {
                    MultiControlsConfiguration(0, this)
                }
            )
        }
        mUserConfigs.filter {
            it.iControlsConfigType == configType
        }.forEach { multiConfig ->
            configs.add(
                multiConfig.vConfig?.let {
                    // User entries get 1 and are skipped when their list is null. The lists are
                    // new ArrayLists, but the scheme objects inside are shared.
                    ArrayList(it)
                }?.run {
                    MultiControlsConfiguration(1, this)
                } ?: return@forEach
            )
        }

        // With no stored schemes of this type, the live scheme and the stash are offered as user
        // entries, so the list stays filled while either exists.
        if (configs.isEmpty()) {
            val inUseConfig = mInUseConfig.get()?.takeIf { it.iControlsConfigType == configType }
            if (inUseConfig != null) {
                configs.add(MultiControlsConfiguration(1, arrayListOf(inUseConfig)))
            }
            mStashConfig?.takeIf { it.iControlsConfigType == configType }?.let {
                configs.add(MultiControlsConfiguration(1, arrayListOf(it)))
            }
        }

        mControlConfigs.set(configs)
    }

    /** 外部触发初始化方案数据 **/
    internal fun parseControlConfig(userConfigs: ArrayList<CGUserControlConfig>, adminConfigs: ArrayList<CGUserControlConfig>) {
        // Both lists are rebuilt from scratch; entries that fail to parse or have no schemes are
        // dropped.
        mAdminConfigs.clear()
        mUserConfigs.clear()

        userConfigs.forEach {
            parseMultiControlsConfiguration(it.tCGControlData, false)?.let { multiConfig ->
                mUserConfigs.add(multiConfig)
            }
        }

        // An admin account loads no admin list and keeps its update flags.
        if (!mIsAdmin) {
            // 清理管理员更新记录
            mAdminUpdatedConfig.clear()
            // 从本地缓存加载之前的管理员配置更新记录
            mAdminConfigVersions = loadAdminConfigVersions()

            adminConfigs.forEach {
                parseMultiControlsConfiguration(it.tCGControlData, true)?.let { multiConfig ->
                    mAdminConfigs.add(multiConfig)
                    // 标记不相同的管理员方案
                    mAdminConfigVersions?.apply {
                        multiConfig.vConfig?.forEach { config ->
                            if (config.iConfigVersion > get(config.iConfigId, 0)) {
                                mAdminUpdatedConfig.put(config.iConfigId, true)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun parseMultiControlsConfiguration(configData: ByteArray, isAdmin: Boolean): MultiControlsConfiguration? {
        // Tries the multi-scheme form first and falls back to a single ControlsConfiguration.
        val multiConfig =
            FigGamingProtocolUtil.parseJceResponse(
                configData,
                MultiControlsConfiguration::class.java
            ) ?: return parseControlsConfiguration(configData, isAdmin)
        multiConfig.run {
            // A multi entry with no schemes is dropped by returning null.
            if (vConfig.isNullOrEmpty()) {
                return null
            }
            if (isAdmin) {
                multiConfig.vConfig.forEach {
                    // In admin data, a scheme carrying the user default id 2 is read as the admin
                    // default id 1.
                    if (it.iConfigId == USER_DEFAULT_CONFIG_ID) {
                        it.iConfigId = ADMIN_DEFAULT_CONFIG_ID
                    }
                }
            }
        }
        return multiConfig
    }

    private fun parseControlsConfiguration(configData: ByteArray, isAdmin: Boolean): MultiControlsConfiguration? {
        val config = FigGamingProtocolUtil.parseJceResponse(
            configData,
            ControlsConfiguration::class.java
        ) ?: return null

        // A single scheme has no id of its own, so it gets the default id for its side; type 1
        // schemes first have their click modes rebuilt.
        if (config.iControlsConfigType == 1) {
            reloadMouseClickMode(config)
        }
        config.iConfigId =
            if (isAdmin) ADMIN_DEFAULT_CONFIG_ID else USER_DEFAULT_CONFIG_ID
        return MultiControlsConfiguration(
            config.iControlsConfigType,
            arrayListOf(config)
        )
    }

    private fun reloadMouseClickMode(userConfig: ControlsConfiguration) {
        // Acts only when both click modes are 0. iTouchToMouseAction 1 maps to left 0 and right 1,
        // 2 maps to 1 and 0, and 0 maps to 2 and 2; other values leave both at 0.
        if (userConfig.iLeftMouseClickMode == 0 && userConfig.iRightMouseClickMode == 0) {
            when (userConfig.iTouchToMouseAction) {
                1 -> {
                    userConfig.iLeftMouseClickMode = 0
                    userConfig.iRightMouseClickMode = 1
                    FigLogManager.info(TAG, "TouchToMouseAction._LEFT 移除iTouchToMouseAction")
                }
                2 -> {
                    userConfig.iLeftMouseClickMode = 1
                    userConfig.iRightMouseClickMode = 0
                    FigLogManager.info(TAG, "TouchToMouseAction._RIGHT 移除iTouchToMouseAction")
                }
                0 -> {
                    userConfig.iLeftMouseClickMode = 2
                    userConfig.iRightMouseClickMode = 2
                    FigLogManager.info(TAG, "TouchToMouseAction._NONE 移除iTouchToMouseAction")
                }
            }
        }
    }

    /**
     * 切换到外接手柄模式，插入集中处理
     */
    fun switchToPeripheralsMode(type: Int) {
        FigLogManager.info(TAG, "switchToGamePadInputDevice 切到外接手柄模式")

        // 根据手柄类型切换对应虚拟手柄方案
        val inUseConfig = mInUseConfig.get()
        // The scheme is swapped only when one is in use and of the other type; observers are
        // paused so the swap is not published mid-way.
        if (inUseConfig != null && inUseConfig.iControlsConfigType != type) {
            pauseDependencyProperty()
            fillInUseConfigByType(type)
        }
        // Writes the type without plugging the virtual pad.
        switchControlConfigType(type, true)

        // 切换方案后，临时更新模块数据并通知外部
        mergeUserAndAdminConfigs()

        // 存储操作方案
        stashControlConfig()
        // 关闭虚拟手柄
        val isNotify = mInUseConfig.needNotify()
        updateInUseConfig(null)
        if (isNotify) {
            mInUseConfig.notifyChanged()
        }
        // Runs on both paths, including when no pause happened above.
        resumeDependencyProperty()
    }

    /**
     * 切回虚拟手柄模式，插入集中处理
     */
    fun exitPeripheralsMode() {
        FigLogManager.info(TAG, "switchToVirtualGamePad 切到虚拟手柄模式")

        // While paused nothing happens; onEnterGame later restores the stash.
        if (!isPauseNotifyConfig) {
            if (!isEscMode()) {
                stashPopControlConfig()
            }
            // Republishes the recorded esc value to bound views.
            mEscMode.set(mEscModeValue)
        }
    }

    fun editControlConfig() {
        FigLogManager.info(TAG, "editControlConfig")

        // Same type sync as newControlConfig, so the stash below is taken for the effective type.
        val configType = getControlConfigType()
        if (mConfigType != configType) {
            switchControlConfigType(configType, true)
        }
        startNotifyControlConfig()

        // The stash is the baseline that isControlConfigChanged compares against and
        // resetControlConfig returns to.
        stashControlConfig()
    }

    @Synchronized
    fun startNotifyControlConfig() {
        FigLogManager.info(TAG, "startNotifyControlConfig")
        // Leaves paused state through onEnterGame, or esc state through onEscModeChanged(false),
        // which only acts for AI-type games.
        if (isPauseNotifyConfig) {
            onEnterGame()
        } else if (isEscMode()) {
            onEscModeChanged(false)
        }
    }

    /**
     * 缓存住当前的配置文件
     */
    private fun stashControlConfig() {
        FigLogManager.info(TAG, "stashControlConfig mInUseConfig=${mInUseConfig.get()}")
        val config = mInUseConfig.get()
        // A null in-use scheme leaves any earlier stash untouched.
        if (config != null) {
            mStashConfig = copyConfig(config)
        }
    }

    /**
     * 释放编辑前暂存的配置文件
     */
    fun stashCancelControlConfig() {
        FigLogManager.info(TAG, "stashCancelControlConfig")
        mStashConfig = null
    }

    fun stashPopControlConfig() {
        val config = mStashConfig
        // Restores only when the stash matches the effective type; a null stash never matches. The
        // stash object itself becomes the live scheme.
        if (config?.iControlsConfigType == getControlConfigType()) {
            val notify = config != mInUseConfig.get()
            FigLogManager.info(
                TAG,
                "stashPopControlConfig config=%s",
                config
            )
            updateInUseConfig(config)
            // When the stash equals the live scheme, notifyChanged is called explicitly so
            // observers still hear of the update.
            if (!notify) {
                mInUseConfig.notifyChanged()
            }
            stashCancelControlConfig()
        }
    }


    /**
     * Callback for calculateEffectiveTypeControl: onSizeChange fires when the control count
     * differs, and onControlChange when the counts match but the contents differ.
     */
    interface OnEffectiveTypeControlListener {
        fun onSizeChange()
        fun onControlChange()
    }

    /**
     * Keeps the current in-use config when it belongs to this game and needs no newer editor;
     * while paused it goes to the stash instead of being shown. Otherwise, or when there is no
     * in-use config at all, initInUseConfig picks one.
     */
    internal fun findLocalConfig() {
        // 检查本地大版本
        mInUseConfig.get()?.let {
            // Keeps the current scheme if it belongs to this game and was made with an editor
            // version no newer than ours.
            if (it.iEditorVersion <= mEditorVersion && it.sGameId == mGameId) {
                FigLogManager.info(TAG, "findLocalConfig use current config")
                // Passing false re-plugs or unplugs the virtual pad to match the kept scheme.
                switchControlConfigType(it.iControlsConfigType, false)

                if (isPauseNotifyConfig) {
                    mStashConfig = copyConfig(it)
                    FigLogManager.info(
                        TAG,
                        "findLocalConfig pause result config=%s",
                        mStashConfig
                    )
                } else {
                    // No scheme object changes here, so observers are notified directly to
                    // refresh.
                    mInUseConfig.notifyChanged()
                }
            } else {
                initInUseConfig(getControlConfigType())
            }
        } ?: initInUseConfig(getControlConfigType())
    }

    /**
     * For each of types 1 and 2 with no user entry, copies an admin scheme into the user list: the
     * current id if that type is active, otherwise the newest admin scheme of the type.
     */
    internal fun initUserConfigsIfNeed() {
        // 用户方案中不存在管理员方案，需要把管理员方案保存一次
        if (mUserConfigs.firstOrNull {it.iControlsConfigType == 1 } == null) {
            copyAdminConfig2UserConfig(
                1,
                if (mConfigType == 1) {
                    mConfigId
                } else {
                    0
                }
            )
        }

        // 外接手柄同理处理
        if (mUserConfigs.firstOrNull { it.iControlsConfigType == 2 } == null) {
            copyAdminConfig2UserConfig(
                2,
                if (mConfigType == 2) {
                    mConfigId
                } else {
                    0
                }
            )
        }
    }

    /**
     * The key is per user id and game. Gson returns null for the empty default string, which the
     * ?: turns into an empty array, as it does for any parse failure.
     */
    private fun loadAdminConfigVersions(): SparseIntArray {
        return try {
            val versionsStr = Config.getInstance(FigLifecycleManager.mContext)
                .getString("${ADMIN_CONTROL_CONFIG_VERSION}_${UserIdGenerator.getUid()}_${mGameId}", "")
            FigLogManager.info(TAG, "loadAdminConfigVersions versions=$versionsStr")
            Gson().fromJson(versionsStr, SparseIntArray::class.java) ?: SparseIntArray()
        } catch (e: Exception) {
            FigLogManager.error(TAG, "loadAdminConfigVersions error ", e)
            SparseIntArray()
        }
    }

    /**
     * Writes the JSON under the same per-user, per-game key that loadAdminConfigVersions reads;
     * failures are only logged.
     */
    private fun saveAdminConfigVersions(configVersions: SparseIntArray) {
        try {
            Gson().toJson(configVersions).run {
                FigLogManager.info(TAG, "saveAdminConfigVersions versions=$this")
                Config.getInstance(FigLifecycleManager.mContext)
                    .setString("${ADMIN_CONTROL_CONFIG_VERSION}_${UserIdGenerator.getUid()}_${mGameId}", this)
            }
        } catch (e: Exception) {
            FigLogManager.error(TAG, "saveAdminConfigVersions error ", e)
        }
    }

    fun controlConfigIsUpdated(configId: Int): Boolean {
        // True only for a flagged admin scheme that is not the one in use; unknown ids default to
        // false.
        return configId != mConfigId && mAdminUpdatedConfig.get(configId, false)
    }

    fun switchControlConfigById(configId: Int) {
        FigLogManager.info(TAG, "switchControlConfigById configId=$configId")

        val configType = getControlConfigType()
        // A type mismatch is synced first; only when types already agree does an unchanged id
        // return early.
        if (mConfigType != configType) {
            switchControlConfigType(configType, true)
        } else if (mInUseConfig.get()?.iConfigId == configId) {
            // 同种配置不处理
            return
        }
        startNotifyControlConfig()

        // Exact lookup with no default fallback, so an unknown id changes nothing but the log.
        findConfigByTypeAndId(configType, configId)?.let {
            val newConfig = copyConfig(it)
            updateInUseConfig(newConfig)
            selectConfig(it.iControlsConfigType, it.iConfigId)

            if (!mIsAdmin) {
                mAdminConfigVersions?.run {
                    // 标记更新后的管理员配置版本
                    if (indexOfKey(configId) < 0 ||
                        get(configId, 0) < it.iConfigVersion
                    ) {
                        val version = it.iConfigVersion
                        put(configId, version)
                        // 本地缓存
                        saveAdminConfigVersions(this)
                    }
                }
            }
        } ?: FigLogManager.warn(
            TAG,
            "switchControlConfigById configId=$configId not found"
        )
    }

    fun deleteControlConfig() {
        // Does nothing when no scheme is in use.
        mInUseConfig.get()?.let {
            deleteConfigByTypeAndId(it.iControlsConfigType, it.iConfigId)
        }
    }

    fun useControlConfig(): Boolean {
        // True only for a FigPCGamingRoomModule whose mCPGame is false; before
        // mFigGamingRoomModule is assigned it is false.
        return ::mFigGamingRoomModule.isInitialized && mFigGamingRoomModule is FigPCGamingRoomModule
                && !mFigGamingRoomModule.mCPGame
    }
}
