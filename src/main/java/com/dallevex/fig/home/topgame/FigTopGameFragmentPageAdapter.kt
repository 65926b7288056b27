/*
 * Builds the top-game tabs in fixed order: all (0), PC (1), mobile (2) and pre-release (-1). The
 * mobile tab is left out when FigMobileFilter asks for filtering. getModuleId turns the
 * pre-release tab's negative id into a real module id.
 */
package com.dallevex.fig.home.topgame

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.GameFragmentPageAdapter
import com.dallevex.fig.home.game.category.GameCategoryTab
import com.dallevex.fig.home.game.module.FigPreReleaseGameVoteHelper

class FigTopGameFragmentPageAdapter(fm: FragmentManager, context: Context) : GameFragmentPageAdapter(fm, context) {
    /**
     * A negative id from the base adapter is swapped for the pre-release module's id. Of the tabs
     * built here, only the pre-release tab carries a negative id.
     */
    override fun getModuleId(position: Int): Int {
        val moduleIndex = super.getModuleId(position)
        if (moduleIndex < 0) return FigPreReleaseGameVoteHelper.getModuleId()//预约榜单moduleId为负时取预约模块的moduleId
        return moduleIndex
    }

    override fun initPage() {
        mCategories.add(GameCategoryTab(0, R.string.top_game_all, 0, FigTopAllGameListFragment::class.java))

        mCategories.add(GameCategoryTab(1, R.string.top_game_pc, 0, FigTopPCGameListFragment::class.java))

        if (!FigMobileFilter.isNeedFilter()) {
            mCategories.add(newFilterTab())
        }

        mCategories.add(GameCategoryTab(-1, R.string.top_pre_release_game, 0, FigPreReleaseGameListFragment::class.java))

    }

    override fun newFilterTab(): GameCategoryTab {
        return GameCategoryTab(2, R.string.top_game_mobile, 0, FigTopMobileGameListFragment::class.java)
    }

    override fun getFilterTabId(): Int {
        return 2
    }

    /**
     * The mobile tab sits at index 2, after the all and PC tabs and before pre-release.
     */
    override fun getFilterTabIndex(): Int {
        return 2
    }
}
