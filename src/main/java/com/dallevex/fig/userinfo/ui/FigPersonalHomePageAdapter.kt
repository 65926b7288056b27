/*
 * Subclasses HeaderFooterListLineAdapter with no members of its own, only passing the activity
 * through.
 */
package com.dallevex.fig.userinfo.ui

import android.app.Activity
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter

class FigPersonalHomePageAdapter(activity : Activity) : HeaderFooterListLineAdapter(activity) {

}
