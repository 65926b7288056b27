/*
 * Holds the route paths under the game detail host and the argument keys for the gallery preview
 * page.
 */
package com.dallevex.fig.gamedetail

object FigGameDetailRouterUrl {
    /**
     * Prefix joined with page names, so the gallery route is "gamedetail/gamepreviews".
     */
    const val GAME_DETAIL_HOST = "gamedetail/"

    //游戏画廊页面
    const val GAME_PREVIEWS_URL = GAME_DETAIL_HOST + "gamepreviews"

    /**
     * 游戏画廊页面参数
     */
    object GamePreviewMediaParams {
        const val KEY_FRAGMENT_CLASS_NAME = "fragment_class_name"
        const val IMAGE_URL = "image_url"
        const val PREVIEW_GIF_ENABLE = "preview_gif_enable"
        const val CURRENT_POSITION = "current_position"
    }
}
