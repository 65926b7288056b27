/*
 * Builds a full-screen, transparent action-sheet dialog that offers report, delete, two praise
 * amounts, pin and unpin to a listener. Callers set the visibility flags, the listener and an
 * optional tag first, then call showDialog. Dialog runs onCreate once, on the first show. At that
 * point onCreate inflates the layout, wires every button to this class's onClick and applies the
 * flags through initViewState. Each button click forwards to the listener and closes the dialog.
 * Showing and dismissing are routed onto the main thread.
 */
package com.dallevex.fig.gamedetail.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamedetail.impl.R

/**
 * The dialog itself acts as the single click listener for the container and all six buttons.
 * onClick tells the views apart by identity.
 */
class FigCircleMoreOperationDialog(context: Context) : Dialog(context), View.OnClickListener {

    interface FigCircleMoreOperationListener {
        fun onReport();
        fun onDelete();
        fun onAddPraise12();
        fun onAddPraise120();
        fun onTop();
        fun onUndoTop();
    }

    private val TAG = "FigCircleMoreOperationDialog";

    private var mCommonVisible: Boolean = true
    private var mReplayVisible: Boolean = true
    private var mReportVisible: Boolean = true
    private var mDeleteVisible: Boolean = true
    private var mPraise12Visible: Boolean = true
    private var mPraise120Visible: Boolean = true
    private var mTopVisible: Boolean = true
    private var mUndoTopVisible: Boolean = true

    private var mContainerView: ConstraintLayout? = null
    private var mBtnReport: Button? = null
    private var mBtnDelete: Button? = null
    private var mBtnPraise12: Button? = null
    private var mBtnPraise120: Button? = null
    private var mBtnTop: Button? = null
    private var mBtnUndoTop: Button? = null
    private var mLineReport: View? = null
    private var mLineDelete: View? = null
    private var mLine12Praise: View? = null
    private var mLine120Praise: View? = null
    private var mLineTop: View? = null
    private var mLineUndoTop: View? = null

    /**
     * Opaque value kept for the caller. The dialog stores it and hands it back but never reads it.
     */
    private var mTag: Any? = null
    private var mListener: FigCircleMoreOperationListener? = null

    fun setTag(tag: Any?) {
        mTag = tag
    }

    fun getTag() : Any? {
        return mTag
    }

    fun setCallbackListener(listener: FigCircleMoreOperationListener?) {
        mListener = listener
    }

    fun setCommentVisible(visible: Boolean) {
        mCommonVisible = visible;
    }

    fun setReplayVisible(visible: Boolean) {
        mReplayVisible = visible;
    }

    /**
     * Like the other visibility setters, this only records the flag. Flags are applied once, in
     * onCreate, so changes made after the first show have no effect on the buttons.
     */
    fun setReportVisible(visible: Boolean) {
        mReportVisible = visible;
    }

    fun setDeleteVisible(visible: Boolean) {
        mDeleteVisible = visible
    }

    fun setPraise12Visible(visible: Boolean) {
        mPraise12Visible = visible;
    }

    fun setPraise120Visible(visible: Boolean) {
        mPraise120Visible = visible;
    }

    fun setTopVisible(visible: Boolean) {
        mTopVisible = visible;
    }

    fun setUndoTopVisible(visible: Boolean) {
        mUndoTopVisible = visible;
    }

    /**
     * Dialog show must run on the UI thread, so calls from other threads are posted to the main
     * thread. showInner skips the call when the dialog is already showing, so repeated calls do
     * not stack.
     */
    fun showDialog() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showInner()
        } else {
            BaseApp.runOnMainThread(Runnable { showInner(); });
        }
    }

    fun dismissDialog() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            dismissInner()
        } else {
            BaseApp.runOnMainThread(Runnable { dismissInner(); });
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must come before setContentView; calling it afterwards throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fig_gamedetail_operation_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window?.statusBarColor = Color.TRANSPARENT;
        // Together with the transparent status bar, these flags let the content lay out behind the
        // status bar while keeping stable insets.
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.navigationBarColor = context.resources.getColor(com.dallevex.fig.ui.R.color.page_bg_white_color);
        }
        // Back is consumed only on key-up and routed through dismissDialog, so the dialog's own
        // cancel handling for back never runs. Key-down and other keys return false and fall
        // through to the default handling.
        setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                return@OnKeyListener true;
            }
            return@OnKeyListener false;
        })
        // findViewById returns null for ids missing from the layout. The later safe calls then
        // simply skip that view.
        mContainerView = findViewById<ConstraintLayout>(R.id.input_container)
        mBtnReport = findViewById<Button>(R.id.btn_report)
        mLineReport = findViewById<View>(R.id.line_report)
        mBtnDelete = findViewById<Button>(R.id.btn_delete)
        mLineDelete = findViewById<View>(R.id.line_delete)
        mBtnTop = findViewById<Button>(R.id.btn_top)
        mLineTop = findViewById<View>(R.id.line_top)
        mBtnUndoTop = findViewById<Button>(R.id.btn_undo_top)
        mLineUndoTop = findViewById<View>(R.id.line_undo_top)
        mBtnPraise12 = findViewById<Button>(R.id.btn_12_praise)
        mLine12Praise = findViewById<View>(R.id.line_12_praise)
        mBtnPraise120 = findViewById<Button>(R.id.btn_120_praise)
        mLine120Praise = findViewById<View>(R.id.line_120_praise)
        // The container fills the whole window, because onStart sets MATCH_PARENT with a
        // transparent background. Its click therefore behaves as a tap outside the buttons.
        mContainerView?.setOnClickListener(this);
        mBtnReport?.setOnClickListener(this);
        mBtnDelete?.setOnClickListener(this)
        mBtnTop?.setOnClickListener(this)
        mBtnUndoTop?.setOnClickListener(this);
        mBtnPraise12?.setOnClickListener(this);
        mBtnPraise120?.setOnClickListener(this);
        initViewState()
    }

    /**
     * Each button and its divider line share one flag, so hiding an action also removes its
     * separator. For example, setDeleteVisible(false) sets both btn_delete and line_delete to
     * GONE, and the remaining rows close up.
     */
    private fun initViewState() {

        if (mReportVisible) {
            mBtnReport?.visibility = View.VISIBLE
            mLineReport?.visibility = View.VISIBLE
        } else {
            mBtnReport?.visibility = View.GONE
            mLineReport?.visibility = View.GONE
        }
        if (mDeleteVisible) {
            mBtnDelete?.visibility = View.VISIBLE
            mLineDelete?.visibility = View.VISIBLE
        } else {
            mBtnDelete?.visibility = View.GONE
            mLineDelete?.visibility = View.GONE
        }
        if (mPraise12Visible) {
            mBtnPraise12?.visibility = View.VISIBLE;
            mLine12Praise?.visibility = View.VISIBLE;
        } else {
            mBtnPraise12?.visibility = View.GONE;
            mLine12Praise?.visibility = View.GONE;
        }
        if (mPraise120Visible) {
            mBtnPraise120?.visibility = View.VISIBLE;
            mLine120Praise?.visibility = View.VISIBLE;
        } else {
            mBtnPraise120?.visibility = View.GONE;
            mLine120Praise?.visibility = View.GONE;
        }
        mBtnTop?.visibility = if (mTopVisible) View.VISIBLE else View.GONE;
        mLineTop?.visibility = if (mTopVisible) View.VISIBLE else View.GONE;
        mBtnUndoTop?.visibility = if (mUndoTopVisible) View.VISIBLE else View.GONE;
        mLineUndoTop?.visibility = if (mUndoTopVisible) View.VISIBLE else View.GONE;

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after the content exists. It removes the default dialog
        // background and stretches the window to full screen so the layout's own backdrop shows
        // through.
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    private fun showInner() {
        if (!isShowing) {
            show()
        }
    }

    private fun dismissInner() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The listener is called before dismissDialog, so callbacks run while the dialog is still
     * showing. With no listener set, a button click only closes the dialog. A container click
     * closes it without any callback.
     */
    override fun onClick(v: View?) {
        if (v == mContainerView) {
            dismissDialog()
        } else if (v == mBtnReport) {
            mListener?.onReport()
            dismissDialog()
        } else if (v == mBtnDelete) {
            mListener?.onDelete()
            dismissDialog()
        } else if (v == mBtnPraise12) {
            mListener?.onAddPraise12()
            dismissDialog()
        } else if (v == mBtnPraise120) {
            mListener?.onAddPraise120()
            dismissDialog()
        } else if (v == mBtnTop) {
            mListener?.onTop()
            dismissDialog()
        } else if(v == mBtnUndoTop){
            mListener?.onUndoTop();
            dismissDialog();
        }
    }
}
