/*
 * Holds the route path and the extra keys for the video ad page; HYAD_VIDEO_URL joins AD_HOST and
 * "HyadVideo" into "ad/HyadVideo".
 */
package com.duowan.kiwi.ad.router

object HyadVideo {
    const val AD_HOST = "ad/"

    const val HYAD_VIDEO_URL = "${AD_HOST}HyadVideo"

    object Params {
        const val  KEY_HYAD_VIDEO_BG_URL = "HyadVideo_BgUrl"

        const val KEY_HYAD_VIDEO_WEBID = "HyadVideo_WebId"

        const val KEY_HYAD_VIDEO_PLAY_URL = "HyadVideo_playUrl"
    }
}
