package com.dallevex.fig.gamingroom.impl.queue

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Part of the queue view. Shown while the user is in the queue. FigQueueView switches between this and its sibling state.
 */
class FigQueueInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
