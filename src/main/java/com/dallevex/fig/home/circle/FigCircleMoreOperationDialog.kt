/*
 * Shows a full-screen, transparent dialog that offers a circle post's extra actions: report,
 * delete, a 12 or 120 praise, pin to top and undo pin. Callers set visibility flags, a listener
 * and an optional tag, then call showDialog. On first creation, onCreate binds the buttons and
 * applies the flags once through initViewState. Tapping a button calls the matching listener
 * method and then closes the dialog. Tapping the container or pressing back only closes it.
 * showDialog and dismissDialog move the work onto the main thread when called from another thread.
 */
package com.dallevex.fig.home.circle

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.R

/**
 * 圈子的更多操作弹框
 */
class FigCircleMoreOperationDialog(context: Context) : Dialog(context), View.OnClickListener {

    private val TAG = "FigCircleMoreOperationDialog"

    private var mCommonVisible: Boolean = true
    private var mReplayVisible: Boolean = true
    /**
     * These six flags default to true, so every option shows unless a setter turns it off. They
     * are read only by initViewState during onCreate, which a Dialog runs once, so changing them
     * after the first show does not change the screen.
     */
    private var mReportVisible: Boolean = true
    private var mDeleteVisible: Boolean = true
    private var mPraise12Visible: Boolean = true
    private var mPraise120Visible: Boolean = true
    private var mTopVisible: Boolean = true
    private var mUndoTopVisible: Boolean = true

    /**
     * Root layout view. A tap on it only dismisses, with no listener call.
     */
    private var mContainerView: ConstraintLayout? = null
    //举报
    private var mBtnReport: Button? = null
    /**
     * Each button has a divider view that initViewState shows or hides together with it.
     */
    private var mLineReport: View? = null
    //删除
    private var mBtnDelete: Button? = null
    private var mLineDelete: View? = null
    //置顶
    private var mBtnTop: Button? = null
    private var mLineTop: View? = null
    //取消置顶
    private var mBtnUndoTop: Button? = null
    private var mLineUndoTop: View? = null
    //12赞
    private var mBtnPraise12: Button? = null
    private var mLine12Praise: View? = null
    //120赞
    private var mBtnPraise120: Button? = null
    private var mLine120Praise: View? = null
    //操作回调
    private var mListener: FigCircleMoreOperationListener? = null
    //标志tag
    private var mTag: Any? = null

    /**
     * Each method matches one button. onClick calls it before dismissing the dialog.
     */
    interface FigCircleMoreOperationListener {
        //举报
        fun onReport()

        //删除
        fun onDelete()

        //12赞
        fun onAddPraise12()

        //120赞
        fun onAddPraise120()

        //置顶
        fun onTop()

        //取消置顶
        fun onUndoTop()
    }

    /**
     * The isShowing check makes repeated dismiss requests harmless once the dialog is already
     * hidden.
     */
    private fun dismissInner() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Hidden options are set to GONE, not INVISIBLE, so they and their dividers take no space. The
     * safe calls make this a no-op if it runs before onCreate has found the views.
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
            mBtnPraise12?.visibility = View.VISIBLE
            mLine12Praise?.visibility = View.VISIBLE
        } else {
            mBtnPraise12?.visibility = View.GONE
            mLine12Praise?.visibility = View.GONE
        }

        if (mPraise120Visible) {
            mBtnPraise120?.visibility = View.VISIBLE
            mLine120Praise?.visibility = View.VISIBLE
        } else {
            mBtnPraise120?.visibility = View.GONE
            mLine120Praise?.visibility = View.GONE
        }

        // Same mapping written with takeIf: VISIBLE is kept when the flag is true, otherwise the
        // elvis gives GONE. For example, mTopVisible = false makes both the top button and its
        // line GONE.
        mBtnTop?.visibility = View.VISIBLE.takeIf { mTopVisible } ?: View.GONE
        mLineTop?.visibility = View.VISIBLE.takeIf { mTopVisible } ?: View.GONE
        mBtnUndoTop?.visibility = View.VISIBLE.takeIf { mUndoTopVisible } ?: View.GONE
        mLineUndoTop?.visibility = View.VISIBLE.takeIf { mUndoTopVisible } ?: View.GONE
    }

    private fun showInner() {
        if (!isShowing) {
            this.show()
        }
    }

    /**
     * Comparing the current looper with the main looper tells whether this is the UI thread. From
     * any other thread the dismiss is handed to BaseApp.runOnMainThread instead of touching the
     * window directly.
     */
    fun dismissDialog() {
        val mainLooper = Looper.getMainLooper()
        val myLooper = Looper.myLooper()
        if (mainLooper == myLooper) {
            dismissInner()
        } else {
            BaseApp.runOnMainThread { dismissInner() }
        }
    }

    /**
     * The clicked view is matched against the stored views. A null listener still lets the button
     * dismiss the dialog. Views not listed here fall through and do nothing.
     */
    override fun onClick(v: View?) {
        if (v == mContainerView) {
            dismissDialog()
            return
        }
        if (v == mBtnReport) {
            mListener?.onReport()
            dismissDialog()
            return
        }
        if (v == mBtnDelete) {
            mListener?.onDelete()
            dismissDialog()
            return
        }
        if (v == mBtnPraise12) {
            mListener?.onAddPraise12()
            dismissDialog()
            return
        }
        if (v == mBtnPraise120) {
            mListener?.onAddPraise120()
            dismissDialog()
            return
        }
        if (v == mBtnTop) {
            mListener?.onTop()
            dismissDialog()
            return
        }
        if (v == mBtnUndoTop) {
            mListener?.onUndoTop()
            dismissDialog()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature has to come before setContentView, otherwise the window rejects it.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fig_circle_operation_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // These flags let the content draw under a transparent status bar with a stable,
        // fullscreen layout, matching the full-size layout set in onStart.
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.navigationBarColor = context.resources.getColor(com.dallevex.fig.ui.R.color.page_bg_white_color)
        }
        // Only the UP event of back is consumed, so one press dismisses once and goes through the
        // same thread check as the buttons.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                true
            } else {
                false
            }
        }

        mContainerView = findViewById(R.id.input_container)
        //初始化举报
        mBtnReport = findViewById(R.id.btn_report)
        mLineReport = findViewById(R.id.line_report)
        //删除
        mBtnDelete = findViewById(R.id.btn_delete)
        mLineDelete = findViewById(R.id.line_delete)
        //置顶
        mBtnTop = findViewById(R.id.btn_top)
        mLineTop = findViewById(R.id.line_top)
        //取消置顶
        mBtnUndoTop = findViewById(R.id.btn_undo_top)
        mLineUndoTop = findViewById(R.id.line_undo_top)
        //12赞
        mBtnPraise12 = findViewById(R.id.btn_12_praise)
        mLine12Praise = findViewById(R.id.line_12_praise)
        //120赞
        mBtnPraise120 = findViewById(R.id.btn_120_praise)
        mLine120Praise = findViewById(R.id.line_120_praise)

        // All clickable views share this dialog as their listener, and onClick tells them apart by
        // identity.
        mContainerView?.setOnClickListener(this)
        mBtnReport?.setOnClickListener(this)
        mBtnDelete?.setOnClickListener(this)
        mBtnTop?.setOnClickListener(this)
        mBtnUndoTop?.setOnClickListener(this)
        mBtnPraise12?.setOnClickListener(this)
        mBtnPraise120?.setOnClickListener(this)
        // Must run after the findViewById calls above; otherwise every visibility update would hit
        // a null view and do nothing.
        this.initViewState()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the transparent background and full-size layout are
        // reapplied each time.
        window?.setBackgroundDrawableResource(com.dallevex.fig.gamedetail.impl.R.color.transparent)
        // The window covers the screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Passing null turns off the callbacks, but the buttons still dismiss the dialog.
     */
    fun setCallbackListener(listener: FigCircleMoreOperationListener?) {
        this.mListener = listener
    }

    fun setCommentVisible(visible: Boolean) {
        this.mCommonVisible = visible
    }

    fun setDeleteVisible(visible: Boolean) {
        this.mDeleteVisible = visible
    }

    fun setPraise120Visible(visible: Boolean) {
        this.mPraise120Visible = visible
    }

    fun setPraise12Visible(visible: Boolean) {
        this.mPraise12Visible = visible
    }

    fun setReplayVisible(visible: Boolean) {
        this.mReplayVisible = visible
    }

    fun setReportVisible(visible: Boolean) {
        this.mReportVisible = visible
    }

    fun setTopVisible(visible: Boolean) {
        this.mTopVisible = visible
    }

    fun setUndoTopVisible(visible: Boolean) {
        this.mUndoTopVisible = visible
    }

    /**
     * Same thread routing as dismissDialog. showInner's isShowing check stops a second show on a
     * dialog that is already visible.
     */
    fun showDialog() {
        val mainLooper = Looper.getMainLooper()
        val myLooper = Looper.myLooper()
        if (mainLooper == myLooper) {
            showInner()
        } else {
            BaseApp.runOnMainThread { showInner() }
        }
    }

    /**
     * A value owned by the caller and stored with the dialog. The dialog itself never reads it.
     */
    fun getTag(): Any? {
        return this.mTag
    }

    fun setTag(tag: Any?) {
        this.mTag = tag
    }
}
