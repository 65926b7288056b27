/*
 * Hosts the top game list screen reached through the figtopgame/topgame route. onCreate inflates
 * the layout and attaches a FigTopGameFragment for the category given by the module_id extra. It
 * then shows the module_title extra as the heading.
 */
package com.dallevex.fig.home.topgame

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figtopgame/topgame")
class FigTopGameActivity : FigGamingBaseActivity() {

    private lateinit var mTitle : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_top_game_activity)
        setTranslucentStatus()
        showFragment()
        findViewById<View>(R.id.back_btn).setOnClickListener { onBackPressed() }
        mTitle = findViewById(R.id.top_game_title)
        val title = intent.getStringExtra("module_title")
        // If the title extra is missing or empty, the layout's own title text stays.
        if (!FP.empty(title)) {
            mTitle.text = title
        }
    }

    private fun showFragment() {
        val tag = "FigTopGameFragment"
        // Looking the fragment up by tag first avoids adding a second copy when the activity is
        // recreated and the fragment manager has already restored one.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null){
            fragment = FigTopGameFragment()
            val bundle = Bundle()
            // A missing module_id becomes category 0.
            bundle.putInt("category_id",intent.getIntExtra("module_id",0))
            fragment.arguments = bundle
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded){
            fragmentTransaction.show(fragment)
        }else{
            fragmentTransaction.add(R.id.fig_top_game_container,fragment,tag)
        }
        // Commits at once and tolerates a saved state, so the fragment is in place before onCreate
        // continues.
        fragmentTransaction.commitNowAllowingStateLoss()
    }
}
