/*
 * Holds the user's cloud game settings for the gaming room as LiveData and keeps them in step with
 * the server. Each setting has a private MutableLiveData, a read-only LiveData for observers and a
 * setter that posts the new value. Most setters also take isRequest; when it is true they send a
 * settings object carrying only that one field, keyed by GameConnectManager.gameId. getGameSetting
 * loads the saved settings and feeds them through the same setters with isRequest left false, so
 * loading never writes back to the server. Alpha and sensitivity are held as 0 to 100 for the UI
 * and mapped linearly to float ranges for the server.
 */
package com.dallevex.fig.gamingroom.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.HUYA.CloudGameUserGameSettingInfo
import com.duowan.HUYA.GetCloudGameUserGameSettingRsp
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.repository.FigGameSettingRequestManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.roundToInt

class FigGamingRoomViewModel : ViewModel() {

    /**
     * Bounds for the two mapped settings: UI value 0 maps to the min and 100 to the max, through
     * valueToPercent on the way out and percentToValue on the way in.
     */
    companion object {
        const val TAG = "FigGamingRoomViewModel"
        const val minSensitivity = 0.5f
        const val maxSensitivity = 5.5f
        const val minAlpha = 0.2f
        const val maxAlpha = 0.8f
    }

    /**
     * 当前选中下标
     */
    private val _selectedIndex = MutableLiveData<Int>()
    /**
     * setSelectedIndex only updates this value locally and never sends it to the server.
     */
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex

    fun setSelectedIndex(selectedIndex: Int) {
        // postValue hands the value to the main thread, so every setter may be called from any
        // thread, including the request callback. Observers see the value later, and if several
        // posts arrive before the main thread runs, only the last one is delivered.
        _selectedIndex.postValue(selectedIndex)
    }

    /**
     * 鼠标移动方式
     *
     * [isRequest] 为true时同步到服务端
     */
    private val _mouseModeType = MutableLiveData<Int>()
    val mouseModeType: LiveData<Int>
        get() = _mouseModeType

    /**
     * The mode is stored as given with no range check, and with isRequest the same int is sent.
     */
    fun setMouseModeType(mode: Int, isRequest: Boolean = false) {
        _mouseModeType.postValue(mode)
        if (isRequest) {
            // A fresh settings object has only iMouseMoveMode set, so the update carries just this
            // one field; the other fields keep whatever the object's constructor gives them.
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iMouseMoveMode = mode
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 鼠标点击方式
     *
     * [isRequest] 为true时同步到服务端
     */
    private val _mouseClickType = MutableLiveData<Int>()
    val mouseClickType: LiveData<Int>
        get() = _mouseClickType

    fun setMouseClickType(type: Int, isRequest: Boolean = false) {
        _mouseClickType.postValue(type)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iMouseClickMode = type
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 控制透明度 （0~100），内部将百分比转换为[minAlpha,maxAlpha]区间值
     * [isRequest] 为true时同步到服务端并上报
     */
    private val _controlAlpha = MutableLiveData<Int>()
    val controlAlpha: LiveData<Int>
        get() = _controlAlpha

    fun setControlAlpha(alpha: Int, isRequest: Boolean = false) {
        _controlAlpha.postValue(alpha)
        // The mapping is computed even when isRequest is false but is only used for the request.
        // Example: alpha 50 gives 0.2 + 0.5 × 0.6 = 0.5, 0 gives 0.2 and 100 gives 0.8.
        val percent = valueToPercent(alpha, minAlpha, maxAlpha)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.fControlAlpha = percent
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
            // The report carries the 0 to 100 UI value as text, not the mapped float sent to the
            // server.
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "operate",
                "other_setting",
                "button_pellucidity",
                alpha.toString()
            )
        }
    }

    /**
     * 调整鼠标灵敏度，（0~100），内部将百分比转换为区间映射值（0.5 ～ 5.5）
     *
     * [isRequest] 为true时同步到服务端并上报
     */
    private val _mouseSensitivity = MutableLiveData<Int>()
    val mouseSensitivity: LiveData<Int>
        get() = _mouseSensitivity

    fun setMouseSensitivity(sensitivity: Int, isRequest: Boolean = false) {
        _mouseSensitivity.postValue(sensitivity)
        // Example: sensitivity 50 maps to 0.5 + 0.5 × 5.0 = 3.0, and 20 maps to 1.5. The mapped
        // value is logged on every call, including loads from getGameSetting.
        val percent = valueToPercent(sensitivity, minSensitivity, maxSensitivity)
        FigLogManager.info(TAG, "setMouseSensitivity: $percent")
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.fMouseSensitivity = percent
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
            // As with alpha, the reported value is the 0 to 100 UI value.
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "operate",
                "other_setting",
                "mouse_sensitivity",
                sensitivity.toString()
            )
        }
    }

    /**
     * 输入键盘设置
     *
     * [isRequest] 为true时同步到服务端
     */
    private val _inputKeyboard = MutableLiveData<Int>()
    val inputKeyboard: LiveData<Int>
        get() = _inputKeyboard

    fun setInputKeyboard(inputKeyboard: Int, isRequest: Boolean = false) {
        _inputKeyboard.postValue(inputKeyboard)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iInputKeyboard = inputKeyboard
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 触感反馈
     *
     * [isRequest] 为true时同步到服务端
     */
    private val _keyShake = MutableLiveData<Int>()
    val keyShake: LiveData<Int>
        get() = _keyShake

    fun setKeyShake(keyShake: Int, isRequest: Boolean = false) {
        _keyShake.postValue(keyShake)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iKeyShake = keyShake
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 视频清晰度设置
     */
    private val _videoQualitySetting = MutableLiveData<Int>()
    val videoQualitySetting: LiveData<Int>
        get() = _videoQualitySetting

    fun setVideoQualitySetting(videoQualitySetting: Int, isRequest: Boolean = false) {
        _videoQualitySetting.postValue(videoQualitySetting)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iVideoQualitySetting = videoQualitySetting
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 显示延迟
     */
    private val _displayDelay = MutableLiveData<Int>()
    val displayDelay: LiveData<Int>
        get() = _displayDelay

    fun setDisplayDelay(displayDelay: Int, isRequest: Boolean = false) {
        _displayDelay.postValue(displayDelay)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iDisplayDelay = displayDelay
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 视频缩放方式
     */
    private val _videoScale = MutableLiveData<Int>()
    val videoScale: LiveData<Int>
        get() = _videoScale

    fun setVideoScale(videoScale: Int, isRequest: Boolean = false) {
        _videoScale.postValue(videoScale)
        if (isRequest) {
            val settingInfo = CloudGameUserGameSettingInfo()
            settingInfo.iVideoScale = videoScale
            FigGameSettingRequestManager.updateCloudGameUserGameSetting(
                GameConnectManager.gameId,
                settingInfo
            )
        }
    }

    /**
     * 是否开启了指针模式
     */
    private val _isPointerMode = MutableLiveData<Boolean>()
    /**
     * Kotlin would name the Java getter of an "is" property isPointMode(); this keeps it as
     * getIsPointMode() for Java callers. The backing field is _isPointerMode.
     */
    @get:JvmName("getIsPointMode")
    val isPointMode: LiveData<Boolean>
        get() = _isPointerMode

    /**
     * The three Boolean flags below are local view state only; their setters never contact the
     * server.
     */
    fun setIsPointMode(isPointMode: Boolean) {
        _isPointerMode.postValue(isPointMode)
    }

    /**
     * 是否显示鼠标，false为隐藏
     */
    private val _isCursorVisible = MutableLiveData<Boolean>()
    @get:JvmName("getIsCursorVisible")
    val isCursorVisible: LiveData<Boolean>
        get() = _isCursorVisible

    fun setIsCursorVisible(isCursorVisible: Boolean) {
        _isCursorVisible.postValue(isCursorVisible)
    }

    /**
     * 是否隐藏操作
     */
    private val _isHiddenConfig = MutableLiveData<Boolean>()
    @get:JvmName("getIsHiddenConfig")
    val isHiddenConfig: LiveData<Boolean>
        get() = _isHiddenConfig

    fun setIsHiddenConfig(isHiddenConfig: Boolean) {
        _isHiddenConfig.postValue(isHiddenConfig)
    }

    /**
     * Linear map from 0..100 onto [min, max]. Input outside 0..100 is not clamped: 120 with the
     * alpha bounds gives 0.2 + 1.2 × 0.6 = 0.92.
     */
    private fun valueToPercent(value: Int, min: Float, max: Float): Float {
        return min + (value / 100.0f * (max - min))
    }

    /**
     * Inverse of valueToPercent, rounded to the nearest int. Example: sensitivity 3.0 gives (2.5 /
     * 5.0) × 100 = 50, and alpha 0.53 gives (0.33 / 0.6) × 100 = 55. A server value outside [min,
     * max] yields a result outside 0..100.
     */
    private fun percentToValue(alpha: Float, min: Float, max: Float): Int {
        return ((alpha - min) / (max - min) * 100).roundToInt()
    }

    /**
     * Asynchronous: values are applied only when the callback fires, and this uses the gameId
     * passed in rather than GameConnectManager.gameId.
     */
    fun getGameSetting(gameId: String) {
        FigGameSettingRequestManager.getCloudGameUserGameSetting(gameId, object : FigGameSettingRequestManager.IGetGameSettingCallback {
            override fun onResult(data: GetCloudGameUserGameSettingRsp?) {
                // The let block always yields Unit, so the run branch below executes only when
                // data is null; a non-null response with a nonzero iCode leaves every value
                // untouched.
                data?.let {
                    if (it.iCode == 0) {
                        with(it.tSettingInfo) {
                            // -1 marks a setting with no stored value and is replaced by a local
                            // default. None of these setters pass isRequest, so the defaults are
                            // shown but not saved.
                            if (iDisplayDelay == -1) {
                                setDisplayDelay(1)
                            } else {
                                setDisplayDelay(iDisplayDelay)
                            }
                            if (iMouseMoveMode == -1) {
                                setMouseModeType(0)
                            } else {
                                setMouseModeType(iMouseMoveMode)
                            }
                            if (iMouseClickMode == -1) {
                                setMouseClickType(0)
                            } else {
                                setMouseClickType(iMouseClickMode)
                            }
                            // These two fields are applied exactly as received, with no -1
                            // substitution.
                            setVideoScale(iVideoScale)
                            setVideoQualitySetting(iVideoQualitySetting)
                            // Exact float comparison; only a value of exactly -1 takes the default
                            // of 50.
                            if (fControlAlpha == -1f) {
                                setControlAlpha(50)
                            } else {
                                // Converts the server's float back to the UI scale, e.g. 0.5
                                // becomes 50.
                                val alpha = percentToValue(fControlAlpha, minAlpha, maxAlpha)
                                setControlAlpha(alpha)
                            }
                            if (fMouseSensitivity == -1f) {
                                setMouseSensitivity(50)
                            } else {
                                // E.g. a stored 1.5 becomes (1.0 / 5.0) × 100 = 20.
                                val sensitivity = percentToValue(fMouseSensitivity, minSensitivity, maxSensitivity)
                                setMouseSensitivity(sensitivity)
                            }
                            if (iInputKeyboard == -1) {
                                setInputKeyboard(1)
                            } else {
                                setInputKeyboard(iInputKeyboard)
                            }
                            if (iKeyShake == -1) {
                                setKeyShake(1)
                            } else {
                                setKeyShake(iKeyShake)
                            }
                        }
                    }
                } ?: run {
                    // No response data at all, so every value here falls back to a fixed default;
                    // as above, none of them is sent to the server.
                    setDisplayDelay(0)
                    setMouseModeType(0)
                    setMouseClickType(0)
                    setVideoScale(0)
                    setControlAlpha(50)
                    setMouseSensitivity(50)
                    setInputKeyboard(1)
                    setKeyShake(1)
                }
            }
        })
    }

}
