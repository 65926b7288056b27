/*
 * Holds a tag constant and fixed message strings such as click start and request game info
 * success.
 */
package com.dallevex.fig.gamingroom.haimacloudgame

object HaimaGameFlow {

    const val HAIMA_GAME_FLOW_TAG = "HAIMA_GAME_FLOW"
    const val START_REQUEST_GAME_INFO = "start request game info"
    const val HAIM_GAME_FLOW_ENQUEUE = ""
    const val CLICK_START = "click start"
    const val REQUEST_GAME_INFO_SUCCESS = "request game info success"

}
