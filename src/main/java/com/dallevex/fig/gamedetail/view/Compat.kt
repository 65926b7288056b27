/*
 * Schedules a runnable for the next animation frame, using View.postOnAnimation from Jelly Bean on
 * and a fixed delay on older versions.
 */
package com.dallevex.fig.gamedetail.view

import android.annotation.TargetApi
import android.os.Build
import android.view.View

object Compat {

  /**
   * Integer division gives 16 ms per frame.
   */
  const val SIXTY_FPS_INTERVAL = 1000 / 60

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private fun postOnAnimationJellyBean(view: View, runnable: Runnable) {
    view.postOnAnimation(runnable)
  }

  fun postOnAnimation(view: View, runnable: Runnable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      postOnAnimationJellyBean(view, runnable)
    } else {
      view.postDelayed(runnable, SIXTY_FPS_INTERVAL.toLong())
    }
  }
}
