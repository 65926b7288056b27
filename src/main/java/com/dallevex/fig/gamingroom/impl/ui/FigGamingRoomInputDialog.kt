/*
 * A full-screen, transparent dialog that collects text through GamingRoomInputView, with a plain
 * variant and a password variant, each cached as a single instance in the companion. show and
 * dismiss move their work onto the main thread. showInner then reuses or rebuilds the cached
 * dialog, pushes the listener, default text and button label into it, and shows it only for a live
 * Activity. onStart applies the window setup and hands the stored text and label to the input
 * view. Confirmed text goes to the listener, or to the gaming-room module when there is none, and
 * any dismissal clears both cached instances.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dallevex.fig.gamingroom.autologin.AccountPwd
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdActivity
import com.dallevex.fig.gamingroom.autologin.FigRememberPwdService
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInputView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * isPwdType is used only in init, to choose the layout and the auto-login prompt.
 */
class FigGamingRoomInputDialog constructor(context: Context, isPwdType: Boolean) : Dialog(context), GamingRoomInputView.InputViewListener {

    private var mListener: GamingRoomInputView.InputViewListener? = null
    private lateinit var mInputView: GamingRoomInputView
    private var mDefaultText: String? = null
    private var mButtonText: String? = null
    /**
     * Compared against the caller's context in showInner to decide whether a cached dialog can be
     * reused.
     */
    private val mOwnerContext: Context = context

    companion object {
        // 键盘虚拟按键右下角文字 确认 | 输入
        const val CONFIRM_BUTTON_TYPE = 0
        const val INPUT_BUTTON_TYPE = 1

        //普通输入框和密码输入框，各保留一个实例
        private var mDialog: FigGamingRoomInputDialog? = null
        private var mPwdDialog: FigGamingRoomInputDialog? = null

        /**
         * Callable from any thread; off the main thread, the work is posted through
         * FigLifecycleManager, as in show.
         */
        fun dismiss() {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                dismissInner()
            } else {
                FigLifecycleManager.runOnMainThread {
                    dismissInner()
                }
            }
        }

        fun show(context: Context, defaultText: String?, listener: GamingRoomInputView.InputViewListener?, isPwdType: Boolean, buttonType: Int = CONFIRM_BUTTON_TYPE) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showInner(context, defaultText, listener, isPwdType, buttonType)
            } else {
                FigLifecycleManager.runOnMainThread {
                    showInner(context, defaultText, listener, isPwdType, buttonType)
                }
            }
        }

        /**
         * Dismisses whichever cached dialog is showing, then drops both references; exceptions are
         * logged and not rethrown.
         */
        private fun dismissInner() {
            try {
                mDialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                mPwdDialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                mDialog = null
                mPwdDialog = null
            } catch (e: Exception) {
                FigLogManager.error("FigGamingRoomInputDialog", "dismissInner error ", e)
            }
        }

        private fun showInner(context: Context, defaultText: String?, listener: GamingRoomInputView.InputViewListener?, isPwdType: Boolean, buttonType: Int) {
            val dialog = if (isPwdType) {
                // A new dialog is built when none is cached, or when the cached one is hidden and
                // was created for another context; a showing dialog is kept even if the context
                // differs. Example: cached for activity A, hidden, called with B, so it is rebuilt
                // for B.
                if (mPwdDialog == null || (mPwdDialog?.isShowing == false && mPwdDialog?.mOwnerContext !== context)) {
                    mPwdDialog = FigGamingRoomInputDialog(context, isPwdType)
                }
                mPwdDialog
            } else {
                if (mDialog == null || (mDialog?.isShowing == false && mDialog?.mOwnerContext !== context)) {
                    mDialog = FigGamingRoomInputDialog(context, isPwdType)
                }
                mDialog
            }

            // The setters run even when the dialog is already showing, but the text and label
            // reach the input view only at the next onStart.
            dialog!!.apply {
                setListener(listener)
                setDefaultText(defaultText)
                setButtonType(buttonType)
                if (!isShowing) {
                    // With a non-Activity context the dialog is never shown here, though it stays
                    // cached.
                    if (context is Activity) {
                        if (!context.isFinishing && !context.isDestroyed) {
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any value other than CONFIRM_BUTTON_TYPE yields the input label.
     */
    private fun setButtonType(buttonType: Int) {
        mButtonText = if (buttonType == CONFIRM_BUTTON_TYPE) {
            "确认"
        } else {
            "输入"
        }
    }

    private fun setDefaultText(defaultText: String?) {
        mDefaultText = defaultText
    }

    private fun setListener(listener: GamingRoomInputView.InputViewListener?) {
        mListener = listener
    }

    /**
     * Builds the content once per instance; only the password layout carries the auto-login
     * prompt.
     */
    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 密码框：未保存账号密码时，提示去设置自动登录
        if (isPwdType) {
            setContentView(R.layout.fig_gaming_room_input_dialog_pwd_type)
            val localPwd: AccountPwd? = FigRememberPwdService.getAccountPwd()
            val llayout = findViewById<View>(R.id.fig_autologin_shield_layout)
            val tips: TextView = findViewById(R.id.fig_autologin_shield_tv)
            // The prompt is visible only when no account and password are stored.
            if (localPwd == null) {
                llayout.visibility = View.VISIBLE
                tips.text = Html.fromHtml(context.getString(R.string.fig_auto_login_tips))
                // Closes the cached dialogs first, then opens auto-login setup through the UI
                // component for an Activity, or otherwise starts FigRememberPwdActivity with
                // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in order to start an
                // activity.
                tips.setOnClickListener {
                    dismissInner()
                    if (context is Activity) {
                        FigGamingRoomComponent.gamingRoomUI.autoLoginSetting(context)
                    } else {
                        context.startActivity(Intent(context, FigRememberPwdActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            } else {
                llayout.visibility = View.GONE
            }
        } else {
            setContentView(R.layout.fig_gaming_room_input_dialog)
        }
        mInputView = findViewById(R.id.input_view)
        mInputView.setInputDialogListener(this)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // A click on the input view itself dismisses the dialog.
        mInputView.setOnClickListener { dismiss() }
        // Focus is requested only once the window is shown.
        setOnShowListener {
            mInputView.keyboardRequestFocus()
        }

        // Back is consumed on ACTION_UP; its down event and all other keys return false and pass
        // on to default handling.
        setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        // Clearing both caches on every dismissal means the next show builds a fresh dialog.
        setOnDismissListener {
            FigLogManager.info("FigGamingRoomInputDialog", "onDismissListener")
            mDialog = null
            mPwdDialog = null
        }
    }

    /**
     * Hides the keyboard before the window closes; dismissInner and the Back handler both reach
     * this override.
     */
    override fun dismiss() {
        mInputView.hideKeyboard()
        super.dismiss()
    }

    override fun getMaxLength(): Int {
        // Without a listener there is effectively no length limit.
        return mListener?.getMaxLength() ?: Int.MAX_VALUE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For key events from this source only, focus is returned to the input view before normal
        // handling.
        if (event.source == 257) {
            mInputView.keyboardRequestFocus()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()

        val wd = window
        // Soft input resizes the layout and is forced visible; the lines below make the window
        // full-screen, undimmed, transparent and unpadded.
        wd?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        wd?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        wd?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        wd?.setDimAmount(0F)
        wd?.setBackgroundDrawableResource(R.color.transparent)
        wd?.decorView?.setPadding(0, 0, 0, 0)
        // The window fills the screen.
        wd?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Applied on every start, so these are the values last set by showInner before the dialog
        // was shown.
        mInputView.initText(mDefaultText)
        mInputView.setButtonText(mButtonText)
    }

    override fun onTextConfirm(text: String) {
        // Without a listener, the text goes through the gaming-room module if one is returned; the
        // dialog closes in either case.
        if (mListener == null) {
            FigGamingRoomComponent.getGamingRoomModule()?.sendTextParams(text)
        } else {
            mListener?.onTextConfirm(text)
        }
        dismiss()
    }

    /**
     * Always answers true to the input view.
     */
    override fun filterDelKey(): Boolean {
        return true
    }
}
