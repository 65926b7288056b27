/*
 * Holds the parameters for a row that nests a list of LineItem game items inside
 * FigBaseNestedGameItemView: the child items and a Rect of item spacing. flushData replaces both,
 * and bindViewInner hands them to the view after the base binding. Only the child list travels
 * through the Parcel.
 */
package com.dallevex.fig.home.params

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listline.params.BaseViewParams
import com.dallevex.fig.home.R
import com.dallevex.fig.home.item.FigBaseNestedGameItemView

/**
 * @Description: 支持嵌套 FigBaseGameItem 的行为 参数
 */
class FigBaseNestedGameItemParams : BaseViewParams<FigBaseNestedGameItemView> {

    // item 间距，可通过 flushData 自定义
    @JvmField
    var mDecorationOutRect = Rect(BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp10), 0,
            BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp10),0)

    /**
     * Stays null until flushData runs or a parcel holding a list restores it.
     */
    @JvmField
    var mListData: List<LineItem<*, *>>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Only the list is read back here, because mDecorationOutRect is never written to the
        // parcel, so a restored instance keeps the default dp10 left and right spacing.
        mListData = parcel.createTypedArrayList(LineItem.CREATOR)
    }

    fun flushData(data: List<LineItem<*, *>>, decorationOutRect: Rect) {
        mListData = data
        mDecorationOutRect = decorationOutRect
    }

    fun getData() :List<LineItem<*, *>>? {
        return mListData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the base fields, matching the order the Parcel constructor reads them;
        // writeTypedList records a null list so that createTypedArrayList returns null.
        parcel.writeTypedList(mListData)
    }

    override fun bindViewInner(activity: Activity?, view: FigBaseNestedGameItemView?,
                               lineEvent: BaseLineEvent?, bundle: Bundle, componentPosition: Int) {
        super.bindViewInner(activity, view, lineEvent, bundle, componentPosition)
        // With a null view nothing is passed on; a null mListData is handed over unchanged.
        view?.flushData(mListData, mDecorationOutRect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FigBaseNestedGameItemParams> {
        override fun createFromParcel(parcel: Parcel): FigBaseNestedGameItemParams {
            return FigBaseNestedGameItemParams(parcel)
        }

        override fun newArray(size: Int): Array<FigBaseNestedGameItemParams?> {
            return arrayOfNulls(size)
        }
    }
}
