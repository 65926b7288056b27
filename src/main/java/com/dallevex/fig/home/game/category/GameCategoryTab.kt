/*
 * Holds one category tab's id, title string resource, icon drawable resource and the Fragment
 * class it shows.
 */
package com.dallevex.fig.home.game.category

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class GameCategoryTab(var tabId: Int, @StringRes var titleRes: Int, @DrawableRes var iconRes: Int, var fragment: Class<out Fragment>)
