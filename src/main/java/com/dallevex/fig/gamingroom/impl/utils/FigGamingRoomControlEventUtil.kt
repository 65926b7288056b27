package com.dallevex.fig.gamingroom.impl.utils

/**
 * Declares no members.
 */
object FigGamingRoomControlEventUtil {

}
