/*
 * A process-wide hub that connects the control-layout editor and the room's side panels. UI pieces
 * register implementations of the nested interfaces, and callers use this object's methods, which
 * forward to whichever listeners are registered and skip any that are null. A layout edit starts
 * in createConfig or onConfigEdit, which set the edit flags, record the config type in effect and
 * start editing on the control panel. It ends through onSave, stashPop, stashCancel or
 * deleteConfig, each of which runs onConfigEditEnd first. Per-control listeners are kept by fake
 * id, so size, name, icon and action changes reach only that control, while edit-switch and
 * edit-end events go to every entry.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGroupControl
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigIconEditTransferImpl
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomInputDialog
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * The object keeps every registered listener reachable until it is replaced, so a listener that
 * goes away can be dropped by registering null in its place.
 */
@SuppressLint("StaticFieldLeak")
object FigConfigTransfer {

    /**
     * True from createConfig or onConfigEdit until onConfigEditEnd runs; hideMultiPanel reads it
     * to keep the floating menu in place while editing.
     */
    private var mIsEditMode = false
    /**
     * Asks the control panel, through the generateConfig it inherits from IFigControlConverter, to
     * build a config from the current controls. With no panel registered, or a null result, it
     * falls back to an empty CGClientControlsConfig, which onSave then refuses as blank.
     */
    private fun generateConfig(): CGClientControlsConfig {
        return mFigControlPanelTransfer?.generateConfig() as CGClientControlsConfig? ?: CGClientControlsConfig()
    }

    /**
     * Shared teardown for save, stash and delete. The flags are cleared first and onEditEnd clears
     * the selection in both editors and in every per-control listener, before the edit panel and
     * boards are hidden, the control panel stops editing and the floating menu floats out.
     */
    private fun onConfigEditEnd() {
        mIsEditMode = false
        // Hides any soft keyboard left open on the top activity, such as one used while naming the
        // layout.
        KeyBoardUtil.hideKeyboard(FigLifecycleManager.gStack.topActivity() as Activity)
        FigControlConfigManager.setIsEditConfig(false)
        onEditEnd()
        mFigConfigEditTransfer?.hide()
        mFigAddControlTransfer?.hide()
        mFigAddGamePadControlTransfer?.hide()
        mFigAddGroupControlTransfer?.hide()
        mFigControlPanelTransfer?.stopEdit()
        mFigFloatingMenuTransfer?.floatOut()
    }


    /**
     * The config type read when editing started. toggleControlConfigType compares the current type
     * with it to decide between switching type and recovering the default. It stays 0 until the
     * first edit starts.
     */
    private var mInitConfigType = 0

    /**
     * Hidden whenever an edit starts, and by hideSettingPanel; hideMultiPanel also checks its
     * visibility.
     */
    private var mSettingPanelTransfers: FigConfigPanelTransfer? = null
    private var mFigMultiTransfer: FigConfigPanelTransfer? = null
    private var mFigGameArchiveTransfer: FigConfigPanelTransfer? = null

    /**
     * initControlPanel is called with a config type whenever an edit starts and whenever an add
     * board is shown.
     */
    private var mFigInteractionTransfer: FigInteractionTransfer? = null
    interface FigInteractionTransfer {
        fun initControlPanel(configType: Int)

        fun show()
        fun hide()
        fun showKeyboardEntrance()
        fun hideKeyboardEntrance()
    }

    private var mFigOpenVipPanelTransfer: FigOpenVipPanelTransfer? = null
    interface FigOpenVipPanelTransfer {
        fun show()
        fun hide()
        fun isVisible(): Boolean
    }

    /**
     * Edit panel for the whole layout. Its getControlTag tells onControlDelete which control is
     * selected, and its getControlName supplies the name used by a non-silent onSave.
     */
    private var mFigConfigEditTransfer: FigConfigEditTransfer? = null
    interface FigConfigEditTransfer {

        fun onControlEdit(control: CGClientGameControl?, tag: Long, scaleFactor: Float, canEditText: Boolean)

        fun onCreateGroup(enter: Boolean)

        fun onConfigEdit(configName: String?, showAnimator: Boolean = false)

        fun onControlChanged(hasControl: Boolean)

        fun getControlTag(): Long

        fun getControlName(): String?

        fun onCancel()

        fun setAddControlButtonSelected(isSelected: Boolean)

        fun setAddGamePadButtonSelected(isSelected: Boolean)

        fun setAddComboPadButtonSelected(isSelected: Boolean)

        fun setPanelVisibility(visibility: Int)

        fun show()

        fun hide()

        fun editToggleShow()

        fun editToggleHide()
    }

    /**
     * Second editor that receives the same onControlEdit calls as the config edit panel, including
     * the -1 tag used for "nothing selected".
     */
    private var mFigControlEditTransfer: FigControlEditTransfer? = null
    interface FigControlEditTransfer {
        fun onControlEdit(control: CGClientGameControl?, tag: Long, scaleFactor: Float, canEditText: Boolean)

        fun getControlTag(): Long
    }

    /**
     * Both add boards are hidden when a control is selected in onControlEdit, by
     * hideAddControlBoards and when the config edit ends.
     */
    private var mFigAddControlTransfer: FigControlBoardTransfer? = null
    private var mFigAddGamePadControlTransfer: FigControlBoardTransfer? = null
    private var mFigKeyboardTransfer: FigControlBoardTransfer? = null

    /**
     * Every call made from this object uses the default needAnim of true.
     */
    interface FigControlBoardTransfer {
        fun show(needAnim: Boolean = true)

        fun hide(needAnim: Boolean = true)
    }

    /**
     * While isVisible returns true, onAddKey, onAddMouse and onAddGamePadKey send their input here
     * instead of to the control panel.
     */
    private var mFigComboEditPanelTransfer: FigComboEditPanelTransfer? = null
    interface FigComboEditPanelTransfer {
        fun show(gameControl: CGClientGameControl?)
        fun hide()
        fun isVisible(): Boolean
        fun onBackAction()

        fun onEditDelay(tag: Long, duration: Long)
        fun onAddMouse(mouseType: Int, keyCode: Int, keyName: String)
        fun onAddGamePadKey(keyDesc: String, keyCode: Int)
        fun onAddKey(keyCode: Int, keyName: String)
    }

    /**
     * Group panel, shown by onShowBoard type 6 together with the reference control tag;
     * onReferenceChecked feeds it the controls picked as references.
     */
    private var mFigAddGroupControlTransfer: FigGroupEditPanelTransfer? = null
    interface FigGroupEditPanelTransfer {
        fun show(gameControl: CGClientGameControl?, controlTag: Long)
        fun hide()
        fun onAddReferenceControl(gameControl: FigGameControl)
    }

    /**
     * Owns the on-screen controls. Most add and delete calls end here, and it also builds the
     * saved config.
     */
    private var mFigControlPanelTransfer: FigControlPanelTransfer? = null
    interface FigControlPanelTransfer : IFigControlConverter{

        fun startEdit()

        fun stopEdit()

        fun onAddGamepadStick(buttonId: Int, buttonName: String)

        fun onAddJoystick(keyCode: Int, keyName: String)

        fun showConfig()

        fun hideConfig()

        fun clearControl()

        fun onAddKey(keyCode: Int, keyName: String)

        fun onAddMouse(mouseType: Int, touchType: Int, mouseDesc: String)

        fun onAddTypewritingControl()

        fun onAddMobaControl(moveType: Int, touchType: Int, keyName: String)

        fun onAddGamePadControl(gamePadType: Int, keyName: String)

        fun onButtonClick()

        fun onLstickRstickUp(buttonId: Int, angle: Double, scale: Float)

        fun onAddComboControl(gameControl: CGClientGameControl)

        fun onAddGroupControl(gameControls: List<CGClientGameControl>?): FigGroupControl?

        fun initWithControl(clientControl: CGClientGameControl): FigGameControl?

        fun onAddGameControlFromGroupControl(gameControl: CGClientGameControl?): FigGameControl?

        fun onDeleteControl(fakeId: Long)

        /**
         * isConfigInEdit needs this to be true and the manager to report that control configs are
         * in use.
         */
        fun isInEdit(): Boolean
    }

    /**
     * Keyed by fake id. Registering the same id again replaces the earlier listener, and a lookup
     * for an unregistered id makes the forwarding methods do nothing.
     */
    private var mFigControlTransfers = HashMap<Long, FigControlTransfer>()
    interface FigControlTransfer {

        fun onControlIconChanged(controlTag: Long, iconId: Int)

        fun onControlNameChanged(controlTag: Long, name: String)

        fun onControlSizeChanged(controlTag: Long, size: Float)

        fun onPressedActionChanged(controlTag: Long, actionType: Int)

        fun onEditSwitch(controlTag: Long)

        fun onEditEnd()

        fun onControlAlphaChanged(controlAlpha: Float)

        fun onGroupReferenceSwitch(enter: Boolean)
    }

    /**
     * A config panel that also takes game list updates; this object keeps no field of this type.
     */
    interface FigGameListPanelTransfer : FigConfigPanelTransfer {

        fun onGameListChanged(gameList: List<GameStartArgs>)
    }

    /**
     * Only receiver of onGameListChanged.
     */
    private var mFigConfigPicGameListTransfer: FigConfigPicGameListTransfer? = null
    interface FigConfigPicGameListTransfer {

        fun onGameListChanged(gameList: List<GameStartArgs>)
    }

    /**
     * floatIn runs when the multi panel opens from back; floatOut runs as panels close or editing
     * ends.
     */
    private var mFigFloatingMenuTransfer: FigFloatingMenuTransfer? = null
    interface FigFloatingMenuTransfer {

        fun floatIn()

        fun floatOut()

        fun floating()

        fun resetPosition()

        fun hide()
    }

    /**
     * setClickEnable has an empty default body, so implementers need not override it.
     */
    interface FigConfigPanelTransfer {
        fun show()

        fun hide()

        fun isVisible(): Boolean

        fun setClickEnable(isClickable: Boolean) {}
    }

    /**
     * The handing and buffer panels share one interface but sit in separate fields, so each is
     * toggled on its own.
     */
    private var mFigHandingTransfer: FigBufferTransfer? = null
    private var mFigBufferTransfer: FigBufferTransfer? = null
    interface FigBufferTransfer {
        fun toggleVisible(isVisible: Boolean)
    }

    /**
     * Created here with a concrete implementation and not replaceable by a register method, so the
     * icon editor calls need no null check.
     */
    private var mFigIconEditTransfer: FigIconEditTransfer = FigIconEditTransferImpl()
    interface FigIconEditTransfer {

        fun hide()

        fun show(parent: View?, gameControl: CGClientGameControl, controlTag: Long)
    }

    /**
     * Each register method replaces the previous listener in its field; passing null detaches it.
     */
    fun registerFigHandingPanelTransfer(listener: FigBufferTransfer?) {
        mFigHandingTransfer = listener
    }

    fun toggleHandingVisible(isVisible: Boolean) {
        mFigHandingTransfer?.toggleVisible(isVisible)
    }

    fun registerFigBufferPanelTransfer(listener: FigBufferTransfer?) {
        mFigBufferTransfer = listener
    }

    fun toggleBufferVisible(isVisible: Boolean) {
        mFigBufferTransfer?.toggleVisible(isVisible)
    }

    fun registerFigSettingPanelTransfer(listener: FigConfigPanelTransfer?) {
        mSettingPanelTransfers = listener
    }

    fun registerFigMultiTransfer(listener: FigConfigPanelTransfer?) {
        mFigMultiTransfer = listener
    }

    fun registerFigOpenVipPanelTransfer(listener: FigOpenVipPanelTransfer?) {
        mFigOpenVipPanelTransfer = listener
    }

    /**
     * Closes only the first visible panel in the order VIP, multi, archive, one per press. For
     * example, with VIP and multi both open, the first press hides VIP and the second hides multi.
     * With none visible, it opens the multi panel while a game is playing and exits the game
     * otherwise.
     */
    fun backPressedPanelAction() {
        when {
            mFigOpenVipPanelTransfer?.isVisible() == true -> {
                hideOpenVipPanel()
            }
            mFigMultiTransfer?.isVisible() == true -> {
                hideMultiPanel()
            }
            mFigGameArchiveTransfer?.isVisible() == true -> {
                hideArchivePanel()
            }
            else -> {
                if (FigGamingRoomPlayer.isPlaying()) {
                    showMultiPanelFromBack()
                } else {
                    FigGamingRoomComponent.gamingRoomUI.exitGame()
                }
            }
        }

    }

    fun registerFigGameArchiveTransfer(listener: FigConfigPanelTransfer?) {
        mFigGameArchiveTransfer = listener
    }

    fun registerFigInteractionTransfer(listener: FigInteractionTransfer?) {
        mFigInteractionTransfer = listener
    }

    fun registerFigConfigEditTransfer(listener: FigConfigEditTransfer?) {
        mFigConfigEditTransfer = listener
    }

    fun registerFigControlEditTransfer(listener: FigControlEditTransfer?) {
        mFigControlEditTransfer = listener
    }

    fun registerFigKeyboardTransfer(listener: FigControlBoardTransfer?) {
        mFigKeyboardTransfer = listener
    }

    fun registerFigAddControlTransfer(listener: FigControlBoardTransfer?) {
        mFigAddControlTransfer = listener
    }

    fun registerFigAddGamePadControlTransfer(listener: FigControlBoardTransfer?) {
        mFigAddGamePadControlTransfer = listener
    }

    fun registerFigComboEditPanelTransfer(listener: FigComboEditPanelTransfer?) {
        mFigComboEditPanelTransfer = listener
    }

    /**
     * False when no combo panel is registered.
     */
    fun isComboPanelVisible(): Boolean {
        return mFigComboEditPanelTransfer?.isVisible() == true
    }

    fun registerFigAddGroupControlTransfer(listener: FigGroupEditPanelTransfer?) {
        mFigAddGroupControlTransfer = listener
    }

    fun registerFigControlPanelTransfer(listener: FigControlPanelTransfer?) {
        mFigControlPanelTransfer = listener
    }

    fun isConfigInEdit(): Boolean {
        return (FigControlConfigManager.useControlConfig() && mFigControlPanelTransfer?.isInEdit() == true)
    }

    fun registerFigControlTransfer(fakeId: Long, listener: FigControlTransfer) {
        mFigControlTransfers[fakeId] = listener
    }

    fun unregisterFigControlTransfer(fakeId: Long) {
        mFigControlTransfers.remove(fakeId)
    }

    fun registerFigConfigPicGameListTransfer(listener: FigConfigPicGameListTransfer?) {
        mFigConfigPicGameListTransfer = listener
    }

    fun registerFigFloatingMenuTransfer(listener: FigFloatingMenuTransfer?) {
        mFigFloatingMenuTransfer = listener
    }

    fun onMenuFloatingReset() {
        mFigFloatingMenuTransfer?.resetPosition()
    }

    fun onControlChanged(hasControl: Boolean) {
        mFigConfigEditTransfer?.onControlChanged(hasControl)
    }

    /**
     * The control is removed from the panel before any check. With needCheckSelf false, both
     * editors are reset for the tag. With it true, they are reset only when the edit panel reports
     * that same tag. For example, deleting 7 while 3 is selected leaves 3's editor open. If no
     * edit panel is registered, the null tag differs from any tag, so the method returns early.
     */
    fun onControlDelete(tag: Long, needCheckSelf: Boolean) {
        mFigControlPanelTransfer?.onDeleteControl(tag)
        // only reset the edit panels when they are editing the deleted control
        if (needCheckSelf && mFigConfigEditTransfer?.getControlTag() != tag) {
            return
        }
        // A null control, the deleted tag and a scale of 1 reset both editors.
        mFigConfigEditTransfer?.onControlEdit(null, tag, 1f, false)
        mFigControlEditTransfer?.onControlEdit(null, tag, 1f, false)
    }

    /**
     * Like the three methods below, it reaches only the listener registered for this fake id and
     * is a no-op when there is none.
     */
    fun onControlSizeChanged(fakeId: Long, sizeFactor: Float) {
        mFigControlTransfers[fakeId]?.onControlSizeChanged(fakeId, sizeFactor)
    }

    fun onControlNameChanged(fakeId: Long, controlText: String) {
        mFigControlTransfers[fakeId]?.onControlNameChanged(fakeId, controlText)
    }

    fun onControlIconChanged(fakeId: Long, iconId: Int) {
        mFigControlTransfers[fakeId]?.onControlIconChanged(fakeId, iconId)
    }

    fun onPressedActionChanged(fakeId: Long, actionType: Int) {
        mFigControlTransfers[fakeId]?.onPressedActionChanged(fakeId, actionType)
    }

    /**
     * A null control with tag -1 clears the selection in both editors, then every per-control
     * listener is told that editing ended. onConfigEditEnd, clearControl and onShowBoard all rely
     * on this.
     */
    fun onEditEnd() {
        mFigConfigEditTransfer?.onControlEdit(null,-1L, 1f, false)
        mFigControlEditTransfer?.onControlEdit(null,-1L, 1f, false)
        for (value in mFigControlTransfers.values) {
            value.onEditEnd()
        }
    }

    /**
     * Both editors receive the control as given. Only a non-null control, meaning a selection,
     * also hides the add boards and tells every per-control listener which tag is now being
     * edited; a null only updates the editors.
     */
    fun onControlEdit(gameControl: CGClientGameControl?, tagId: Long, sizeFactor: Float, canEditText: Boolean) {
        mFigConfigEditTransfer?.onControlEdit(gameControl, tagId, sizeFactor, canEditText)
        mFigControlEditTransfer?.onControlEdit(gameControl, tagId, sizeFactor, canEditText)

        if (gameControl != null) {
            mFigAddControlTransfer?.hide()
            mFigAddGamePadControlTransfer?.hide()
            for (value in mFigControlTransfers.values) {
                value.onEditSwitch(tagId)
            }
        }
    }

    /**
     * Every per-control listener learns whether group reference mode is entered or left. On
     * leaving, each one also gets onEditEnd right after, so no control stays in edit state.
     */
    fun onGroupControl(enter: Boolean) {
        mFigConfigEditTransfer?.onCreateGroup(enter)
        for (value in mFigControlTransfers.values) {
            value.onGroupReferenceSwitch(enter)
            if (!enter) {
                value.onEditEnd()
            }
        }
    }

    /**
     * The selection is cleared in the editors and listeners before the panel removes its controls.
     */
    fun clearControl() {
        onEditEnd()
        mFigControlPanelTransfer?.clearControl()
    }

    /**
     * Returns null when no control panel is registered.
     */
    fun onAddByGameControl(gameControl: CGClientGameControl): FigGameControl? {
        return mFigControlPanelTransfer?.initWithControl(gameControl)
    }

    fun onAddJoystick(keyCode: Int, keyName: String) {
        mFigControlPanelTransfer?.onAddJoystick(keyCode, keyName)
    }

    /**
     * Keys go into the combo being edited while that panel is visible, and become new controls
     * otherwise.
     */
    fun onAddKey(keyCode: Int, keyName: String) {
        if (mFigComboEditPanelTransfer?.isVisible() == true) {
            mFigComboEditPanelTransfer?.onAddKey(keyCode, keyName)
        } else {
            mFigControlPanelTransfer?.onAddKey(keyCode, keyName)
        }
    }

    fun onAddGamepadStick(buttonId: Int, buttonName: String) {
        mFigControlPanelTransfer?.onAddGamepadStick(buttonId, buttonName)
    }

    /**
     * Same routing as onAddKey; touchType is passed as the combo panel's second argument.
     */
    fun onAddMouse(mouseType: Int, touchType: Int, mouseDesc: String) {
        if (mFigComboEditPanelTransfer?.isVisible() == true) {
            mFigComboEditPanelTransfer?.onAddMouse(mouseType, touchType, mouseDesc)
        } else {
            mFigControlPanelTransfer?.onAddMouse(mouseType, touchType, mouseDesc)
        }
    }

    fun onAddTypewritingControl() {
        mFigControlPanelTransfer?.onAddTypewritingControl()
    }

    fun onAddMobaControl(moveType: Int, touchType: Int, keyName: String) {
        mFigControlPanelTransfer?.onAddMobaControl(moveType, touchType, keyName)
    }

    fun onAddGamePadControl(gamePadType: Int, keyName: String) {
        mFigControlPanelTransfer?.onAddGamePadControl(gamePadType, keyName)
    }

    /**
     * The combo panel takes the name first and the code second, hence the swapped order. Outside
     * combo editing, the key becomes a gamepad control.
     */
    fun onAddGamePadKey(gamePadKeyType: Int, keyName: String) {
        if (mFigComboEditPanelTransfer?.isVisible() == true) {
            mFigComboEditPanelTransfer?.onAddGamePadKey(keyName, gamePadKeyType)
        } else {
            mFigControlPanelTransfer?.onAddGamePadControl(gamePadKeyType, keyName)
        }
    }

    fun onComboPanelBackAction() {
        mFigComboEditPanelTransfer?.onBackAction()
    }

    fun onAddComboControl(gameControl: CGClientGameControl) {
        mFigControlPanelTransfer?.onAddComboControl(gameControl)
    }

    fun onAddGroupControl(gameControls: List<CGClientGameControl>?): FigGroupControl? {
        return mFigControlPanelTransfer?.onAddGroupControl(gameControls)
    }

    fun onAddGameControlFromGroupControl(gameControl: CGClientGameControl?): FigGameControl? {
        return mFigControlPanelTransfer?.onAddGameControlFromGroupControl(gameControl)
    }

    fun onGamePadButtonClick() {
        mFigControlPanelTransfer?.onButtonClick()
    }

    fun onLstickRstickUp(buttonId: Int, angle: Double, slideFactor: Float) {
        mFigControlPanelTransfer?.onLstickRstickUp(buttonId, angle, slideFactor)
    }

    fun onGameListChanged(gameList: List<GameStartArgs>) {
        mFigConfigPicGameListTransfer?.onGameListChanged(gameList)
    }

    /**
     * An empty or null control list shows a toast and returns with edit mode still active.
     * Otherwise editing ends before saving. Unless silent, the name from the edit panel replaces
     * sConfigName; a silent save keeps the name the generated config already carries.
     */
    fun onSave(silent: Boolean) {
        val generateConfig = generateConfig()
        if (generateConfig.vControl.isNullOrEmpty()) {
            ToastUtil.showShortToast("不支持保存空白布局")
            return
        }
        onConfigEditEnd()
        if (!silent) {
            generateConfig.sConfigName = mFigConfigEditTransfer?.getControlName()
        }
        FigControlConfigManager.saveControlConfig(generateConfig)
    }

    /**
     * Ends the edit UI, then lets the manager pop its stash; stashCancel below differs only in the
     * manager call.
     */
    fun stashPop() {
        onConfigEditEnd()
        FigControlConfigManager.stashPopControlConfig()
    }

    fun stashCancel() {
        onConfigEditEnd()
        FigControlConfigManager.stashCancelControlConfig()
    }

    fun editToggleShow() {
        mFigConfigEditTransfer?.editToggleShow()
    }

    fun editToggleHide() {
        mFigConfigEditTransfer?.editToggleHide()
    }

    fun revertLatestConfig() {
        FigControlConfigManager.revertLatestConfig()
    }

    /**
     * Worked case: an edit started at type 1 and the current type is still 1, so it switches to 2
     * and returns 2. If the current type is 2 while the start was 1, the default config is
     * recovered instead. Types other than 1 and 2 leave everything unchanged. Before any edit,
     * mInitConfigType is 0, so type 1 or 2 recovers the default. The return value is re-read after
     * the change.
     */
    fun toggleControlConfigType() :Int{
        val type = FigControlConfigManager.getUserSelectedConfigType()
        FigLogManager.info("toggleControlConfigType", "currentConfigType = $type mInitConfigType = $mInitConfigType")
        when(type) {
            1 -> {
                if (mInitConfigType == type) {
                    FigControlConfigManager.toggleControlConfigType(2)
                } else {
                    FigControlConfigManager.recoverDefaultConfig()
                }
            }
            2 -> {
                if (mInitConfigType == type) {
                    FigControlConfigManager.toggleControlConfigType(1)
                } else {
                    FigControlConfigManager.recoverDefaultConfig()
                }
            }
        }
        return FigControlConfigManager.getUserSelectedConfigType()
    }

    /**
     * The type in effect is recorded before the new config is made, so toggleControlConfigType can
     * later compare against it. The control panel is set up for the requested type before editing
     * starts.
     */
    fun createConfig(configType: Int) {
        mIsEditMode = true
        FigControlConfigManager.setIsEditConfig(true)
        mInitConfigType = FigControlConfigManager.getUserSelectedConfigType()
        mSettingPanelTransfers?.hide()
        mFigInteractionTransfer?.initControlPanel(configType)
        // The returned value is passed on as the config name that the edit panel shows, with
        // animation.
        val newControlConfig = FigControlConfigManager.newControlConfig(configType)
        mFigConfigEditTransfer?.onConfigEdit(newControlConfig, true)
        mFigControlPanelTransfer?.startEdit()
        FigGamingRoomReport.onEvent("usr/click/multi-button/people")
    }

    fun deleteConfig() {
        onConfigEditEnd()
        FigControlConfigManager.deleteCurrentControlConfig()
    }

    /**
     * Same steps as createConfig for an existing layout. editControlConfig runs before the panel
     * is set up, and the panel uses the type read after that call.
     */
    fun onConfigEdit(controlName: String?) {
        mIsEditMode = true
        FigControlConfigManager.setIsEditConfig(true)
        mInitConfigType = FigControlConfigManager.getUserSelectedConfigType()
        mSettingPanelTransfers?.hide()
        FigControlConfigManager.editControlConfig()
        mFigInteractionTransfer?.initControlPanel(FigControlConfigManager.getUserSelectedConfigType())
        mFigConfigEditTransfer?.onConfigEdit(controlName, true)

        mFigControlPanelTransfer?.startEdit()
    }

    /**
     * Only forwarded to the edit panel; this method does not run onConfigEditEnd.
     */
    fun onConfigEditCancel() {
        mFigConfigEditTransfer?.onCancel()
    }

    /**
     * A non-null control opens the icon editor and hides the edit panel with GONE. A null control
     * closes the icon editor and makes the edit panel visible again.
     */
    fun onIconEditShow(parent: View?, gameControl: CGClientGameControl?, controlTag: Long) {
        gameControl?.run {
            mFigIconEditTransfer.show(parent, gameControl, controlTag)
            mFigConfigEditTransfer?.setPanelVisibility(View.GONE)
        } ?: run {
            mFigIconEditTransfer.hide()
            mFigConfigEditTransfer?.setPanelVisibility(View.VISIBLE)
        }
    }

    /**
     * A null control is ignored.
     */
    fun onReferenceChecked(gameControl: FigGameControl?) {
        gameControl?.run {
            mFigAddGroupControlTransfer?.onAddReferenceControl(gameControl)
        }
    }

    /**
     * With referenceControlTag 0, the edit fully ends, including in the per-control listeners.
     * With a non-zero tag, only the two editors are cleared, so the listeners keep their group
     * reference state. The control panel is then set up for the current type before the chosen
     * board opens.
     */
    fun onShowBoard(type: Int, gameControl: CGClientGameControl? = null, referenceControlTag: Long = 0L) {
        FigLogManager.info("onShowBoard", "onShowBoard type=%s", type)
        if (referenceControlTag == 0L) {
            onEditEnd()
        } else {
            mFigConfigEditTransfer?.onControlEdit(null, -1L, 1f, false)
            mFigControlEditTransfer?.onControlEdit(null, -1L, 1f, false)
        }
        mFigInteractionTransfer?.initControlPanel(FigControlConfigManager.getUserSelectedConfigType())
        // 3: gamepad board, 5: combo panel, 6: group panel, anything else: add control board
        when (type) {
            3 -> {
                mFigAddGamePadControlTransfer?.show()
            }
            5 -> {
                mFigComboEditPanelTransfer?.show(gameControl)

            }
            6 -> {
                mFigAddGroupControlTransfer?.show(gameControl, referenceControlTag)
            }
            else -> {
                mFigAddControlTransfer?.show()
            }
        }

    }

    /**
     * Uses the same type mapping as onShowBoard; any other value hides the add control board.
     */
    fun onHideBoard(type: Int) {
        when (type) {
            3 -> {
                mFigAddGamePadControlTransfer?.hide()
            }
            5 -> {
                mFigComboEditPanelTransfer?.hide()
            }
            6 -> {
                mFigAddGroupControlTransfer?.hide()
            }
            else -> {
                mFigAddControlTransfer?.hide()
            }
        }
    }

    fun setAddControlButtonSelected(isSelected: Boolean) {
        mFigConfigEditTransfer?.setAddControlButtonSelected(isSelected)
    }

    fun setAddGamePadButtonSelected(isSelected: Boolean) {
        mFigConfigEditTransfer?.setAddGamePadButtonSelected(isSelected)
    }

    fun isControlConfigChanged() : Boolean{
        return FigControlConfigManager.isControlConfigChanged()
    }

    /**
     * Floats the menu out only if the setting panel is registered and hidden and no edit is
     * active. With no setting panel registered, the comparison with false fails, so the menu
     * stays.
     */
    fun hideMultiPanel() {
        if(mSettingPanelTransfers?.isVisible() == false && !mIsEditMode){
            mFigFloatingMenuTransfer?.floatOut()
        }
        mFigMultiTransfer?.hide()
    }

    /**
     * Also hides the VIP panel, so the next back press closes this panel first.
     */
    fun showMultiPanelFromBack() {
        mFigMultiTransfer?.show()
        mFigFloatingMenuTransfer?.floatIn()
        hideOpenVipPanel()
    }

    fun showArchivePanel() {
        mFigGameArchiveTransfer?.show()
    }

    fun hideArchivePanel() {
        mFigGameArchiveTransfer?.hide()
    }

    /**
     * Unlike hideArchivePanel, this also floats the menu out; switchArchive runs the same two
     * steps in the other order.
     */
    fun hideArchivePanelDirectly(){
        mFigFloatingMenuTransfer?.floatOut()
        mFigGameArchiveTransfer?.hide()
    }

    fun onMenuHide() {
        mFigFloatingMenuTransfer?.hide()
    }

    /**
     * Leaves the VIP and setting panels as they are.
     */
    fun hideAllPanel(){
        mFigMultiTransfer?.hide()
        mFigGameArchiveTransfer?.hide()
        mFigFloatingMenuTransfer?.floatOut()
    }

    fun switchArchive(){
        mFigGameArchiveTransfer?.hide()
        mFigFloatingMenuTransfer?.floatOut()
    }

    fun showOpenVipPanel() {
        mFigOpenVipPanelTransfer?.show()
    }

    fun hideOpenVipPanel() {
        mFigOpenVipPanelTransfer?.hide()
    }
    /**
     * When not in keyboard-mouse mode and no gamepad input device exists, a gamepad with id
     * 99999999 is plugged in; hideConfig unplugs that same id.
     */
    fun showConfig() {
        mFigControlPanelTransfer?.showConfig()
        if(!FigControlConfigManager.isKeyboardMouseMode() && !FigGamingRoomGamePad.hasGamePadInputDevice()){
            FigGamingRoomGamePad.plugGamePad(99999999)
        }
    }

    /**
     * The unplug depends only on the mode, not on whether showConfig plugged the gamepad in.
     */
    fun hideConfig(isShowFloat: Boolean = true) {
        mFigControlPanelTransfer?.hideConfig()
        if(isShowFloat) {
            mFigFloatingMenuTransfer?.floatOut()
        }
        if(!FigControlConfigManager.isKeyboardMouseMode()) {
            FigGamingRoomGamePad.unplugGamePadByDeviceId(99999999)
        }
    }

    fun hideSettingPanel() {
        mSettingPanelTransfers?.hide()
        mFigFloatingMenuTransfer?.floatOut()
    }

    fun hideAddControlBoards() {
        mFigAddControlTransfer?.hide()
        mFigAddGamePadControlTransfer?.hide()
    }

    fun showKeyboardEntrance() {
        mFigInteractionTransfer?.showKeyboardEntrance()
    }

    fun hideKeyboardEntrance() {
        mFigInteractionTransfer?.hideKeyboardEntrance()
    }

    /**
     * Opens the room's input dialog on the given context, then reports the keyboard action.
     */
    fun showKeyBoard(context: Context){
        FigGamingRoomInputDialog.show(context, null, null, false, 1)
        FigGamingRoomReport.actionKeyboard() //open keyboard
    }
}
