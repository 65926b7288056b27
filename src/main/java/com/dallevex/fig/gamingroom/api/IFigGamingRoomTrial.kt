/*
 * Declares how to bind an Int value to any object through a ViewBinder, and how to unbind it again
 * using that same object.
 */
package com.dallevex.fig.gamingroom.api

import com.duowan.ark.bind.ViewBinder

interface IFigGamingRoomTrial {
    fun <V> bindRemainTime(v: V, viewBinder: ViewBinder<V, Int>)

    fun <V> unbindRemainTime(v: V)
}
