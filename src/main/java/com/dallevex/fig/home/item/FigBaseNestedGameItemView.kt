/*
 * Lays out a horizontal list of line items nested inside a parent that also scrolls sideways, such
 * as a pager. The items come from flushData, which hands them to the adapter.
 * onInterceptTouchEvent decides, on each gesture, whether the parent may take the touch. A press
 * on the children claims the gesture, and the first move that shows a clear direction settles it.
 * The nested layout manager sizes children so that four fit across, with five gaps of the given
 * space.
 */
package com.dallevex.fig.home.item

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.game.FigGameListHorizontalDecoration

open class FigBaseNestedGameItemView : RecyclerView {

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
     * This is created in initView. It stays null only if a subclass's initView does not assign it,
     * in which case flushData changes only the decoration.
     */
    var mAdapter: ListLineRecyclerViewAdapter? = null
    var mItemDecoration: FigGameListHorizontalDecoration? = null

    /**
     * The decoration is added once, on the first call. Later calls ignore decorationOutRect, and
     * null data leaves the current list untouched.
     */
    fun flushData(data: List<LineItem<*, *>>?, decorationOutRect: Rect) {
        when (mItemDecoration) {
            null -> {
                val gapView = FigGameListHorizontalDecoration(decorationOutRect)
                addItemDecoration(gapView)
                mItemDecoration = gapView
            }
        }
        data?.let {
            mAdapter?.replaceAndNotify(it)
        }

    }

    open fun initView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The context must be an Activity, or this cast throws while the view is being
        // constructed.
        mAdapter = ListLineRecyclerViewAdapter(context as Activity)
        adapter = mAdapter
    }

    /**
     * This is where the current gesture went down. Each move measures its distance from here to
     * tell horizontal from vertical.
     */
    private var startX = 0
    private var startY = 0

    /**
     * Once a move has settled whether the parent may intercept, this stays true until the next
     * ACTION_DOWN, so later moves are ignored.
     */
    private var lockResult = false

    class PeekingLinearLayoutManager(context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false, val space: Int)
        : LinearLayoutManager(context, orientation, reverseLayout) {

        private fun getHorizontalSpace(): Int {
            KLog.info("scaledLayoutParams", "width=%s, paddingLeft=%s, paddingRight=%s", width, paddingLeft, paddingRight)
             return width - paddingRight - paddingLeft
        }

        private fun getVerticalSpace(): Int {
            return height - paddingBottom - paddingTop
        }

        private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // Each child gets a quarter of what is left after five gaps. For example, a
                    // width of 1000 with padding 0 and space 20 gives (1000 - 100) / 4 = 225.
                    layoutParams.width = ((getHorizontalSpace() - 5 * space) / 4f).toInt()
                }
                RecyclerView.VERTICAL -> {
                    // In vertical mode each child takes the full inner height, so one item fills
                    // the view.
                    layoutParams.height = getVerticalSpace()
                }
            }

            KLog.info("scaledLayoutParams", "width=%s", layoutParams.width)
            return layoutParams
        }

        /**
         * All three layout-params factories run through scaledLayoutParams, so a child gets the
         * computed size however its params were made.
         */
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            val generateDefaultLayoutParams = super.generateDefaultLayoutParams()
            return scaledLayoutParams(generateDefaultLayoutParams)
        }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
            val generateLayoutParams = super.generateLayoutParams(lp)
            return scaledLayoutParams(generateLayoutParams)
        }

        override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
            val generateLayoutParams = super.generateLayoutParams(c, attrs)
            return scaledLayoutParams(generateLayoutParams)
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        KLog.debug("FigBaseNestedGameItemView", "onInterceptTouchEvent $ev")

        when (ev?.action) {
            // A new gesture resets the lock and records the start point.
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                lockResult = false

                if (childCount > 0) {
                    val x = ev.x
                    val y = ev.y
                    // The check is against the box from the first child's left and top to the last
                    // child's right and bottom. Only a press inside it stops the parent from
                    // intercepting; a press outside leaves the parent free.
                    if (x > getChildAt(0).left
                            && x < getChildAt(childCount - 1).right
                            && y > getChildAt(0).top
                            && y < getChildAt(childCount - 1).bottom) {
                        KLog.debug("FigBaseNestedGameItemView", "ACTION_DOWN onInterceptTouchEvent")
                        parent.requestDisallowInterceptTouchEvent(true)

                    } else {
                        KLog.debug("FigBaseNestedGameItemView", "ACTION_DOWN don't onInterceptTouchEvent")
                    }

                }
            }
            // Only the first move that settles a direction does anything. If disX equals disY,
            // nothing is locked and the next move is checked again.
            MotionEvent.ACTION_MOVE -> {
                if (!lockResult) {
                    val endX = ev.x.toInt()
                    val endY = ev.y.toInt()
                    val disX: Int = Math.abs(endX - startX)
                    val disY: Int = Math.abs(endY - startY)
                    val layoutManager = layoutManager as LinearLayoutManager
                    val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount

                    // A horizontal drag gives control back to the parent only at an edge: when the
                    // last item is fully visible and the finger moves left, or when the first item
                    // is fully visible and it moves right. Otherwise the earlier disallow stays in
                    // force and this list scrolls.
                    if (disX > disY) {
                        lockResult = true
                        if (lastPos == itemCount - 1 && startX > endX) {
                            //滑动到最後一條目，而且是從右往左滑，讓viewpager能继续滑动
                            parent
                                    .requestDisallowInterceptTouchEvent(false)
                        } else if (firstPos == 0 && startX < endX) {
                            //第一個可見條目是第0,表示在顶部列表已经滑到了最開始
                            // 而且是從左往右滑，讓viewpager能继续滑动
                            parent
                                    .requestDisallowInterceptTouchEvent(false)
                        }
                    } else if (disX < disY) {
                        // A mainly vertical drag always lets the parent intercept.
                        lockResult = true
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The return value is the plain RecyclerView result. This method only changes the parent's
        // permission to intercept.
        return super.onInterceptTouchEvent(ev)
    }

}
