/*
 * Keeps a single post draft in the app's Config store under five fixed keys: game id, game name,
 * title, HTML body and a set of image strings. Saving overwrites all five at once, and each getter
 * reads its value back with an empty default. Clearing writes empty values rather than removing
 * keys, so a cleared draft reads the same as one never saved. Because the keys are fixed, saving a
 * new draft replaces the previous one.
 */
package com.dallevex.fig.home.circle

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.Config

import java.util.HashSet

object FigFeedDraftManager {
    const val HTML_CONTENT: String = "html_content"
    const val TITLE = "title"
    const val HTML_IMAGE_LIST = "html_image_list"
    const val GAME_NAME = "game_name"
    const val GAME_ID = "game_id"

    fun saveDraftContent(gameId: String?, gameName: String?, title: String?, html: String?, imageSet: Set<String>) {
        Config.getInstance(BaseApp.gContext).setString(GAME_ID, gameId)
        Config.getInstance(BaseApp.gContext).setString(GAME_NAME, gameName)
        Config.getInstance(BaseApp.gContext).setString(TITLE, title)
        Config.getInstance(BaseApp.gContext).setString(HTML_CONTENT, html)
        Config.getInstance(BaseApp.gContext).setStringSet(HTML_IMAGE_LIST, imageSet)
    }

    fun getDraftGameId(): String {
        return Config.getInstance(BaseApp.gContext).getString(GAME_ID, "")
    }

    fun getDraftGameName(): String {
        return Config.getInstance(BaseApp.gContext).getString(GAME_NAME, "")
    }

    fun getDraftTitle(): String {
        return Config.getInstance(BaseApp.gContext).getString(TITLE, "")
    }

    fun getDraftHtml(): String {
        return Config.getInstance(BaseApp.gContext).getString(HTML_CONTENT, "")
    }

    fun getDraftImageSet(): Set<String> {
        // Returns a new empty set when nothing has been stored under this key.
        return Config.getInstance(BaseApp.gContext).getStringSet(HTML_IMAGE_LIST, HashSet())
    }

    fun clearDraftContent() {
        Config.getInstance(BaseApp.gContext).setString(GAME_ID, "")
        Config.getInstance(BaseApp.gContext).setString(GAME_NAME, "")
        Config.getInstance(BaseApp.gContext).setString(TITLE, "")
        Config.getInstance(BaseApp.gContext).setString(HTML_CONTENT, "")
        Config.getInstance(BaseApp.gContext).setStringSet(HTML_IMAGE_LIST, HashSet())
    }
}
