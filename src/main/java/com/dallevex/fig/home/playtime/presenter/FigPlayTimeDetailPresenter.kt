/*
 * Loads play-time records page by page and turns them into list rows for the view.
 * fetchPlayTimeList sets the page and calls FigGameModule; the callback builds rows and passes
 * them to onDataArrived. Three fields carry state across pages: the page number, the date of the
 * last header emitted, and the records already shown. A fresh load resets all three. Rows are a
 * date header (begin style for the first date, center style for later ones), one detail row per
 * record, and an end row once no pages remain.
 */
package com.dallevex.fig.home.playtime.presenter

import android.view.View
import com.duowan.HUYA.CloudGameRecord
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.component.FigPlayTimeDetailComponent
import com.dallevex.fig.home.component.FigPlayTimeTitleBeginComponent
import com.dallevex.fig.home.component.FigPlayTimeTitleCenterComponent
import com.dallevex.fig.home.component.FigPlayTimeTitleEndComponent
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.playtime.IFigPlayTimeDetailView
import com.dallevex.fig.home.playtime.inter.GetCloudGameRecordCallback
import com.dallevex.fig.home.playtime.inter.GetCloudGameRecordResult
import com.dallevex.mtp.utils.FP
import com.raldavex.collections.ListEx
import java.text.SimpleDateFormat
import java.util.Date

class FigPlayTimeDetailPresenter(iBaseListView: IFigPlayTimeDetailView?) : BaseListPresenter<IFigPlayTimeDetailView>(iBaseListView), IFigPlayTimeDetailPresenter {

    val TAG = FigPlayTimeDetailPresenter::class.java.simpleName
    /**
     * Zero after a refresh; raised by one before each load-more request.
     */
    var mPage = 0;

    /**
     * Empty means no header since the last reset, which makes buildItem choose the begin-style
     * header.
     */
    var mLastDisplayDate = ""
    /**
     * Records already turned into rows, used to skip repeats across pages.
     */
    var mDatas = ArrayList<CloudGameRecord>()

    override fun fetchPlayTimeList(loadMore: Boolean) {
        initPage(loadMore)
        FigGameModule.getCloudGameRecordByTime(mPage, object : GetCloudGameRecordCallback {
            override fun onResult(result: GetCloudGameRecordResult) {
                KLog.debug(TAG, "GetCloudGameRecordResult:%s", result)
                // A null response leaves the list empty, but onDataArrived is still called so the
                // view can end its refresh.
                val vRecord = result?.rsp?.vRecord
                val list: MutableList<LineItem<*, *>> = mutableListOf()
                if (vRecord != null) {
                    buildItem(list, vRecord, result.page == 0, result.rsp!!.iHasMore == 1)
                }
                // The elvis binds before ==, so a missing response counts as hasMore true; page
                // zero is treated as a refresh.
                mIBaseListView?.onDataArrived(list, result.page == 0, result.rsp?.iHasMore?:1 == 1)
            }
        })

    }

    private fun initPage(loadMore: Boolean) {
        if (loadMore) {
            mPage++;
        } else {
            mPage = 0
            mLastDisplayDate = ""
            // Cleared so records fetched again after a refresh are not skipped as repeats.
            ListEx.clear(mDatas)
        }
    }

    private fun buildItem(list: MutableList<LineItem<*, *>>, vRecord: ArrayList<CloudGameRecord>, isRefresh: Boolean, iHasMore: Boolean) {
        vRecord.forEach {
            // Skips a record already present in mDatas, for example when two pages overlap.
            if (ListEx.contains(mDatas, it)) return@forEach
            ListEx.add(mDatas, it)
            val displayDate = getDisplayDate(it)
            // Headers are emitted only when the date changes, and mLastDisplayDate carries across
            // pages. Records dated A, A, B give begin-header A, row, row, center-header B, row. If
            // the next page starts with B, it adds no header.
            if (displayDate != mLastDisplayDate) {
                if (FP.empty(mLastDisplayDate)) {
                    ListEx.add(list, initTitleBeginItem(displayDate))
                } else {
                    ListEx.add(list, initTitleCenterItem(displayDate))
                }
                mLastDisplayDate = displayDate
            }
            ListEx.add(list, initDetailItem(it))
        }
        // The end row is added when no pages remain and this batch produced rows or is a
        // load-more. A refresh with no rows stays empty, so the fragment shows its empty state.
        if (!iHasMore && (list.isNotEmpty() || !isRefresh)) {
            ListEx.add(list, initTitleEndItem())
        }
    }

    private fun getDisplayDate(record: CloudGameRecord): String {
        val formatter = SimpleDateFormat("yyyy年MM月dd日")
        // iGameStartTime is in seconds and is multiplied to milliseconds; the formatter uses the
        // default time zone and locale.
        return formatter.format(Date(record.iGameStartTime * 1000L))
    }

    private fun getItemStartDisplayDate(record: CloudGameRecord): String {
        val formatter = SimpleDateFormat("HH:mm")
        return formatter.format(Date(record.iGameStartTime * 1000L))
    }

    private fun getItemTotalDisplayTime(record: CloudGameRecord): String {
        val time = record.iGamePlayTime
        return if (time <= 3600) {
            // 1.coerceAtMost(time % 60) adds one minute for any leftover seconds. So 125 s gives 2
            // + 1 = 3 minutes, 120 s gives 2, and 3600 s gives 60 minutes.
            String.format("%s分钟", time / 60 + 1.coerceAtMost(time % 60))
        } else {
            // Leftover seconds are dropped here: 3725 s gives 1 hour 2 minutes.
            String.format("%s小时%s分钟", time / (60 * 60), (time / 60) % 60)
        }
    }

    /**
     * Detail row: start time as HH:mm, play duration, game name, icon URL, and a trial tag shown
     * only when FigGamingParamsUtil treats the trial type as a trial game.
     */
    private fun initDetailItem(record: CloudGameRecord): LineItem<*, *> {
        val detailViewObject = FigPlayTimeDetailComponent.ViewObject()
        detailViewObject.playTimeRealParams.text = getItemStartDisplayDate(record)
        detailViewObject.playTimeTotalParams.text = getItemTotalDisplayTime(record)
        detailViewObject.playTimeTitleParams.text = record.sGameName
        detailViewObject.gameImageParams.setImageUrl(record.sGameIcon)
        detailViewObject.trialTipsParams.visibility = if (FigGamingParamsUtil.isTrialGame(record.iGameTrialType)) View.VISIBLE else View.GONE
        val detailBuilder: LineItemBuilder<FigPlayTimeDetailComponent.ViewObject, FigPlayTimeDetailComponent.Event> = LineItemBuilder<FigPlayTimeDetailComponent.ViewObject, FigPlayTimeDetailComponent.Event>()
        detailBuilder.setViewType(FigPlayTimeDetailComponent::class.java)
        detailBuilder.setViewObject(detailViewObject)
        detailBuilder.setLineEvent(FigPlayTimeDetailComponent.Event())
        return detailBuilder.build()
    }

    private fun initTitleBeginItem(displayDate: String): LineItem<*, *> {
        val titleBeginViewObject = FigPlayTimeTitleBeginComponent.ViewObject()
        titleBeginViewObject.titleParams.text = displayDate
        val detailBuilder: LineItemBuilder<FigPlayTimeTitleBeginComponent.ViewObject, FigPlayTimeTitleBeginComponent.Event> = LineItemBuilder<FigPlayTimeTitleBeginComponent.ViewObject, FigPlayTimeTitleBeginComponent.Event>()
        detailBuilder.setViewType(FigPlayTimeTitleBeginComponent::class.java)
        detailBuilder.setViewObject(titleBeginViewObject)
        detailBuilder.setLineEvent(FigPlayTimeTitleBeginComponent.Event())
        return detailBuilder.build()
    }

    private fun initTitleCenterItem(displayDate: String): LineItem<*, *> {
        val titleCenterViewObject = FigPlayTimeTitleCenterComponent.ViewObject()
        titleCenterViewObject.titleParams.text = displayDate
        val detailBuilder: LineItemBuilder<FigPlayTimeTitleCenterComponent.ViewObject, FigPlayTimeTitleCenterComponent.Event> = LineItemBuilder<FigPlayTimeTitleCenterComponent.ViewObject, FigPlayTimeTitleCenterComponent.Event>()
        detailBuilder.setViewType(FigPlayTimeTitleCenterComponent::class.java)
        detailBuilder.setViewObject(titleCenterViewObject)
        detailBuilder.setLineEvent(FigPlayTimeTitleCenterComponent.Event())
        return detailBuilder.build()
    }

    /**
     * The end row carries no record data, only a default view object.
     */
    private fun initTitleEndItem(): LineItem<*, *> {
        val detailBuilder: LineItemBuilder<FigPlayTimeTitleEndComponent.ViewObject, FigPlayTimeTitleEndComponent.Event> = LineItemBuilder<FigPlayTimeTitleEndComponent.ViewObject, FigPlayTimeTitleEndComponent.Event>()
        detailBuilder.setViewType(FigPlayTimeTitleEndComponent::class.java)
        detailBuilder.setViewObject(FigPlayTimeTitleEndComponent.ViewObject())
        detailBuilder.setLineEvent(FigPlayTimeTitleEndComponent.Event())
        return detailBuilder.build()
    }
}
