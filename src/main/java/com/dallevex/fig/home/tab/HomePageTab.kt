/*
 * Defines the home page's four bottom tabs. Each constant carries a string id, a title and an icon
 * resource, and names the Fragment class that shows its page through ITabId. getTab turns an
 * incoming string back into a constant by prefix match.
 */
package com.dallevex.fig.home.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.feed.view.FigGameCirclePageFragment
import com.dallevex.fig.home.cloudgame.FigCloudGameFragment
import com.dallevex.fig.home.host.HostFragment
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp

enum class HomePageTab(var tabId: String, @StringRes var titleRes: Int, @DrawableRes var iconRes: Int) : ITabId {
    GAME("homepage_tab_game", R.string.homepage_tab_recommend, R.drawable.homepage_tab_game_selector) {
        override fun getFragment(): Class<out Fragment> {
            return FigRecommendFragmentExp::class.java
        }
    },
    MORE_GAME("homepage_tab_no_isbn", R.string.homepage_tab_no_isbn, R.drawable.homepage_tab_noisbn_selector) {
        override fun getFragment(): Class<out Fragment> {
            return FigCloudGameFragment::class.java
        }
    },
    LIBRARY("homepage_tab_library", R.string.game_category_game_circle, R.drawable.homepage_tab_game_circle_selector) {
        override fun getFragment(): Class<out Fragment> {
            return FigGameCirclePageFragment::class.java
        }
    },
    HOST("homepage_tab_host", R.string.homepage_tab_host, R.drawable.homepage_tab_host_selector) {
        override fun getFragment(): Class<out Fragment> {
            return HostFragment::class.java
        }
    };

    /**
     * Returns the first constant, in declaration order, whose tabId is a prefix of s, so
     * "homepage_tab_host_x" gives HOST, and an unmatched or empty s gives null. It is an instance
     * method, so callers need some constant to call it on.
     */
    fun getTab(s: String): HomePageTab? {
        HomePageTab.values().forEach {
            if (s.startsWith(it.tabId))
                return it
        }
        return null
    }
}
