/*
 * Hosts one game-list fragment whose class arrives as a Class extra in the intent, passing it the
 * module id and title, and shows that title in its own header. onCreate inflates the layout and
 * pushes the back button and title below the status bar. It then calls showFragment, which reuses
 * a fragment already registered under the class name as its tag, or instantiates a new one.
 * displayImage loads a URL into the mask view with a box blur applied.
 */
package com.dallevex.fig.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.system.SystemUiUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figgamelist/commongamelist")
class FigCommonGameListActivity : FigGamingBaseActivity() {

    lateinit var mTitle: TextView
    var mGameImageView: SimpleDraweeView? = null
    /**
     * Built once per activity: Fresco's IterativeBoxBlurPostProcessor with 3 iterations and a blur
     * radius of 30.
     */
    val GAUSS_IMAGE_CONFIG = IImageLoaderStrategy.ImageDisplayConfigBuilder().run {
            setPostprocessor(IterativeBoxBlurPostProcessor(3, 30))
            build()
    }

    /**
     * The class name doubles as the fragment tag; without the extra it falls back to the string
     * "FigCommonGameListActivity".
     */
    private val fragmentClassName: String
        get() {
            if (null != intent) {
                val name = intent.getSerializableExtra("module_fragment") as Class<*>?
                if (null != name) {
                    return name.name
                }
            }
            return "FigCommonGameListActivity"
        }


    private fun showFragment() {
        if (intent != null) {
            val fragmentName = fragmentClassName
            // Looking up by tag first avoids adding a second copy when the fragment manager
            // already holds one, for example after the activity is recreated.
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentName)
            if (fragment == null) {
                try {
                    fragment = Fragment.instantiate(this@FigCommonGameListActivity,
                            fragmentName, null)
                    val bundle = Bundle()
                    // The intent's module_id is passed on as category_id, defaulting to 0 when
                    // absent; the title keeps its key.
                    bundle.putInt("category_id", intent.getIntExtra("module_id", 0))
                    bundle.putString("module_title", intent.getStringExtra("module_title"))
                    if (fragment != null) {
                        fragment.arguments = bundle
                    }
                } catch (e: Exception) {
                    KLog.error("FigCommonGameListActivity",
                            "instantiate fragment fail ", e)
                }

            }
            if (fragment != null) {
                val transactionNow = supportFragmentManager.beginTransaction()
                if (fragment.isAdded) {
                    transactionNow.show(fragment)
                } else {
                    transactionNow.add(R.id.fig_top_game_container,
                            fragment, fragmentName)
                }
                // Commits synchronously even after state has been saved, so the fragment is
                // attached before onCreate returns.
                transactionNow.commitNowAllowingStateLoss()
            }
        }
    }

    fun displayImage(url: String?) {
        ImageLoader.getInstance().displayImage(url, mGameImageView,GAUSS_IMAGE_CONFIG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_top_game_activity)
        setTranslucentStatus()
        
        val mBackBtn = findViewById<View>(R.id.back_btn)
        mBackBtn.setOnClickListener { v-> onBackPressed() }

        mTitle = findViewById(R.id.top_game_title)

        val title = intent.getStringExtra("module_title")

        if (!FP.empty(title)) {
            mTitle.setText(title)
        }
        mGameImageView = findViewById(R.id.game_icon_mask)

        // Both views get a top margin equal to the status bar height, keeping them clear of the
        // translucent status bar.
        var statusBarHeight = SystemUiUtils.getStatusBarHeight()
        val params = mBackBtn.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight

        mBackBtn.layoutParams = params

        val titleParams = mTitle.layoutParams as ConstraintLayout.LayoutParams
        titleParams.topMargin = statusBarHeight
        mTitle.layoutParams = titleParams

        showFragment()
    }

    override fun useImmersionMode(): Boolean {
        return false
    }
}
