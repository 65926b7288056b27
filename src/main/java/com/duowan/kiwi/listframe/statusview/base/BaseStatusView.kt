package com.duowan.kiwi.listframe.statusview.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener

/**
 * One status page of a list screen (loading, empty, error or the content itself), created by
 * StatusViewController in its host the first time it is shown.
 */
abstract class BaseStatusView {

    var mStatusViewOnclickListener: StatusViewClickListener? = null

    var view: View? = null

    abstract fun getId(): String

    abstract fun getViewType(): Int

    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun onViewCreated(view: View)

    open fun onVisibleChange(visible: Boolean, extras: Bundle?) {
    }
}
