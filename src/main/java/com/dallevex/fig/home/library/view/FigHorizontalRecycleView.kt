/*
 * A horizontally scrolling list that installs its own adapter and decides, once per touch gesture,
 * whether its parent may take the touch. Each constructor calls initView, which sets a horizontal
 * LinearLayoutManager and a ListLineRecyclerViewAdapter. Data reaches the adapter through
 * flushData and the insert and remove wrappers. onInterceptTouchEvent records the down point in
 * startX and startY and uses lockResult to settle on one direction per gesture.
 * PeekingLinearLayoutManager sizes its children so that four fit across, and
 * smoothScrollToPosition reuses a single scroller.
 */
package com.dallevex.fig.home.library.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.utils.RcvSmoothScroller
import com.dallevex.fig.home.game.FigGameListHorizontalDecoration

class FigHorizontalRecycleView : RecyclerView {

    private var mAdapter: ListLineRecyclerViewAdapter? = null

    private var mItemDecoration: FigGameListHorizontalDecoration? = null

    private var mSmoothScroller: SmoothScroller? = null

    /**
     * Touch-down coordinates, rounded to whole pixels; the move branch measures its distances from
     * these.
     */
    private var startX = 0
    private var startY = 0

    /**
     * True once the gesture's direction is settled; reset on every ACTION_DOWN. It stays false
     * while the x and y distances are equal, so the next move tries again.
     */
    private var lockResult = false

    /**
     * Layout manager that overrides every layout-params factory, so each child's size is forced
     * along the orientation whatever size it declared.
     */
    class PeekingLinearLayoutManager(context: Context?, orientation: Int = VERTICAL, reverseLayout: Boolean = false, val space: Int) : LinearLayoutManager(context, orientation, reverseLayout) {

        private val horizontalSpace: Int
            get() {
                KLog.info("scaledLayoutParams", "width=%s, paddingLeft=%s, paddingRight=%s", width, paddingLeft, paddingRight)
                return width - paddingRight - paddingLeft
            }

        private val verticalSpace: Int
            get() = height - paddingBottom - paddingTop

        private fun scaledLayoutParams(layoutParams: LayoutParams): LayoutParams {
            when (orientation) {
                HORIZONTAL -> {
                    // Five gaps of space surround four items, so each item gets a quarter of what
                    // remains. For example, width 1080 with no padding and space 20 gives (1080 -
                    // 100) / 4 = 245.
                    layoutParams.width = ((horizontalSpace - space * 5) / 4f).toInt()
                }
                VERTICAL -> {
                    // In vertical orientation each child fills the height inside the padding.
                    layoutParams.height = verticalSpace
                }
            }
            KLog.info("scaledLayoutParams", "width=%s", layoutParams.width)
            return layoutParams
        }

        override fun generateDefaultLayoutParams(): LayoutParams {
            val default = super.generateDefaultLayoutParams()
            return scaledLayoutParams(default)
        }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
            val default = super.generateLayoutParams(lp)
            return scaledLayoutParams(default)
        }

        override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): LayoutParams {
            val default = super.generateLayoutParams(c, attrs)
            return scaledLayoutParams(default)
        }
    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private fun initView() {
        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        mAdapter = ListLineRecyclerViewAdapter(context as Activity)
        setAdapter(mAdapter)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        KLog.debug("FigBaseNestedGameItemView", "onInterceptTouchEvent $ev")
        val action: Int? = ev?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev!!.x.toInt()
                startY = ev.y.toInt()
                lockResult = false
                if (childCount > 0) {
                    val x = ev.x
                    val y = ev.y
                    // Tests whether the touch lies between the first child's left and top and the
                    // last child's right and bottom. Only then does the parent give up
                    // intercepting from the start of the gesture.
                    if (x > getChildAt(0).left && x < getChildAt(childCount - 1).right &&
                            y > getChildAt(0).top && y < getChildAt(childCount - 1).bottom) {
                        KLog.debug("FigBaseNestedGameItemView", "ACTION_DOWN onInterceptTouchEvent")
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        KLog.debug("FigBaseNestedGameItemView", "ACTION_DOWN don't onInterceptTouchEvent")
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!lockResult) {
                    val endX = ev!!.x.toInt()
                    val endY = ev.y.toInt()
                    val disX = Math.abs(endX - startX)
                    val disY = Math.abs(endY - startY)
                    // Both positions count only fully visible items.
                    val lastVisibilityPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    val firstVisibilityPosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Index of the last adapter item, compared with the last fully visible
                    // position.
                    val counts = (layoutManager as LinearLayoutManager).itemCount - 1
                    when {
                    //水平滑动
                        disX > disY -> {
                            lockResult = true
                            //向右滑
                            when {
                                // The last item is fully shown and the finger moves toward smaller
                                // x, so the parent is still kept from intercepting.
                                lastVisibilityPosition == counts && startX > endX -> {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                }
                            //向左滑
                                firstVisibilityPosition == 0 && startX < endX -> {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                    //竖直滑动
                        disX < disY -> {
                            lockResult = true
                            // A mostly vertical move hands interception back to the parent, so a
                            // vertically scrolling parent can take over.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // Always defers to RecyclerView, so its own drag detection still runs after this
        // bookkeeping.
        return super.onInterceptTouchEvent(ev)
    }

    fun flushData(data: List<LineItem<*, *>>?, decorationOutRect: Rect) {
        // The decoration is created and added only on the first call. Later decorationOutRect
        // values are ignored.
        if (mItemDecoration == null) {
            mItemDecoration = FigGameListHorizontalDecoration(decorationOutRect)
            addItemDecoration(mItemDecoration!!)
        }
        // Null data leaves the current items unchanged, while an empty list replaces them.
        data?.let {
            mAdapter?.replaceAndNotify(data)
        }
    }

    fun getListLineRecyclerViewAdapter(): ListLineRecyclerViewAdapter? {
        return mAdapter
    }

    fun insertAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>, position: Int) {
        mAdapter?.insertAndNotify(item, position)
    }

    fun removeAndNotify(item: LineItem<out Parcelable, out BaseLineEvent>?) {
        mAdapter?.removeAndNotify(item)
    }

    fun removeAndNotify(position: Int) {
        mAdapter?.removeAndNotify(position)
    }

    fun removeAll() {
        mAdapter?.removeAll()
    }

    override fun smoothScrollToPosition(position: Int) {
        // Without a layout manager, no scroll happens.
        val layout = layoutManager ?: return
        // The scroller is created once and reused. Only its target position changes between calls.
        if (mSmoothScroller == null) {
            mSmoothScroller = RcvSmoothScroller(context as Activity)
        }
        mSmoothScroller?.targetPosition = position
        layout.startSmoothScroll(mSmoothScroller)
    }


}
