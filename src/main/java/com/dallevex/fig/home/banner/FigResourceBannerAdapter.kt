/*
 * Fills a looping banner pager with resource items and reports show and click events for them.
 * createHolder inflates one item layout, and bindHolder loads the banner image with the shared
 * IMAGE_CONFIG and adds a click that routes to the item's jump URL. setPrimaryItem and
 * onVisibleChanged both feed onShow, which reduces the pager position to a real index and reports
 * each index once. Both onShow and onClick choose the event from the activity that is current at
 * that moment.
 */
package com.dallevex.fig.home.banner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.fig.home.FigHomePageActivity
import com.dallevex.fig.home.R
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.search.FigSearchActivity
import com.dallevex.fig.home.widget.viewpager.FigAbstractPagerAdapter
import com.dallevex.fig.home.widget.viewpager.FigViewPagerHolder
import com.dallevex.fig.report.FigReportEvent
import com.draviria.krouter.KRouter

class FigResourceBannerAdapter<T>(datas: ArrayList<T>) : FigAbstractPagerAdapter<T>(datas) {

/**
 * Real indices already reported as shown. onShow adds to this list and nothing here removes
 * entries, so each index is reported at most once for the life of this adapter.
 */
@JvmField
val mShowedIndex: MutableList<Int> = ArrayList()

@JvmField
val radius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8).toFloat()

@JvmField
var IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig

/**
 * Builds the display config once per adapter: RGB_565 bitmaps, static-only decoding, and the dp8
 * radius passed to all four scale setters.
 */
init {
    val imageConfigBuilder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
    imageConfigBuilder.setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true)))
    imageConfigBuilder.setScaleV(radius)
    imageConfigBuilder.setScaleT(radius)
    imageConfigBuilder.setScaleU(radius)
    imageConfigBuilder.setScaleW(radius)
    IMAGE_CONFIG = imageConfigBuilder.build()
}
override fun createHolder(parent: ViewGroup, type: Int, position: Int): FigViewPagerHolder {
    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.fig_banner_resource_item, parent, false)
    return FigBannerResourceHolder(inflate)
}

/**
 * Only CloudGameBannerResourceItem data gets an image and a click listener; data of any other type
 * leaves the holder as it was inflated.
 */
override fun bindHolder(holder: FigViewPagerHolder, position: Int) {
    val data: T = getData(position)
    if (data is CloudGameBannerResourceItem) {
        ImageLoader.getInstance().displayImage(data.sBannerUrl, (holder as FigBannerResourceHolder).img, IMAGE_CONFIG)
        // Navigation runs before the report. The raw pager position is captured here, and onClick
        // reduces it to a real index.
        holder.itemView.setOnClickListener {
            KRouter.build(data.sJumpUrl).navigate(BaseApp.gContext)
            onClick(position)
        }
    }
}

/**
 * There is always one view type, which matches createHolder ignoring its type argument.
 */
override fun getType(position: Int): Int {
    return 0
}

private fun onClick(position: Int) {
    // Reduces the looping position to a real index; for example, position 7 with getRealCount() of
    // 3 gives 1.
    val p = position % getRealCount()
    val ctx = BaseApp.gStack.currentActivity()
    if (ctx is FigHomePageActivity) {
        // With reportContent "a-b", the split gives two parts and "b" goes into the home page
        // event. Any other number of parts reports the game library event instead.
        val content = ctx.reportContent().split("-")
        if (content.size == 2) {
            FigReportEvent.newEvent(ReportHomeEventEnum.HOME_PAGE_RESOURCE_BANNER_CLICK.figReportEntity, content[1], p).reportEvent()
        } else {
            FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_RESOURCE_BANNER_CLICK.figReportEntity, p).reportEvent()
        }
    } else {
        // Outside the home page, only the search page reports a click; any other activity sends
        // nothing.
        val ctx = BaseApp.gStack.currentActivity()
        if (ctx is FigSearchActivity) {
            FigReportEvent.newEvent(ReportHomeEventEnum.SEARCH_PAGE_RESOURCE_BANNER_CLICK.figReportEntity,p).reportEvent()
        }
    }
}

override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
    // Reads the old primary item before super replaces it, so a repeat call for the same page
    // returns without reporting.
    val primaryItem: Any? = mCurrentPrimaryItem
    super.setPrimaryItem(container, position, obj)
    if (obj == primaryItem ) {
        return
    }
    // A page that becomes primary while the adapter is hidden is not reported here;
    // onVisibleChanged reports it once the adapter becomes visible.
    if (this.mVisible) {
        onShow(position)
    }
}

private fun onShow(position: Int) {
    val p = position % getRealCount()
    if (mShowedIndex.contains(p)) {
        return
    }
    val ctx = BaseApp.gStack.currentActivity()
    mShowedIndex.add(p)
    if (ctx is FigHomePageActivity) {
        val content = ctx.reportContent().split("-")
        if (content.size == 2) {
            FigReportEvent.newEvent(
                ReportHomeEventEnum.HOME_PAGE_RESOURCE_BANNER_SHOW.figReportEntity,
                content[1],
                p
            ).reportEvent()
        } else {
            FigReportEvent.newEvent(
                ReportHomeEventEnum.GAME_LIBRARY_RESOURCE_BANNER_SHOW.figReportEntity,
                p
            ).reportEvent()
        }
    } else {
        val ctx = BaseApp.gStack.currentActivity()
        if (ctx is FigSearchActivity) {
            FigReportEvent.newEvent(
                ReportHomeEventEnum.SEARCH_PAGE_RESOURCE_BANNER_SHOW.figReportEntity,
                p
            ).reportEvent()
        }
    }
}

override fun onVisibleChanged(visible: Boolean) {
    super.onVisibleChanged(visible)
    // A negative mCurrentPos is skipped. The mShowedIndex check in onShow keeps an already
    // reported page from being reported twice.
    if (visible && mCurrentPos >= 0) {
        onShow(mCurrentPos)
    }
}

fun getCurrentPosition(): Int {
    // Uses the same modulo reduction as onShow and onClick, so callers get the real index and not
    // the looping position.
    return mCurrentPos % getRealCount()
}



class FigBannerResourceHolder(itemView: View) : FigViewPagerHolder(itemView) {
    /**
     * Stays null if the inflated layout has no view with this id.
     */
    var img: SimpleDraweeView? = null

    init {
        img = itemView.findViewById(R.id.fig_banner_resource_img)
    }
}
}
