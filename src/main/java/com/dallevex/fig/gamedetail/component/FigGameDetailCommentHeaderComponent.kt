/*
 * Wraps a comment header row: the constructor looks up the title text view inside the given layout
 * and keeps both references in public fields, then hands the listener to setViewOnClick.
 */
package com.dallevex.fig.gamedetail.component

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.fig.gamedetail.impl.R

class FigGameDetailCommentHeaderComponent(view: RelativeLayout?, iFigGameDetailFilterListener: IFigGameDetailFilterListener?) {

    @JvmField
    var mCommentHeaderTitle: TextView? = null
    @JvmField
    var mRootView: RelativeLayout? = null

    init {
        findViewHolderInner(view)
        setViewOnClick(iFigGameDetailFilterListener)
    }

    /**
     * Both lookups are safe calls, so a null layout leaves both fields null.
     */
    private fun findViewHolderInner(view: RelativeLayout?) {
        mCommentHeaderTitle = view?.findViewById(R.id.tv_comment_header_bar)
        mRootView = view
    }

    fun bindViewHolder(count: Int) {

    }

    fun setCommentHeaderText(filterStr: String) {
    }

    fun setViewOnClick(iFigGameDetailFilterListener: IFigGameDetailFilterListener?) {

    }

    interface IFigGameDetailFilterListener{
        fun onClick(view: View)
    }
}
