/*
 * FrameLayout banner that shows a recommended game entry with a title, subtitle, icon and action
 * button. updateView fills these from a CGLiveEntranceItem, stores its URL and reports a show
 * event. The download button hides the banner, reports a click and opens the stored URL through
 * HYWebRouter. The close button hides the banner, tells DownloadRecommendWrapper and reports a
 * click. Since url is only set in updateView, download clicks do nothing until updateView has run.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.duowan.HUYA.CGLiveEntranceItem
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.recommend.DownloadRecommendWrapper
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.FP
import java.util.HashMap

class FigGamingRecommendDownloadView : FrameLayout {

    var icon: ImageView? = null
    var title: TextView? = null
    var subtitle: TextView? = null
    var downloadBtn: Button? = null
    var closeBtn: Button? = null
    var url: String? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.fig_game_recommend_download_view, this)
        // The view fields are nullable, and the listeners are attached through safe calls, so an
        // id missing from the layout leaves that field null with no listener.
        icon = findViewById<ImageView>(R.id.fig_game_recommend_icon) as ImageView?
        title = findViewById<TextView>(R.id.fig_game_recommend_title_tv) as TextView?
        subtitle = findViewById<TextView>(R.id.fig_game_recommend_subtitle_tv) as TextView?
        downloadBtn = findViewById<Button>(R.id.fig_game_recommend_download_btn) as Button?
        downloadBtn?.setOnClickListener {
            // The click is ignored unless FP.empty(url) is false. The banner is hidden before the
            // page opens.
            if (!FP.empty(url)) {
                visibility = View.GONE
                reportEvent("download")
                // The web page opens without share or refresh buttons.
                val builder = HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build()
                // The page is opened from the top activity in FigLifecycleManager.gStack, not from
                // this view's context.
                HYWebRouter.openUrl(FigLifecycleManager.gStack.topActivity(), url, builder)
            }
        }

        closeBtn = findViewById<Button>(R.id.fig_game_recommend_close_btn) as Button?
        closeBtn?.setOnClickListener {
            visibility = View.GONE
            // Closing also notifies DownloadRecommendWrapper, which the download path does not do.
            DownloadRecommendWrapper.closeView()
            reportEvent("close")
        }
    }

    /**
     * The report map has a single button_name entry, "download" or "close", sent with
     * GAME_DOWNLOAD_BANNER_CLICK.
     */
    private fun reportEvent(buttonName: String) {
        val report = HashMap<String, String>()
        report.put("button_name", buttonName)
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_DOWNLOAD_BANNER_CLICK, report)
    }

    /**
     * The view is filled only when its context is an Activity that is neither destroyed nor
     * finishing. Otherwise nothing changes, url stays as it was, and no show event is sent. The
     * check also keeps Glide from loading into a destroyed Activity.
     */
    fun updateView(item: CGLiveEntranceItem) {
        val ct = context
        if (ct is Activity) {
            if (ct.isDestroyed || ct.isFinishing)
                return

            title?.text = item.sTitle
            subtitle?.text = item.sSubTitle
            icon?.let {
                Glide.with(context).load(item.sIcon).placeholder(R.drawable.fig_default_logo).into(it)
            }
            url = item.sUrl
            // An iIconType of 1 gives the first label, and any other value gives the second.
            downloadBtn?.text = if (item.iIconType == 1) "立即下载" else "立即购买"
            // A show event is reported on every updateView call that passes the Activity check,
            // even if the banner is already showing.
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_DOWNLOAD_BANNER_SHOW, null)
        }


    }
}
