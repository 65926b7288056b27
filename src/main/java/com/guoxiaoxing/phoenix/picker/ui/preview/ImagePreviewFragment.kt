/*
 * Shows a swipeable full-screen pager of image URLs taken from the fragment arguments, where URLs
 * ending in ".gif" can be played as animations. onViewCreated reads the arguments and builds an
 * ImageAdapter. It then wires the pager, the page dots and the download button. The adapter
 * inflates one page per position, loads GIFs through a Fresco controller and other images through
 * ImageLoader, and keeps each live page in itemList by position. The page listener uses itemList
 * to restart the animation of a GIF page when it is selected.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.DotsView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.guoxiaoxing.phoenix.R
import com.dallevex.fig.util.Constant
import com.dallevex.fig.util.UrlCompat
import com.raldavex.collections.MapEx

/**
 * 大图浏览，支持动图显示
 */
class ImagePreviewFragment : BasePreviewFragment() {

    /**
     * Assigned in onViewCreated only after the URL list proves non-empty, so after the early
     * return it stays uninitialised and any read throws.
     */
    lateinit var mImageAdapter: ImageAdapter

    /**
     * The dots are hidden when there is exactly one image; for example, size 3 with selectPos 2
     * shows three dots with the third selected.
     */
    private fun initDots(size: Int, selectPos: Int) {
        val dotsView = requireView().findViewById<DotsView>(R.id.dots)
        dotsView.setCount(size)
        dotsView.dotSelect(selectPos)
        dotsView.visibility = if (1 == size) View.GONE else View.VISIBLE
    }

    /**
     * Returns whether the page counts as a GIF so the page listener can reuse the check; the
     * button is visible only when downloads are enabled and the page is not a GIF.
     */
    private fun setDownloadButtonVisibility(pos: Int, isPreviewMode: Boolean): Boolean {
        val isGif = mImageAdapter.isGif(pos)
        requireView().findViewById<ImageButton>(R.id.downloadBtn).visibility = if (isPreviewMode && !isGif) View.VISIBLE else View.GONE
        return isGif
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_image_preview
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If onViewCreated returned early, reading the uninitialised lateinit adapter throws, and
        // this catch turns that into a log line.
        try {
            mImageAdapter.itemList.clear()
        } catch (e: Exception) {
            KLog.error(TAG, "ImagePreviewFragment onDestroyView error")
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The defaults are the first page, download allowed and GIF playback off.
        val currentOfPosition = requireArguments().getInt("current_position", 0)
        val isShowDownload = requireArguments().getBoolean("show_download", true)
        val isPreviewGif = requireArguments().getBoolean("preview_gif_enable", false)
        val imageUrls = getImageUrls()
        // A missing or empty list closes the host activity and skips all setup.
        if (imageUrls.isNullOrEmpty()) {
            KLog.error(TAG, "get image urls return null")
            activity?.finish()
            return
        }

        mImageAdapter = ImageAdapter(imageUrls, isPreviewGif).apply {
            // A tap on a page's root, its photo or its placeholder closes the activity.
            mOnItemClickListener = object : ImageAdapter.OnItemClickListener {
                override fun onItemClick(view: View, pos: Int) {
                    activity?.finish()
                }
            }
        }
        requireView().findViewById<BaseViewPager>(R.id.pager).run {
            adapter = mImageAdapter
            // This is set after the adapter is attached, because ViewPager ignores a current item
            // while it has no adapter.
            currentItem = currentOfPosition
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    requireView().findViewById<DotsView>(R.id.dots).dotSelect(position)
                    // For a GIF page, this looks up the page view cached by instantiateItem and
                    // starts its Fresco animation; the checks skip positions whose page is not
                    // cached or whose photo is not a drawee view.
                    if (setDownloadButtonVisibility(position, isShowDownload)) {
                        // gif
                        if (position < mImageAdapter.count) {
                            val item = mImageAdapter.itemList[position]
                            if (item is View) {
                                val ivPic = item.findViewById<ImageView>(R.id.photo_view)
                                if (ivPic is SimpleDraweeView) {
                                    ivPic.controller?.animatable?.start()
                                }
                            }
                        }
                    }
                }
            })
        }

        // Showing the initial page does not fire onPageSelected, so the button state for the first
        // page is set here.
        setDownloadButtonVisibility(currentOfPosition, isShowDownload)
        requireView().findViewById<ImageButton>(R.id.downloadBtn).setOnClickListener {
            // The position is read when the button is clicked, and getImageUrl returns null if it
            // is out of range.
            val pos = requireView().findViewById<BaseViewPager>(R.id.pager).currentItem
            val url = mImageAdapter.getImageUrl(pos)
            if (url != null) {
                DownloadImageTask(url).execute()
            }
        }
        initDots(imageUrls.size, currentOfPosition)
    }

    private fun getImageUrls(): MutableList<String>? {
        return requireArguments().getStringArrayList("image_url")
    }

    class ImageAdapter(val huyaMedias: MutableList<String>, val previewGifEnable: Boolean) : PagerAdapter() {

        private val displayConfig: IImageLoaderStrategy.ImageDisplayConfig
        var mOnItemClickListener: OnItemClickListener? = null
        /**
         * Maps each position to its inflated page; it is filled by instantiateItem and emptied by
         * destroyItem, so it holds only the pages the pager currently keeps.
         */
        var itemList: HashMap<Int, Any>

        interface OnItemClickListener {
            fun onItemClick(view: View, pos: Int)
        }

        init {
            // Sets screen-sized resize options on the shared builder from Constant before
            // building, so decoded bitmaps are scaled to the screen's width and height.
            val builder = Constant.COMMON_DISPLAY_CONFIG_BUILDER
            builder.setResizeOptions(ResizeOptions(ArkValue.gScreenWidth, ArkValue.gScreenHeight))
            displayConfig = builder.build()
            itemList = HashMap(huyaMedias.size)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page object returned by instantiateItem is its root view, so identity
            // comparison is enough.
            return view === obj
        }

        override fun getCount(): Int {
            return huyaMedias.size
        }

        /**
         * The listener is cleared and the view removed before the position is dropped from
         * itemList, so no stale page stays cached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                obj.setOnClickListener(null)
                container.removeView(obj)
            }
            MapEx.remove(itemList, position)
        }

        fun getImageUrl(pos: Int): String? {
            // For example, with three URLs, pos 3 or -1 returns null.
            return if (pos < 0 || pos >= huyaMedias.size) null else huyaMedias[pos]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val isGif = isGif(position)
            val item: View
            // The layout is picked by isGif, and both layouts are expected to contain photo_view;
            // if the view is missing, the part!! below throws.
            val part: ImageView? = if (isGif) {
                item = LayoutInflater.from(container.context).inflate(R.layout.item_gif_preview, container, false)
                item.findViewById(R.id.photo_view)
            } else {
                item = LayoutInflater.from(container.context).inflate(R.layout.item_image_preview, container, false)
                item.findViewById(R.id.photo_view)
            }

            val finalPart: ImageView = part!!
            // All three tap targets report the photo view and this position.
            item.setOnClickListener { mOnItemClickListener?.onItemClick(finalPart, position) }
            finalPart.setOnClickListener { mOnItemClickListener?.onItemClick(finalPart, position) }
            item.findViewById<AutoAdjustFrameLayout>(R.id.place_holder).setOnClickListener { mOnItemClickListener?.onItemClick(finalPart, position) }
            container.addView(item)
            if (isGif) {
                // In the GIF path, the Fresco controller autoplays the animation; a successful
                // load hides both the placeholder and the spinner, while a failure hides only the
                // spinner and leaves the placeholder visible.
                val controller = Fresco.newDraweeControllerBuilder().setUri(UrlCompat.getFixedUrl(huyaMedias[position])).setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        item.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        item.findViewById<AutoAdjustFrameLayout>(R.id.place_holder).visibility = View.GONE
                        item.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }
                }).setAutoPlayAnimations(true).build()
                // The controller and the FIT_CENTER scaling are applied only when photo_view is a
                // SimpleDraweeView.
                if (finalPart is SimpleDraweeView) {
                    finalPart.controller = controller
                    val hierarchy: GenericDraweeHierarchy = finalPart.hierarchy as GenericDraweeHierarchy
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                }
            } else {
                // Non-GIF images go through ImageLoader with the screen-sized displayConfig, and
                // the bitmap is set on the view in the completion callback.
                ImageLoader.getInstance().loaderImage(finalPart, UrlCompat.getFixedUrl(huyaMedias[position]), displayConfig, object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(drawableResource: Bitmap?) {
                        finalPart.setImageBitmap(drawableResource)
                        item.findViewById<AutoAdjustFrameLayout>(R.id.place_holder).visibility = View.GONE
                        item.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }

                    override fun onLoadingFail(reason: String?) {
                        item.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }
                })
            }

            // The page is cached after its load has started, so onPageSelected can find it.
            MapEx.put(itemList, position, item)
            return item
        }

        /**
         * The suffix check is case-sensitive and looks at the whole URL; "a.GIF" or "a.gif?w=1"
         * returns false, and every URL returns false when GIF preview is off.
         */
        fun isGif(position: Int): Boolean {
            if (previewGifEnable) {
                val url = getImageUrl(position)
                return url != null && url.endsWith(".gif")
            }
            return false
        }

    }

    companion object {

        const val TAG = "ImagePreviewFragment"

    }

}
