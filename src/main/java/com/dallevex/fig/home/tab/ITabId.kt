/*
 * Lets each tab name the Fragment class that shows its page.
 */
package com.dallevex.fig.home.tab

import androidx.fragment.app.Fragment

interface ITabId {
    fun getFragment(): Class<out Fragment>
}
