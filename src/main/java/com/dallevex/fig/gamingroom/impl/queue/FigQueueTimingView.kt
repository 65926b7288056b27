package com.dallevex.fig.gamingroom.impl.queue

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Part of the queue view. Shown while the queue counts down to the game start. FigQueueView switches between this and its sibling state.
 */
class FigQueueTimingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
