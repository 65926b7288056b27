/*
 * Shows one search fragment under a translucent status bar, handing it the launching intent's
 * keyword and hint, and gives it first claim on back presses.
 */
package com.dallevex.fig.home.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.draviria.krouter.annotation.RouterPath

@RouterPath(
    value = "figsearch/search"
)
class FigSearchActivity : FigGamingBaseActivity() {

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("FigSearchFragment")
        // The lookup tag must match the tag used when adding the fragment in onCreate; if the
        // fragment handles back, the activity stays open.
        if (fragment is FigSearchFragment && fragment.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_search_activity)
        setTranslucentStatus()
        // Top padding of the status bar height keeps content below the translucent bar.
        findViewById<View>(R.id.fig_search_fragment_content).setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val source = intent.getStringExtra("keyword")
            val hint = intent.getStringExtra("hint_search")
            val fragment: Fragment = FigSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(FigSearchFragment.KEY_WORD, source)
                    putString(FigSearchFragment.HINT_SEARCH, hint)
                }
            }
            supportFragmentManager.beginTransaction()
                    .add(R.id.fig_search_fragment_content, fragment, "FigSearchFragment")
                    .commitAllowingStateLoss()
        }
    }
}
