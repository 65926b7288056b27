/*
 * Ties keyboard detection to an activity's lifecycle. On each start it attaches a new
 * KeyboardOnGlobalChangeListener to the window decor view's tree observer in place of the one
 * attached before, and on destroy it removes it. The listener is captured when each detector is built, so later
 * changes reach only detectors built afterwards.
 */
package com.duowan.kiwi.ui

import android.view.View

import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.ui.LifeCycleManager

import android.content.Intent
import android.os.Bundle

class KeyboardStateWatcher @JvmOverloads constructor(private val mActivity: BaseActivity, private var mListener: ((Boolean) -> Unit)? = null) {

    private var mKeyboardOnGlobalChangeListener: KeyboardOnGlobalChangeListener? = null

    init {
        mActivity.lifeCycleManager.addLifeCycleCallback(object : LifeCycleManager.LifeCycleCallback {
            override fun onStart() {
                // The window or its observer may be missing, and then nothing is attached and the
                // field keeps its previous value.
                val decorView = mActivity.window?.decorView
                if (null != decorView) {
                    val vto = decorView.viewTreeObserver
                    if (null != vto) {
                        mKeyboardOnGlobalChangeListener?.let { vto.removeOnGlobalLayoutListener(it) }
                        val globalChangeListener = KeyboardOnGlobalChangeListener(decorView, mListener)
                        mKeyboardOnGlobalChangeListener = globalChangeListener
                        vto.addOnGlobalLayoutListener(globalChangeListener)
                    }
                }
            }

            override fun onDestroy() {
                val decorView = mActivity.window?.decorView
                if (null != decorView) {
                    val vto = decorView.viewTreeObserver
                    if (null != vto) {
                        // Detaches the detector stored at the latest onStart, so keyboard
                        // callbacks stop once the activity is destroyed.
                        vto.removeOnGlobalLayoutListener(mKeyboardOnGlobalChangeListener)
                    }
                }
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

            override fun onCreate(bundle: Bundle?) {}

            fun onDestroyView() {}

            override fun onInVisibleToUser() {}

            override fun onPause() {}

            override fun onResume() {}

            override fun onSaveInstanceState(state: Bundle?) {}

            override fun onStop() {}

            fun onViewCreated(view: View?, savedInstanceState: Bundle?) {}

            override fun onVisibleToUser() {}
        })
    }

    /**
     * Takes effect at the next onStart, when a new detector is built with this listener. A
     * detector that is already attached keeps the old one.
     */
    fun setStateChangeListener(listener: ((Boolean) -> Unit)?) {
        mListener = listener
    }

}
