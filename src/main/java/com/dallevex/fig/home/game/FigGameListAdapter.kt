/*
 * Declares a game-list adapter that adds nothing to HeaderFooterListLineAdapter beyond taking the
 * Activity it is built with.
 */
package com.dallevex.fig.home.game

import android.app.Activity
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter

class FigGameListAdapter(activity: Activity) :
    HeaderFooterListLineAdapter(activity)
