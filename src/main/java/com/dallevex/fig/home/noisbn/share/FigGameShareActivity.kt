/*
 * Hosts the game share screen opened through its router path. On first creation it copies the
 * package and page extras from the launching intent into the arguments of a single
 * FigGameShareFragment placed in the content container.
 */
package com.dallevex.fig.home.noisbn.share

import android.os.Bundle
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.draviria.krouter.annotation.RouterPath

@RouterPath(
        value = "figshare/share_game_page"
)
class FigGameShareActivity : FigGamingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_share_activity)
        setTranslucentStatus()
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            val defaultGamePackage = intent.getStringExtra("share_game")
            // A missing extra gives page 0.
            val defaultGamePage = intent.getIntExtra("share_game_list", 0)
            val fragment = FigGameShareFragment()
            val bundle = Bundle()
            bundle.putString(FigGameShareFragment.GAME_PACKAGE, defaultGamePackage)
            bundle.putInt(FigGameShareFragment.GAME_PAGE, defaultGamePage)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(R.id.fig_share_fragment_content, fragment, "FigShareFragment").commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
