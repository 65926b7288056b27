/*
 * Creates and holds the view object, line event and line item for one list row, each built once
 * when the store is constructed.
 */
package com.dallevex.fig.userinfo.base

import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.duowan.kiwi.listframe.component.LineItem

abstract class ViewComponentStore<T : BaseViewObject, F : BaseLineEvent> {

    var viewObject = createViewObject()
    var lineEvent = createLineEvent()
    /**
     * Declared after the other two because overrides of createLineItem read viewObject and
     * lineEvent.
     */
    var lineItem = createLineItem()

    abstract fun createLineItem(): LineItem<*, *>
    abstract fun createViewObject(): T
    abstract fun createLineEvent(): F
}
