/*
 * Shows a carousel that appears to loop without end. The infinite adapter reports a huge item
 * count and wraps positions onto the real list. The gallery layout manager, with its item
 * transformer, lays out and transforms the items. flushData attaches the manager at a start
 * position aligned to the first item before replacing the data. The touch overrides only log,
 * except that flings are slowed.
 */
package com.dallevex.fig.home.item

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.widget.game.GalleryLayoutManager
import com.dallevex.fig.home.widget.game.Transformer

class FigCarouselScaleRecyclerView : RecyclerView {
    private lateinit var mManager: GalleryLayoutManager
    private var mAdapter: FigInfiniteListLineRecyclerViewAdapter? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // The manager is built in initView, which every constructor calls, so the lateinit
        // property is set before any other method runs.
        mManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        mManager.setItemTransformer(Transformer())
        layoutManager = mManager

        mAdapter = FigInfiniteListLineRecyclerViewAdapter(context as Activity)
        adapter = mAdapter
    }

    fun flushData(data: List<LineItem<*, *>>?) {
        // The start position rounds 1000000 down to a multiple of the list size. For 3 items,
        // 1000000 % 3 = 1, giving 999999, and 999999 % 3 = 0 maps to item 0. An empty list skips
        // the attach.
        data?.let {
            // start near the middle of the virtually infinite list, aligned to the first item
            if (it.isNotEmpty()) mManager.attach(this, 1000000 - 1000000 % it.size)
            mAdapter?.replaceAndNotify(it)
        }
    }

    /**
     * This always reports that it can scroll sideways in both directions, which matches the
     * adapter's near-endless item count.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Both fling velocities are halved before the normal fling. A flick of 4000 px/s becomes
        // 2000.
        return super.fling((velocityX * 0.5).toInt(), (velocityY * 0.5).toInt())
    }

    /**
     * This and the next three overrides only log around the default behaviour and return its
     * result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean{
        KLog.debug("asas", "dispatchTouchEvent $ev")
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        KLog.debug("asas", "dispatchTouchEvent $ev $dispatchTouchEvent")
        return dispatchTouchEvent
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        KLog.debug("asas", "onTouchEvent $e")

        val onTouchEvent = super.onTouchEvent(e)
        KLog.debug("asas", "onTouchEvent $e $onTouchEvent")
        return onTouchEvent
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        KLog.debug("asas", "onInterceptTouchEvent $e")

        val onInterceptTouchEvent = super.onInterceptTouchEvent(e)
        KLog.debug("asas", "onInterceptTouchEvent $e $onInterceptTouchEvent")
        return onInterceptTouchEvent
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        KLog.debug("asas", "requestDisallowInterceptTouchEvent $disallowIntercept")
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

}
