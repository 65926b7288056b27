/*
 * Shows a swipeable preview of image URLs passed in the fragment arguments, with an "n/total"
 * label and a close button. onViewCreated reads the arguments and finishes the host activity when
 * the URL list is null or empty. Otherwise it builds the nested ImageAdapter, attaches it to the
 * pager and updates the label on each page selection. The adapter inflates one page per URL: URLs
 * ending in ".gif" (only when GIF preview is enabled) load through an autoplaying Fresco
 * controller, and the rest load through ImageLoader. Live pages are kept in itemList by position
 * so a selected GIF page can restart its animation, and a tap anywhere on a page closes the
 * preview.
 */
package com.dallevex.fig.gamedetail

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout
import com.duowan.kiwi.ui.widget.BaseViewPager
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.dallevex.fig.fragment.FigBaseFragment
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.util.Constant
import com.dallevex.fig.util.UrlCompat
import com.raldavex.collections.MapEx

class FigImagePreviewFragment : FigBaseFragment() {

    companion object {
        const val TAG = "FigImagePreviewFragment"
    }

    private var mIndexTextView: TextView? = null
    private var mPreImageClose: ImageButton? = null
    private var pager: BaseViewPager? = null
    /**
     * Replaced by the argument list in onViewCreated, which can be null when the "image_url" key
     * is absent.
     */
    private var imageUrls: ArrayList<String>? = arrayListOf()
    /**
     * Assigned only after the URL check in onViewCreated passes, so it stays uninitialized when
     * that method returns early.
     */
    lateinit var mImageAdapter:ImageAdapter

    /**
     * selectPos is zero-based, so selectPos 0 with size 5 shows "1/5".
     */
    private fun setImageIndex(size: Int, selectPos: Int) {
        val index = StringBuilder().append(selectPos + 1).append("/").append(size).toString()
        mIndexTextView?.text = index
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Not attached here (attachToRoot false), because the fragment framework adds the returned
        // view to the container itself.
        return inflater.inflate(contentViewId, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults used when the fragment has no arguments bundle.
        var defaultPosition = 0
        var previewGifEnable = false

        val args = arguments
        if (null != args){
            defaultPosition = args.getInt("current_position", 0)
            previewGifEnable = args.getBoolean("preview_gif_enable",false)

            imageUrls = args.getStringArrayList("image_url")
        }

        // Covers both a missing key (null) and an empty list; the adapter is never created on this
        // path.
        if (imageUrls.isNullOrEmpty()) {
            KLog.error(TAG, "get image urls return null")
            activity?.finish()
            return
        }

        // previewGifEnable is passed through so the adapter alone decides which pages use the GIF
        // layout.
        mImageAdapter = ImageAdapter(imageUrls!! as ArrayList<String>, previewGifEnable);
        // Any tap on a page, whether on the image, the placeholder or the page root, ends the host
        // activity.
        mImageAdapter.mOnItemClickListener = object : ImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                activity?.finish()
            }
        }

        mPreImageClose = view.findViewById(R.id.fig_game_detail_image_preview)
        mIndexTextView = view.findViewById(R.id.fig_game_detail_image_preview_index)

        pager = view.findViewById(R.id.pager)
        pager?.adapter = mImageAdapter
        // Set before the page-change listener is added, so onPageSelected does not fire for the
        // starting page; the label for it is set at the end of this method.
        pager?.currentItem = defaultPosition
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                setImageIndex(imageUrls!!.size, position)
                // itemList holds only pages the pager has instantiated and not yet destroyed; if
                // the page is missing, the lookup gives null and the is View check skips it.
                if (mImageAdapter.isGif(position)){
                    val viewItem = mImageAdapter.itemList[position]
                    if (viewItem is View){
                        val imageView = viewItem.findViewById<ImageView>(R.id.photo_view)
                        if (imageView is SimpleDraweeView){
                            (imageView.controller?.animatable ?: null)?.apply {
                                start()
                            }
                        }
                    }
                }
            }
        })

        mPreImageClose?.setOnClickListener {
            activity?.finish()
        }

        // Sets the label for the starting page, which the listener above never reports.
        setImageIndex(imageUrls!!.size, defaultPosition)
    }

    /**
     * pager apapter
     */
    class ImageAdapter(huyaMedias: ArrayList<String>,previewGifEnable: Boolean?) : PagerAdapter() {
        /**
         * Built once per adapter from Constant.COMMON_DISPLAY_CONFIG_BUILDER with resize options
         * of the screen width and height; used only for non-GIF pages.
         */
        private val displayConfig: IImageLoaderStrategy.ImageDisplayConfig
        private val huyaMedias //抽象资源数据集
                : ArrayList<String>;

        /**
         * Only the value true enables GIF pages; null and false behave the same in isGif.
         */
        private val previewGifEnable: Boolean?
        var itemList: HashMap<Int,Any>
        /**
         * Read at click time, so a listener set after pages were created still receives taps.
         */
        var mOnItemClickListener: OnItemClickListener? = null

        init {
            this.huyaMedias = huyaMedias
            this.previewGifEnable = previewGifEnable
            val builder = Constant.COMMON_DISPLAY_CONFIG_BUILDER
            builder.setResizeOptions(ResizeOptions(ArkValue.gScreenWidth, ArkValue.gScreenHeight))
            displayConfig = builder.build()
            itemList = HashMap(huyaMedias.size)
        }

        interface OnItemClickListener {
            fun onItemClick(view: View, pos: Int)
        }

        /**
         * Only the root layout's click listener is cleared here before the view leaves the
         * container; the map entry is removed even when the object is not a View.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is View) {
                `object`.setOnClickListener(null)
                container.removeView(`object`)
            }
            MapEx.remove(itemList, position)
        }

        override fun getCount(): Int {
            return huyaMedias.size
        }

        /**
         * Returns null instead of throwing for an out-of-range position, e.g. pos 5 with 5 URLs.
         */
        fun getImageUrl(pos: Int): String?{
            if (pos < 0 || pos >= huyaMedias.size){
                return null
            }
            return huyaMedias[pos]
        }

        /**
         * Both item layouts must provide photo_view, place_holder and loading ids, because the
         * same three views are looked up whichever layout is chosen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val isGif = isGif(position)
            val layoutInflater = LayoutInflater.from(container.context)
            lateinit var layout: View
            lateinit var placeHolder: AutoAdjustFrameLayout
            lateinit var loading: ProgressBar
            // Typed as ImageView for both branches; in the GIF layout it is expected to be a
            // SimpleDraweeView, which is checked again before the controller is attached.
            var photoView: ImageView
            if (isGif){
                layout = layoutInflater.inflate(R.layout.fig_item_gif_preview, container, false)
                photoView = layout.findViewById<SimpleDraweeView>(R.id.photo_view)
                placeHolder = layout.findViewById<AutoAdjustFrameLayout>(R.id.place_holder)
                loading = layout.findViewById<ProgressBar>(R.id.loading)
            } else {
               layout = layoutInflater.inflate(R.layout.fig_item_image_preview, container, false)
                photoView = layout.findViewById<ImageView>(R.id.photo_view)
                placeHolder = layout.findViewById<AutoAdjustFrameLayout>(R.id.place_holder)
                loading = layout.findViewById<ProgressBar>(R.id.loading)
            }
            // All three listeners report photoView and the page position, so a tap anywhere on the
            // page gives the same callback.
            layout.setOnClickListener(View.OnClickListener {
                if (mOnItemClickListener != null) mOnItemClickListener!!.onItemClick(photoView, position)
            })
            photoView.setOnClickListener(View.OnClickListener {
                if (mOnItemClickListener != null) mOnItemClickListener!!.onItemClick(photoView, position)
            })
            placeHolder.setOnClickListener(View.OnClickListener {
                if (mOnItemClickListener != null) mOnItemClickListener!!.onItemClick(photoView, position)
            })
            // The page is added to the container before loading starts, so the placeholder and
            // spinner show until a load callback hides them.
            container.addView(layout)
            if (isGif){
               // The URL goes through UrlCompat.getFixedUrl before loading. On failure only the
               // spinner is hidden and the placeholder stays; on the final image both are hidden.
               // setAutoPlayAnimations starts the GIF as soon as it is set.
               val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                    .setUri(UrlCompat.getFixedUrl(huyaMedias[position]))
                    .setControllerListener(object : BaseControllerListener<ImageInfo?>(){
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            loading?.visibility = View.GONE;
                        }

                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            placeHolder?.visibility = View.GONE
                            loading?.visibility = View.GONE
                        }
                    }).setAutoPlayAnimations(true).build()
                // The controller is attached only when the view really is a SimpleDraweeView;
                // FIT_CENTER scales the whole animation to fit inside the view.
                if (photoView is SimpleDraweeView){
                    photoView.controller = controller
                    val hierarchy = (photoView.hierarchy as GenericDraweeHierarchy)
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                }
            } else {
                // Non-GIF pages load with displayConfig. The bitmap is set on the view explicitly
                // in onLoadingComplete, and a failure hides only the spinner.
                ImageLoader.getInstance().loaderImage(photoView,
                    UrlCompat.getFixedUrl(huyaMedias[position]),
                    displayConfig, object : IImageLoaderStrategy.BitmapLoadListener{
                        override fun onLoadingComplete(bitmap: Bitmap?) {
                            photoView.setImageBitmap(bitmap)
                            placeHolder?.visibility = View.GONE
                            loading?.visibility = View.GONE
                        }

                        override fun onLoadingFail(reason: String?) {
                            loading?.visibility = View.GONE
                        }
                    })
            }
            // Recorded under its position so onPageSelected can find the page; the layout itself
            // is returned as the page key that isViewFromObject compares.
            MapEx.put(itemList, position, layout)
            return layout
        }

        fun isGif(position: Int): Boolean {
            // The check is a case-sensitive suffix test on the whole URL: "a.gif" passes, "a.GIF"
            // does not, and an out-of-range position gives null and so false.
            return previewGifEnable == true && getImageUrl(position)?.endsWith(".gif") == true}
        /**
         * Identity comparison works because instantiateItem returns the very layout it added to
         * the container.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mImageAdapter is lateinit, so reading it after the early return in onViewCreated throws;
        // the catch logs and skips the clear in that case.
        try {
            mImageAdapter.itemList.clear()
        } catch (e:Exception){
            KLog.error(TAG, "ImagePreviewFragment onDestroyView error")
        }
    }

    /**
     * Read by onCreateView as the layout inflated for this fragment.
     */
    val contentViewId: Int
        get() = R.layout.fig_game_detail_image_preview_fragment
}
