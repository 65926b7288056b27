/*
 * Shows the shared description texts one at a time in a card that can be dragged inside its
 * parent. Creation picks the first text whose switch is on and hides the card if there is none.
 * Both buttons advance, and ignore first turns the current text's switch off. Advancing hides the
 * card and, if a later text is showable, shows it again 500 ms later through a runnable that is
 * removed on detach. After a move of over 10 px the card takes the touch and a GestureDetector
 * drags it.
 */
package com.dallevex.fig.gamingroom.impl.gamedesc

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig.enableShowGamingDesc
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig.gamingDescList
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig.isNeedShowGamingDesc
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import java.lang.ref.WeakReference
import android.widget.TextView

class FigGamingDescView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var tvGamingDesc: TextView? = null
    private var tvIgnore: TextView? = null
    private var tvOk: TextView? = null
    private var curGamingDesc: String = ""

    /**
     * Index in the list of the text now shown; getNextGamingDesc is what sets it.
     */
    private var curGamingDescPos: Int = 0

    private var mDownX = 0f
    private var mDownY = 0f
    private var mGesture = GestureDetector(
        FigLifecycleManager.mContext,
        MoveGestureListener(this)
    )

    /**
     * Moves the view by the finger's travel in raw screen coordinates, added to where the view was
     * at the down event, and keeps it inside the parent. It reads the view through a weak
     * reference and does nothing once that is cleared.
     */
    class MoveGestureListener(view: View) : GestureDetector.SimpleOnGestureListener() {
        private var mDownX = 0f
        private var mDownY = 0f
        private var mDownLocationX = 0f
        private var mDownLocationY = 0f

        private var mView: WeakReference<View>? = null

        init {
            mView = WeakReference<View>(view)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            mDownX = e?.rawX ?: 0f
            mDownY = e?.rawY ?: 0f
            mView?.get()?.let { view ->
                mDownLocationX = view.x
                mDownLocationY = view.y
            }
            return super.onDown(e)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            e2 ?: return super.onScroll(e1, e2, distanceX, distanceY)
            mView?.get()?.let { view ->
                var mX = e2.rawX - mDownX + mDownLocationX
                var mY = e2.rawY - mDownY + mDownLocationY
//            左右边界不能出去父容器
                var parWidth = 0;
                var parHeight = 0;
                (view.parent as? ViewGroup)?.apply {
                    parWidth = this.width
                    parHeight = this.height
                }
                when {
                    mX < 0f -> mX = 0f
                    // Example: parent width 1000, view width 300 and mX 800 give 1100 > 1000, so
                    // mX becomes 700.
                    mX + view.width > parWidth -> mX = (parWidth - view.width).toFloat()
                }
                view.x = mX
//            上下边界不能出去父容器
                when {
                    mY < 0f -> mY = 0f
                    mY + view.height > parHeight -> mY = (parHeight - view.height).toFloat()
                }
                view.y = mY
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }

    }

    /**
     * Scans forward from pos and returns the first text whose switch is on, storing its index in
     * curGamingDescPos. It returns an empty string and leaves the index unchanged when the list is
     * null or empty or no later text is showable. Example: with three texts, pos 1 and text 1
     * switched off, it returns text 2 and sets the index to 2.
     */
    private fun getNextGamingDesc(pos: Int): String {
        if (gamingDescList.isNullOrEmpty()) {
            return ""
        }
        val length: Int = gamingDescList!!.size
        var position = pos
        if (position < length) {
            do {
                val cur = position++
                gamingDescList!![cur].let {
                    if (isNeedShowGamingDesc(it)) {
                        curGamingDescPos = cur
                        return it
                    }
                }
            } while (position < length)
        }
        return ""
    }

    /**
     * Only checks that pos is inside the list; whether a showable text is there is left to
     * getNextGamingDesc.
     */
    private fun hasNextGamingDesc(pos: Int): Boolean {
        if (gamingDescList.isNullOrEmpty()) {
            return false
        }
        return pos < gamingDescList?.size ?: 0
    }

    /**
     * Runs in each constructor body after the property initializers, so curGamingDescPos is
     * already 0 and mGesture and the runnable exist.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_desc_view, this, true)
        this.tvGamingDesc = findViewById(R.id.tvGamingDesc)
        this.tvIgnore = findViewById(R.id.tv_ignore)
        this.tvOk = findViewById(R.id.tv_ok)
        curGamingDesc = getNextGamingDesc(curGamingDescPos)
        if ("" == curGamingDesc) {
            visibility = View.GONE
        } else {
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAMING_NOTICE_SHOW, null)
        }
        tvGamingDesc?.setText(curGamingDesc)
        tvIgnore?.setOnClickListener {
            // The switch is written before advancing, because advancing replaces curGamingDesc.
            enableShowGamingDesc(curGamingDesc, false)
            showNextGamingDesc()
            val map = HashMap<String, String>()
            map["button_name"] = "remind"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAMING_NOTICE_CLICK, map)
        }
        tvOk?.setOnClickListener {
            showNextGamingDesc()
            val map = HashMap<String, String>()
            map["button_name"] = "know"
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAMING_NOTICE_CLICK, map)
        }
    }

    private fun resetVisible() {
        FigLifecycleManager.runOnMainThread(resetVisibleRunnable, 500)
    }

    private val resetVisibleRunnable = Runnable {
        visibility = View.VISIBLE
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAMING_NOTICE_SHOW, null)
    }

    private fun showNextGamingDesc() {
        // The card ends up GONE on every path and only the posted runnable makes it visible again.
        // If no later text is showable, it stays hidden and curGamingDesc becomes the empty
        // string.
        val nextPos = curGamingDescPos + 1
        if (hasNextGamingDesc(nextPos)) {
            visibility = View.GONE
            curGamingDesc = getNextGamingDesc(nextPos)
            if ("" != curGamingDesc) {
                tvGamingDesc?.setText(curGamingDesc)
                resetVisible()
            }
        }

        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigLifecycleManager.removeOnMainThread(resetVisibleRunnable)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // The down event goes to the detector here, so onDown records the start positions even
            // when a child button later handles the touch.
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                mGesture.onTouchEvent(event)
            }
            else -> {
                // Take over the gesture once the finger has moved more than 10px, so the view can be dragged
                if (null != event) {
                    if ((mDownX - event.x) * (mDownX - event.x) + (mDownY - event.y) * (mDownY - event.y) > 100f) {
                        // Returning true sends the rest of the gesture to onTouchEvent and cancels
                        // it for the child that had it.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Skipped because onInterceptTouchEvent sees each down first and already gave it to
            // the detector.
            MotionEvent.ACTION_DOWN -> {
            }
            else -> mGesture.onTouchEvent(event)
        }
        return true
    }

}
