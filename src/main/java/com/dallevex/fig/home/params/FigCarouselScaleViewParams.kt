/*
 * Holds the child LineItem list for a row shown by FigCarouselScaleRecyclerView. flushData stores
 * the list, and bindViewInner passes it to the view after the base binding. When parcelled, the
 * list is written and read after the base class fields.
 */
package com.dallevex.fig.home.params

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listline.params.BaseViewParams
import com.dallevex.fig.home.item.FigCarouselScaleRecyclerView

/**
 * @Description: 轮播放大
 */
class FigCarouselScaleViewParams : BaseViewParams<FigCarouselScaleRecyclerView> {



    @JvmField
    var mListData: List<LineItem<*, *>>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Read after super(parcel) so the order matches writeToParcel; a null list written there
        // comes back as null.
        mListData = parcel.createTypedArrayList(LineItem.CREATOR)
    }

    fun flushData(data: List<LineItem<*, *>>) {
        mListData = data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(mListData)
    }

    override fun bindViewInner(activity: Activity?, view: FigCarouselScaleRecyclerView?,
                               lineEvent: BaseLineEvent?, bundle: Bundle, componentPosition: Int) {
        super.bindViewInner(activity, view, lineEvent, bundle, componentPosition)
        // The list is still null if flushData was never called and nothing was restored; the view
        // receives it unchanged.
        view?.flushData(mListData)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<FigCarouselScaleViewParams> {
        override fun createFromParcel(parcel: Parcel): FigCarouselScaleViewParams {
            return FigCarouselScaleViewParams(parcel)
        }

        override fun newArray(size: Int): Array<FigCarouselScaleViewParams?> {
            return arrayOfNulls(size)
        }
    }
}
