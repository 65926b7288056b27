/*
 * Builds start-up arguments from only a game id and name, giving every other parent argument a
 * fixed empty, zero or boolean default.
 */
package com.dallevex.fig.gamingroom.api

class FigBaiduStartUpArgs(gameId: String,gameName: String): FigGamingRoomStartUpArgs(gameId,gameName,"","",true,false, false, false,"", 0, 0, "") {
}
