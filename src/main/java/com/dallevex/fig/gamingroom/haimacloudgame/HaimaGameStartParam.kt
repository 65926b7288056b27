/*
 * Immutable bundle of identifiers, tokens, orientation and payload for starting a game; roomId may
 * be omitted.
 */
package com.dallevex.fig.gamingroom.haimacloudgame

data class HaimaGameStartParam(
    val gameId: String,
    val gamePackageName: String,
    val cToken: String,
    val userId: String,
    val userToken: String,
    val channelId: String,
    val bId: String,
    val isPortrait: Boolean,
    val protoData: String,
    val roomId: String = "",
)
