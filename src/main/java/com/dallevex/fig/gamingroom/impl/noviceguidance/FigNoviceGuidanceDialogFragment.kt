/*
 * Shows a dialog with four swipeable guidance images and a TabLayout tied to the ViewPager. The
 * TabLayout acts as a row of page dots, and a text line shows the description for the selected
 * page. show() reuses any fragment already registered under TAG, and only shows it when the
 * activity is not finishing and the fragment is not already added. Tapping skip saves a boolean
 * under KEY_FIRST_SHOW_GUIDANCE, dismisses this dialog and opens
 * FigControlConfigurationDialogFragment.
 */
package com.dallevex.fig.gamingroom.impl.noviceguidance

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.Config

/**
 * Description 新手指引
 */
class FigNoviceGuidanceDialogFragment : FigGamingRoomDialogFragment() {

    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var mDescTextView: TextView
    lateinit var mSkipTextView: TextView
    /**
     * Its size sets the number of pages and dots, and mDescList is read by the same position, so
     * both lists must keep equal length and order.
     */
    var mDrawableList = ArrayList<Int>()
    var mDescList = ArrayList<String>()
    var mImageViewList = ArrayList<ImageView>()
    var mIndexImageViews = ArrayList<ImageView>()
    var mAdapter: ImageAdapter? = null

    /**
     * Each page key is the prebuilt ImageView itself, so a view is created once and then added to
     * or removed from the pager as pages come and go.
     */
    class ImageAdapter(
        var context: Context,
        var imageViewList: ArrayList<ImageView>
    ) :
        PagerAdapter() {
        override fun getCount(): Int {
            return imageViewList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity check works because instantiateItem returns the very view it added.
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): ImageView {
            val view = imageViewList[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removing the view frees it from its parent, so instantiateItem can add it again
            // later without a parent conflict.
            container.removeView(obj as ImageView)
        }
    }


    companion object {
        const val TAG = "FigNoviceGuidanceDialogFragment"
        const val KEY_FIRST_SHOW_GUIDANCE = "FigFirstShowGuidanceKey"
        fun show(activity: FragmentActivity) {

            val fragmentManager = activity.supportFragmentManager
            // A fragment restored under TAG is reused so that two copies are not stacked.
            var fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = FigNoviceGuidanceDialogFragment()
            }

            // The type check guards against another fragment class holding the same tag.
            if (!activity.isFinishing && !fragment.isAdded && fragment is FigNoviceGuidanceDialogFragment) {
                fragment.show(fragmentManager, TAG)
            }

        }
    }

    override fun getLayout(): Int = R.layout.fig_novice_guidanve_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.novice_guidance_view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        mDescTextView = view.findViewById(R.id.novice_guidance_title_tv)
        mSkipTextView = view.findViewById(R.id.novice_guidance_skip_tv)
        //跳过点击事件
        mSkipTextView.setOnClickListener {
            // The flag is written only on this path, before dismissing and opening the next
            // dialog.
            Config.getInstance(FigLifecycleManager.mContext).setBoolean(KEY_FIRST_SHOW_GUIDANCE, true)
            dismissAllowingStateLoss()
            FigControlConfigurationDialogFragment.show(requireActivity())
        }
        tabLayout.setupWithViewPager(viewPager)
        initView()

    }


    /**
     * 初始化view
     */
    private fun initView() {
        // The list is replaced with a fresh one, but mDescList and mImageViewList are appended to,
        // so calling initView again would add duplicate entries to those two lists.
        mDrawableList = ArrayList()
        mDrawableList.add(R.drawable.fig_novice_guidance_img0) //第一张
        mDrawableList.add(R.drawable.fig_novice_guidance_img1) //第二张
        mDrawableList.add(R.drawable.fig_novice_guidance_img2) //第三张
        mDrawableList.add(R.drawable.fig_novice_guidance_img3) //第四张
        //设置要显示的描述语内容
        mDescList.add(getString(R.string.fig_guidance_desc_0))
        mDescList.add(getString(R.string.fig_guidance_desc_1))
        mDescList.add(getString(R.string.fig_guidance_desc_2))
        mDescList.add(getString(R.string.fig_guidance_desc_3))
        val size = mDrawableList.size
        // With four drawables this builds four FIT_XY image views, which stretch each image to
        // fill its page.
        for (i in 0 until size) {
            val imageView = ImageView(requireContext())
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(mDrawableList[i])
            mImageViewList.add(imageView)
            //初始化tab，主要为了滑动的时候对应上底下小圆点
            tabLayout.addTab(tabLayout.newTab())
        }
        mAdapter = ImageAdapter(requireContext(), mImageViewList)
        viewPager.adapter = mAdapter

        //下面是动态添加小圆点
        val size2 = mDrawableList.size
        // Runs after the adapter is set, so the dot images go on whichever tabs the TabLayout
        // holds at that point; getTabAt returns null for a missing index, and the safe call skips
        // it.
        for (i in 0 until size2) {
            val imageView = ImageView(requireContext())
            imageView.setImageResource(R.drawable.fig_novice_guidance_index_bg1)
            tabLayout.getTabAt(i)?.customView = imageView
        }
        // Only selection is handled; for example, moving to page 2 selects tab 2 and shows
        // mDescList[2].
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                FigLogManager.info(TAG, "p0:$p0")
                p0?.apply {
                    //切换设置对应描述语
                    mDescTextView.text = mDescList[p0.position]
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })
    }


    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
