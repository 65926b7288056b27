/*
 * Hosts the game-choosing screen. onCreate sets a layout containing a back icon and a fragment
 * container, then adds a FigChooseGameFragment into that container. The back icon finishes the
 * activity; all the choosing happens inside the fragment.
 */
package com.dallevex.fig.home.circle

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.choose.view.FigChooseGameFragment
import com.draviria.krouter.annotation.RouterPath

/**
 * 选择游戏页面
 */
@RouterPath(value = "feed/feed_choose_game_url")
class FigFeedChooseGameActivity : FigGamingBaseActivity(), View.OnClickListener {
    private var mIvBack: ImageView? = null

    /**
     * The fragment is added under a fixed tag. commitAllowingStateLoss lets the commit go through
     * even after the state has been saved, but this transaction is then not part of the saved
     * state.
     */
    private fun initChooseGameFragment() {
        val chooseGameFragment = FigChooseGameFragment()
        supportFragmentManager.beginTransaction()
                .add(R.id.fig_choose_game_fragment_content, chooseGameFragment, "FigChooseGameFragment")
                .commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        if (v == mIvBack) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_choose_game)

        mIvBack = findViewById(R.id.iv_back)
        mIvBack?.setOnClickListener(this)

        // This runs after setContentView, because the fragment container has to exist before the
        // transaction can target it.
        initChooseGameFragment()
    }

    companion object {
        const val TAG = "FigFeedChooseGameActivity"
    }

}
