/*
 * Shows a share dialog for the user identified by uid, reporting events to the given listener.
 */
package com.duowan.kiwi.base.share.api2.api

import android.app.FragmentManager

import com.duowan.kiwi.base.share.api2.listener.OnUserShareListener

interface IFigUserShareComponent {
    fun showUserShareDialog(fragmentManager: FragmentManager?, uid: Long, onUserShareListener: OnUserShareListener)
}
