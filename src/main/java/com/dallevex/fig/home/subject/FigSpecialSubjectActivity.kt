/*
 * Hosts one special-subject fragment on a screen registered under a router path, and passes the
 * launching intent's module id and title to it as arguments. onCreate sets the layout and a
 * translucent status bar, attaches or shows the fragment, then moves the back button down by the
 * status bar height.
 */
package com.dallevex.fig.home.subject

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figsubject/specialsubject")
class FigSpecialSubjectActivity : FigGamingBaseActivity() {

    override fun useImmersionMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_special_subject_activity)

        setTranslucentStatus()

        showFragment()

        findViewById<View>(R.id.back_btn).apply {
            setOnClickListener {
                onBackPressed()
            }
            val params = (layoutParams as FrameLayout.LayoutParams)
            params.topMargin = SystemUiUtils.getStatusBarHeight()
            layoutParams = params
        }
    }

    private fun showFragment() {
        // The tag lookup comes first so a fragment restored after recreation is reused instead of
        // a second one being added.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("FigSpecialSubjectFragment")
        if (null == fragment) {
            fragment = FigSpecialSubjectFragment()
            val bundle = Bundle()
            // If the intent has no module_id, the category is 0. The title is stored under two
            // keys, and the fragment's toolbar reads TOOLBAR_TITLE.
            bundle.putInt("category_id", intent.getIntExtra("module_id", 0))
            bundle.putString(FigSpecialSubjectFragment.TOOLBAR_TITLE, intent.getStringExtra("module_title"))
            bundle.putString("module_title", intent.getStringExtra("module_title"))
            fragment.arguments = bundle
        }
        val trans = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            trans.show(fragment)
        } else {
            trans.add(R.id.fig_special_subject_container, fragment, "FigSpecialSubjectFragment")
        }
        // The commit is synchronous, so the fragment is attached before onCreate goes on to the
        // back button, and state loss is tolerated.
        trans.commitNowAllowingStateLoss()
    }
}
