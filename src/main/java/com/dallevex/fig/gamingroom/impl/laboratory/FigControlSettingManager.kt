/*
 * Keeps a list of control setting views so they can be hidden, shown, refreshed or selected as a
 * group. Views add and remove themselves, and one optional listener hears about selection changes.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import android.view.View

object FigControlSettingManager {
    const val TAG: String = "FigControlSettingManager"

    private val mViewList = mutableListOf<FigControlSettingView>()

    private var mListener: IFigControlSettingManager? = null

    fun attachView(view: FigControlSettingView) {
        mViewList.add(view)
    }

    fun detachView(view: FigControlSettingView) {
        mViewList.remove(view)
    }

    fun hide() {
        mViewList.forEach {
            it.visibility = View.GONE
        }
    }

    fun show() {
        mViewList.forEach {
            it.visibility = View.VISIBLE
        }
    }

    fun update() {
        mViewList.forEach {
            it.update()
        }
    }

    /**
     * Every other listed view is deselected. The listener is told only about the given view's new
     * state, and only when that view is in the list.
     */
    fun setSelected(view: FigControlSettingView, selected: Boolean) {
        mViewList.forEach {
            if (view != it) {
                it.isSelected = false
            } else {
                it.isSelected = selected
                mListener?.onControlSelectChanged(selected)
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    fun registerIFigControlSettingManager(listener: IFigControlSettingManager?) {
        mListener = listener
    }

    interface IFigControlSettingManager {
        fun onControlSelectChanged(selected: Boolean)
    }
}
