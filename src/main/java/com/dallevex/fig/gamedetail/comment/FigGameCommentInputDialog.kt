/*
 * Hosts the game comment input view in a full-screen, transparent, cancelable dialog that opens
 * with the soft keyboard visible. Callers go through the companion's show and dismiss, which run
 * on the main thread and keep at most one dialog in a static field. The draft text and game id
 * also live in the companion, so they outlast each dialog instance. Every edit is saved as the
 * draft, onStart puts it back into the field, and only a confirm clears it before handing the text
 * to the caller's listener.
 */
package com.dallevex.fig.gamedetail.comment

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamedetail.impl.R

class FigGameCommentInputDialog(context: Context) : Dialog(context), FigGameCommentInputView.InputViewListener {

    private val mInputView : FigGameCommentInputView
    /**
     * Caller's listener, replaced on every show. It supplies the length limit and receives the
     * confirmed text.
     */
    private var mListener : FigGameCommentInputView.InputViewListener?=null

    init {
        // The no-title feature has to be requested before setContentView, so this call comes
        // first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fig_game_comment_input_dialog)

        mInputView = findViewById(R.id.input_view)
        mInputView.setInputDialogListener(this)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.input_container).setOnClickListener {
            dismiss()
        }

        // Back is handled only on ACTION_UP, and returning true consumes it. The route is
        // dismiss(), so the keyboard is hidden too.
        setOnKeyListener { dialog, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        setOnDismissListener {
            KLog.info("FigGamingRoomInputDialog", "onDismissListener")
            // Clearing the static reference makes the next show build a new dialog. The draft
            // stays in mDefaultText.
            mDialog = null
        }
    }

    private fun setListener(listener : FigGameCommentInputView.InputViewListener?) {
        mListener = listener
    }

    /**
     * Hides the keyboard before the window goes away. Every dismissal path comes through here,
     * including back and container clicks.
     */
    override fun dismiss() {
        mInputView.hideKeyboard()
        super.dismiss()
    }

    /**
     * The input view asks for this when it is attached. showInner sets mListener before show, so
     * the caller's limit applies. With no listener there is no limit.
     */
    override fun getMaxLength(): Int {
        return mListener?.getMaxLength() ?: Int.MAX_VALUE
    }

    override fun onStart() {
        super.onStart()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // initText only fills an empty field, so a reused dialog keeps its current text.
        mInputView.initText(mDefaultText)
    }

    override fun onTextChanged(text : String?) {
        // Saves every edit in the companion so the draft survives a dismiss without confirm.
        mDefaultText = text
    }

    override fun onTextConfirm(text : String) {
        // The draft and game id are cleared before the callback, so the next show starts empty.
        mDefaultText = null
        mGameId = null
        mListener?.onTextConfirm(text)
        dismiss()
    }

    companion object {
        var mDefaultText: String? = null
        var mGameId : String?=null
        private var mDialog: FigGameCommentInputDialog? = null
        /**
         * Safe to call from any thread. Off the main thread, the work is posted to it.
         */
        fun show(context: Context, gameId : String?,defaultText: String?, listener: FigGameCommentInputView.InputViewListener?) {
            if(Looper.getMainLooper() == Looper.myLooper()) {
                showInner(context, gameId,defaultText, listener)
            }else {
                BaseApp.runOnMainThread(Runnable {
                    showInner(context, gameId,defaultText, listener)
                })
            }
        }

        fun dismiss() {
            if(Looper.getMainLooper() == Looper.myLooper()) {
                dismissInner()
            }else {
                BaseApp.runOnMainThread(Runnable {
                    dismissInner()
                })
            }
        }

        // Keeps the existing draft when the same game is reopened without new text.
        fun setDefaultText(gameId : String?,defaultText : String?) {
            val lastGameId = mGameId
            mGameId = gameId
            // The draft is replaced when the game changes or new text is given. Example: with
            // mGameId "a" and a draft, setDefaultText("a", null) keeps the draft, while
            // setDefaultText("b", null) clears it.
            if (lastGameId != gameId || !defaultText.isNullOrEmpty()) {
                mDefaultText = defaultText
            }
        }

        private fun showInner(context: Context, gameId : String?,defaultText: String?, listener: FigGameCommentInputView.InputViewListener?) {
            setDefaultText(gameId, defaultText)
            if (mDialog == null) {
                mDialog = FigGameCommentInputDialog(context)
            }
            // The listener is set on each call, even when an existing dialog is reused.
            mDialog!!.setListener(listener)
            if (!mDialog!!.isShowing) {
                mDialog!!.show()
            }
        }

        private fun dismissInner() {
            val dialog = mDialog
            // Does nothing when there is no dialog or it is not showing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

}
