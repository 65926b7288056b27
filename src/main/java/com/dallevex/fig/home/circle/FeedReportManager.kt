/*
 * Builds and sends analytics events for a game community feed: post cards, comments, likes,
 * reports, the post editor and its draft popup. Every public method first calls generateBasicMap
 * to make a map of the current page and location plus the previous page and location taken from
 * FigReportTrace. It then fills a detail map with post, game, author, comment or position fields
 * and passes both maps with an event id to the IReportModule fetched from ServiceCenter. The
 * object keeps no state of its own, so the methods can be called in any order. The previous-page
 * fields reflect whatever FigReportTrace holds at the moment of each call. Several methods share
 * one event id and differ only in the page and location labels they pass.
 */
package com.dallevex.fig.home.circle

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

object FeedReportManager {

    /**
     * Event ids have the form "kind/target" and are the first argument to eventWithBasicProps.
     * Several of them are shared by methods on different pages, so the receiving side tells those
     * apart only through curpage and curlocation in the basic map.
     */
    const val PAGEVIEW_PAGE                     = "pageview/page"
    const val CLICK_COMMENT_CARD                = "click/comment_card"
    const val CLICK_COMMENT_DELETE              = "click/comment_delete"
    const val CLICK_COMMENT_LIKE                = "click/comment_like"
    const val CLICK_COMMENT_REPLY               = "click/comment_reply"
    const val CLICK_COMMENT_REPORT              = "click/comment_report"
    const val CLICK_POST_CARD                   = "click/post_card"
    const val CLICK_POST_COMMENT                = "click/post_comment"
    const val CLICK_POST_DELETE                 = "click/post_delete"
    const val CLICK_POST_DRFT_POPUP             = "click/post_drft_popup"
    const val CLICK_POST_ENTRANCE               = "click/post_entrance"
    const val CLICK_POST_INPUT                  = "click/post_input"
    const val CLICK_POST_LIKE                   = "click/post_like"
    const val CLICK_POST_PUBLISH                = "click/post_publish"
    const val CLICK_POST_REPORT                 = "click/post_report"
    const val SHOW_POST_CARD                    = "show/post_card"
    const val SHOW_POST_DRAFT_POPUP             = "show/post_draft_popup"

    /**
     * Reports a tap on a comment card in the post detail page. Unlike the delete, reply and report
     * comment events, it also carries the author uid as "anchor_uid" and a reply id next to the
     * comment id.
     */
    fun clickCommentCard(momentId: String, gameId: String, gameName: String, authorUid: String, commentId: String, replyId: String) {
        val basicMap = generateBasicMap("帖子详情页", "评论区/内容卡片")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)
        MapEx.put(map, "comment_id", commentId)
        MapEx.put(map, "reply_id", replyId)

        // The report service is looked up from ServiceCenter on every call rather than held in a
        // field, and the same pattern repeats in every sender below.
        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_COMMENT_CARD, basicMap, map)
    }

    /**
     * Delete, reply and report on a comment send the same four fields (post, game id, game name,
     * comment id). They differ only in the event id and the last segment of the location path.
     */
    fun clickCommentDelete(momentId: String, gameId: String, gameName: String, commentId: String) {
        val basicMap = generateBasicMap("帖子详情页", "评论区/内容卡片/删除按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "comment_id", commentId)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_COMMENT_DELETE, basicMap, map)
    }

    /**
     * The location path extends the comment card path with one more slash-separated segment, as
     * the delete, reply and report comment events also do.
     */
    fun clickCommentLike(momentId: String, gameId: String, gameName: String, authorUid: String, commentId: String, replyId: String, isLike: Boolean) {
        val basicMap = generateBasicMap("帖子详情页", "评论区/内容卡片/点赞按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)
        MapEx.put(map, "comment_id", commentId)
        MapEx.put(map, "reply_id", replyId)
        // The boolean becomes a text status: true gives "like" and false gives "dislike". No other
        // value can be sent.
        if (isLike) {
            MapEx.put(map, "status", "like")
        } else {
            MapEx.put(map, "status", "dislike")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_COMMENT_LIKE, basicMap, map)
    }

    fun clickCommentReply(momentId: String, gameId: String, gameName: String, commentId: String) {
        val basicMap = generateBasicMap("帖子详情页", "评论区/内容卡片/回复按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "comment_id", commentId)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_COMMENT_REPLY, basicMap, map)
    }

    fun clickCommentReport(momentId: String, gameId: String, gameName: String, commentId: String) {
        val basicMap = generateBasicMap("帖子详情页", "评论区/内容卡片/举报按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "comment_id", commentId)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_COMMENT_REPORT, basicMap, map)
    }

    /**
     * Sends the same CLICK_POST_CARD event as clickPostCard and the same fields. Only the curpage
     * label passed to generateBasicMap differs, which is what separates personal-page taps from
     * feed taps.
     */
    fun clickPersonalPagePostCard(momentId: String, indexPos: String, gameId: String, gameName: String, authorUid: String) {
        val basicMap = generateBasicMap("用户个人页", "内容卡片")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_CARD, basicMap, map)
    }

    /**
     * Mirrors clickPostCommentCircle field for field. Only the page label differs.
     */
    fun clickPersonalPagePostComment(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("用户个人页", "内容卡片/评论按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_COMMENT, basicMap, map)
    }

    /**
     * Unlike the comment button, the delete location has no card prefix, so the path is a single
     * segment. The same holds for the report button below and for clickPostDelete.
     */
    fun clickPersonalPagePostDelete(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("用户个人页", "删除按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_DELETE, basicMap, map)
    }

    /**
     * Shares CLICK_POST_REPORT with clickPostReportCircle and clickPostReportDetail. All three
     * send post, indexpos, game id and game name, and differ only by page label.
     */
    fun clickPersonalPangePostReport(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("用户个人页", "举报按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_REPORT, basicMap, map)
    }

    /**
     * Reports a tap on a feed post card. indexpos is passed through as the caller's string, with
     * no conversion here.
     */
    fun clickPostCard(momentId: String, indexPos: String, gameId: String, gameName: String, authorUid: String) {
        val basicMap = generateBasicMap("游戏圈", "内容卡片")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_CARD, basicMap, map)
    }

    /**
     * The comment button appears on both the feed and the detail page. This variant adds indexpos,
     * while clickPostCommentFeedDetail omits it.
     */
    fun clickPostCommentCircle(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("游戏圈", "内容卡片/评论按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_COMMENT, basicMap, map)
    }

    /**
     * Unlike the feed and personal-page comment events, this one has no indexpos field because no
     * position parameter is taken.
     */
    fun clickPostCommentFeedDetail(momentId: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("帖子详情页", "评论按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_COMMENT, basicMap, map)
    }

    /**
     * Same field set as clickPersonalPagePostDelete, under the feed page label.
     */
    fun clickPostDelete(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("游戏圈", "删除按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_DELETE, basicMap, map)
    }

    /**
     * isPositive chooses the button name: true sends "save" and false sends "cancel". The event id
     * constant differs from the one used by showPostDraftPopup.
     */
    fun clickPostDraftPopup(isPositive: Boolean) {
        val basicMap = generateBasicMap("帖子编辑页", "保存草稿弹窗")

        val map = hashMapOf<String, String>()
        if (isPositive) MapEx.put(map, "button_name", "save")
        else MapEx.put(map, "button_name", "cancel")

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_DRFT_POPUP, basicMap, map)
    }

    /**
     * Sends an empty detail map, so the event carries only the basic page, location and
     * previous-page fields.
     */
    fun clickPostEntrance() {
        val basicMap = generateBasicMap("游戏圈", "发帖入口")

        val map = hashMapOf<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_ENTRANCE, basicMap, map)
    }

    /**
     * This is the only sender whose game id and name are nullable. They are handed straight to
     * MapEx.put, so what a null does to the map is decided there.
     */
    fun clickPostInput(momentId: String, gameId: String?, gameName: String?) {
        val basicMap = generateBasicMap("帖子详情页", "输入框")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_INPUT, basicMap, map)
    }

    /**
     * Shared body for the three post-like senders. The caller builds basicMap so each entry point
     * can pass its own page and location, while the detail fields and the like/dislike status are
     * written the same way.
     */
    private fun clickPostLike(basicMap: HashMap<String, String>, momentId: String, indexPos: String, gameId: String, gameName: String, isLike: Boolean) {
        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        if (isLike) {
            MapEx.put(map, "status", "like")
        } else {
            MapEx.put(map, "status", "dislike")
        }

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_LIKE, basicMap, map)
    }

    /**
     * For example, a like on the third feed card with isLike false sends CLICK_POST_LIKE with the
     * feed page label, the card/like-button location, indexpos as given, and status "dislike".
     */
    fun clickPostLikeCircle(momentId: String, indexPos: String, gameId: String, gameName: String, isLike: Boolean) {
        clickPostLike(generateBasicMap("游戏圈", "内容卡片/点赞按钮"), momentId, indexPos, gameId, gameName, isLike)
    }

    /**
     * The helper always writes indexpos, so the detail-page like also carries a position even
     * though other detail-page events do not.
     */
    fun clickPostLikeFeedDetail(momentId: String, indexPos: String, gameId: String, gameName: String, isLike: Boolean) {
        clickPostLike(generateBasicMap("帖子详情页", "点赞按钮"), momentId, indexPos, gameId, gameName, isLike)
    }

    fun clickPostLikePersonalPage(momentId: String, indexPos: String, gameId: String, gameName: String, isLike: Boolean) {
        clickPostLike(generateBasicMap("用户个人页", "内容卡片/点赞按钮"), momentId, indexPos, gameId, gameName, isLike)
    }

    /**
     * The suppression covers the unchecked cast of the String-valued map below, which lets a
     * Boolean be stored in it.
     */
    @Suppress("UNCHECKED_CAST")
    fun clickPostPublish(shareUrlCount: Int, gameName: String?) {
        val basicMap = generateBasicMap("帖子编辑页", "发布按钮")

        // Code that later reads this map must not assume every value is a String. For example, a
        // shareUrlCount of 0 or below gives false and a count of 1 or more gives true.
        val map = hashMapOf<String, String>()
        // The flag is stored as a Boolean value, not as text
        MapEx.put(map as HashMap<String, Any?>, "is_shareurl", shareUrlCount > 0)
        // game_name may be null here, and as in clickPostInput the handling of null is left to
        // MapEx.put.
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_PUBLISH, basicMap, map)
    }

    /**
     * Feed-page variant of the post report event. It carries indexpos like the personal-page
     * variant.
     */
    fun clickPostReportCircle(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("游戏圈", "举报按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_REPORT, basicMap, map)
    }

    /**
     * The detail-page report also takes indexPos and sends it, unlike most other detail-page
     * events.
     */
    fun clickPostReportDetail(momentId: String, indexPos: String, gameId: String, gameName: String) {
        val basicMap = generateBasicMap("帖子详情页", "举报按钮")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(CLICK_POST_REPORT, basicMap, map)
    }

    /**
     * Builds the four shared fields sent with every event: curpage and curlocation come from the
     * caller, and prepage and prelocation come from FigReportTrace. A new map is made on each
     * call, so no sender shares or mutates another's basic map.
     */
    private fun generateBasicMap(curPage: String, curLocation: String): HashMap<String, String> {
        val basicMap = hashMapOf<String, String>()
        MapEx.put(basicMap, "curpage", curPage)
        MapEx.put(basicMap, "curlocation", curLocation)
        // The previous page and location are read at the moment of the call. An event sent after
        // FigReportTrace changes reports the new values.
        MapEx.put(basicMap, "prepage", FigReportTrace.getPrePage())
        MapEx.put(basicMap, "prelocation", FigReportTrace.getPreLocation())

        return basicMap
    }

    /**
     * Page-view events pass an empty location, so they are distinguished only by curpage and by
     * the detail fields.
     */
    fun pageViewPageCircle() {
        val basicMap = generateBasicMap("游戏圈", "")

        val map = hashMapOf<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(PAGEVIEW_PAGE, basicMap, map)
    }

    /**
     * Only the detail page view carries post, game and author fields. The feed and editor page
     * views send an empty detail map.
     */
    fun pageViewPageFeedDetail(momentId: String, gameId: String, gameName: String, authorUid: String) {
        val basicMap = generateBasicMap("帖子详情页", "")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(PAGEVIEW_PAGE, basicMap, map)
    }

    /**
     * Editor page view, sent with the same editor page label used by the publish and draft popup
     * events.
     */
    fun pageViewPageFeedEditor() {
        val basicMap = generateBasicMap("帖子编辑页", "")

        val map = hashMapOf<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(PAGEVIEW_PAGE, basicMap, map)
    }

    /**
     * Impression counterpart of clickPersonalPagePostCard, with identical fields, page and
     * location but the SHOW_POST_CARD id.
     */
    fun showPersonalPagePostCard(momentId: String, indexPos: String, gameId: String, gameName: String, authorUid: String) {
        val basicMap = generateBasicMap("用户个人页", "内容卡片")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_POST_CARD, basicMap, map)
    }

    /**
     * Impression counterpart of clickPostCard. Pairing a show with a click for the same post and
     * indexpos is left to the receiving side.
     */
    fun showPostCard(momentId: String, indexPos: String, gameId: String, gameName: String, authorUid: String) {
        val basicMap = generateBasicMap("游戏圈", "内容卡片")

        val map = hashMapOf<String, String>()
        MapEx.put(map, "post", momentId)
        MapEx.put(map, "indexpos", indexPos)
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "anchor_uid", authorUid)

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_POST_CARD, basicMap, map)
    }

    /**
     * Uses the same page and location as clickPostDraftPopup, so the popup's display and its
     * button choice share one location and differ only by event id.
     */
    fun showPostDraftPopup() {
        val basicMap = generateBasicMap("帖子编辑页", "保存草稿弹窗")

        val map = hashMapOf<String, String>()

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(SHOW_POST_DRAFT_POPUP, basicMap, map)
    }
}
