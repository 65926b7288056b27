/*
 * Callbacks for when time, or trial time with its start arguments, is used up.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.dallevex.fig.gamingroom.api.GameStartArgs

internal interface IFigQueueListener {

    fun onTimeUsedUp();

    fun onTrialTimeUsedUp(startUpArgs: GameStartArgs?);
}
