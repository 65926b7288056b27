/*
 * Mutable record for one game entry, built either field by field or through the four-argument
 * constructor.
 */
package com.dallevex.fig.baidu

class FigMobileBaiduGameInfo {
    /**
     * The no-argument constructor lets Gson create instances, and fields missing from the JSON
     * keep their defaults.
     */
    constructor()
    constructor(gameName: String?, gid: Int, gamePackage: String?, imgUrl: String?) {
        this.gameName = gameName
        this.gid = gid
        this.gamePackage = gamePackage
        this.imgUrl = imgUrl
    }

    var gameName: String? = null
    /**
     * Stays 0 when no id is supplied.
     */
    var gid = 0
    var gamePackage: String? = null
    var imgUrl: String? = null
    override fun toString(): String {
        return "FigMobileBaiduGameInfo(gameName=$gameName, gid=$gid, gamePackage=$gamePackage, imgUrl=$imgUrl)"
    }

}
