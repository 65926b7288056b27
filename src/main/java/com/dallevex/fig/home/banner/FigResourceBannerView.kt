/*
 * Wraps a looping view pager and its indicator in a FrameLayout inflated from one layout. Every
 * constructor calls initView, which inflates the layout into this view and looks up both children.
 * setData builds a fresh FigResourceBannerAdapter on each call and then binds the indicator to the
 * pager, so the indicator follows the new data.
 */
package com.dallevex.fig.home.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import com.dallevex.fig.home.R
import com.dallevex.fig.home.widget.game.FigInfiniteLoopViewPager

class FigResourceBannerView<T> : FrameLayout, LifecycleObserver {

    var mFigPager: FigInfiniteLoopViewPager? = null
    var mFigIndicator: FigResourceBannerIndicatorView? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_banner_resource_view,this,true)
        mFigPager = findViewById(R.id.fig_banner_resource_pager)
        mFigIndicator = findViewById(R.id.fig_banner_resource_indicator)
    }

    fun getCurrentPosition(): Int {
        // Call this only after setData. The cast needs a FigResourceBannerAdapter on the pager and
        // fails if there is none.
        return (mFigPager?.adapter as FigResourceBannerAdapter<*>).getCurrentPosition()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setData(datas: ArrayList<T>) {
        // If the pager is missing, nothing is set, and the indicator is not bound either.
        mFigPager?.let {
            it.adapter = FigResourceBannerAdapter(datas)
            mFigIndicator?.setViewPager(it)
        }
    }
}
