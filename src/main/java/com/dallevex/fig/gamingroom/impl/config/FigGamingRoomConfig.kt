/*
 * Reads and writes game-room settings as stored key-value entries, through Config.getInstance with
 * FigLifecycleManager.mContext, one key constant per setting. Each getter passes its own default
 * for when nothing is stored. The keyboard, scaling and queue-audio settings default to on. Game
 * voice, privacy screen, the permission-ignore flags and the buffer default to off. The
 * privacy-screen support type is stored as an int and turned back into the enum by position.
 */
package com.dallevex.fig.gamingroom.impl.config

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.utils.Config

object FigGamingRoomConfig {

    const val IS_MUTE = "is_mute"
    const val ENABLE_SCALE = "enable_scale"
    const val HIDE_GAME_KEY = "hide_game_key"
    const val ENABLE_GAME_VOICE = "enable_game_voice"
    const val ENABLE_QUEUE_AUDIO = "enable_queue_audio"
    const val ENABLE_KEYBOARD = "enable_keyboard"
    const val ENABLE_PRIVACY_SCREEN = "enable_privacy_screen"
    const val IS_PC_CLIENT_SUPPORT_PRIVACY_SCREEN = "is_pc_client_support_privacy_screen"
    const val IGNORE_GRANT_FLOAT_PERMISSION = "ignore_grant_float_permission"
    const val IGNORE_GRANT_GAMING_FLOAT_PERMISSION = "ignore_grant_gaming_float_permission"
    const val IGNORE_GRANT_NOTIFICATION_PERMISSION = "ignore_grant_notification_permission"
    const val OPEN_BUFFER = "open_buffer"

    /**
     * Kept in memory only. No method here reads or writes the IS_MUTE key, so this value is not
     * stored.
     */
    var isMute: Boolean = false

    /**
     * 是否显示虚拟键盘（客户端本地状态）
     */
    fun isKeyboardShow(): Boolean {
        // Shares ENABLE_KEYBOARD with showKeyboard. It reports shown until showKeyboard(false)
        // stores otherwise.
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(ENABLE_KEYBOARD, true)
    }

    /**
     * 是否支持缩放
     */
    fun isEnableScale(): Boolean {
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(ENABLE_SCALE, true)
    }

    /**
     * 设置是否支持缩放
     */
    fun enableScale(open: Boolean) {
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(ENABLE_SCALE, open)
    }

    /**
     * 是否支持队列语音
     */
    fun isEnableQueueVoice(): Boolean {
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(ENABLE_QUEUE_AUDIO, true)
    }

    /**
     * 设置是否支持队列语音
     */
    fun enableQueueVoice(open: Boolean) {
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(ENABLE_QUEUE_AUDIO, open)
    }


    /**
     * 是否支持语音输入
     */
    fun isEnableGameVoice(): Boolean {
        // Unlike queue audio, game voice input is off until enableGameVoice(true) is called.
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(ENABLE_GAME_VOICE, false)
    }

    /**
     * 设置是否支持语音输入
     */
    fun enableGameVoice(open: Boolean) {
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(ENABLE_GAME_VOICE, open)
    }

    /**
     * 设置键盘的显示状态
     */
    fun showKeyboard(show: Boolean) {
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(ENABLE_KEYBOARD, show)
    }

    /**
     * 设置是否开启隐私屏模式
     */
    fun enablePrivacyScreen(open: Boolean) {
        // Shares ENABLE_PRIVACY_SCREEN with isPrivacyScreen, which reads it with a default of
        // false.
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(ENABLE_PRIVACY_SCREEN, open)
    }

    /**
     * 是否开启隐私屏模式
     */
    fun isPrivacyScreen(): Boolean {
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(ENABLE_PRIVACY_SCREEN, false)
    }

    /**
     * 设置该传流设备是否支持隐私屏幕配置
     */
    fun setPCClientPrivacyScreenType(type : PCClientPrivacyScreenType){
        // Stores the enum's number (0, 1 or 2), not its name.
        Config.getInstance(FigLifecycleManager.mContext).setInt(IS_PC_CLIENT_SUPPORT_PRIVACY_SCREEN, type.type)
    }

    /**
     * 获取该传流设备是否支持隐私屏模式
     */
    fun getPCClientPrivacyScreenType(): PCClientPrivacyScreenType{
        // If nothing is stored, 0 is returned, which maps to NEED_UPDATE_PC_CLIENT.
        var type =  Config.getInstance(FigLifecycleManager.mContext).getInt(IS_PC_CLIENT_SUPPORT_PRIVACY_SCREEN, 0)
        // The stored int is used as an index into values(). For example, 1 gives SUPPORT. Any
        // stored value outside 0..2 throws ArrayIndexOutOfBoundsException.
        return PCClientPrivacyScreenType.values()[type]
    }

    /**
     * The three ignore flags use separate keys, and each getter below defaults to false.
     */
    fun ignoreGrantFloatPermission(ignore : Boolean){
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(IGNORE_GRANT_FLOAT_PERMISSION, ignore)
    }

    fun ignoreGrantGamingFloatPermission(ignore : Boolean){
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(IGNORE_GRANT_GAMING_FLOAT_PERMISSION, ignore)
    }

    fun ignoreGrantNotificationPermission(ignore : Boolean){
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(IGNORE_GRANT_NOTIFICATION_PERMISSION, ignore)
    }

    fun isIgnoreGrantFloatPermission():Boolean{
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(IGNORE_GRANT_FLOAT_PERMISSION, false)
    }

    fun isIgnoreGrantGamingFloatPermission():Boolean{
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(IGNORE_GRANT_GAMING_FLOAT_PERMISSION, false)
    }

    fun isIgnoreGrantNotificationPermission():Boolean{
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(IGNORE_GRANT_NOTIFICATION_PERMISSION, false)
    }

    fun openBuffer(open : Boolean){
        Config.getInstance(FigLifecycleManager.mContext).setBoolean(OPEN_BUFFER, open)
    }

    /**
     * Returns false until openBuffer(true) has been stored.
     */
    fun isOpenBuffer():Boolean{
        return Config.getInstance(FigLifecycleManager.mContext).getBoolean(OPEN_BUFFER, false)
    }

    /**
     * @param NEED_UPDATE_PC_CLIENT 传流设备的端需要更新才支持该功能
     * @param SUPPORT               传流设备的端支持该功能
     * @param NOT_SUPPORT           传流设备的端不支持该功能
     */
    enum class PCClientPrivacyScreenType(val type: Int){
        /**
         * Each type number must equal its declaration position, because the getter indexes
         * values() by the stored int. Reordering these would change the meaning of values already
         * stored.
         */
        NEED_UPDATE_PC_CLIENT(0),SUPPORT(1),NOT_SUPPORT(2);
    }

}
