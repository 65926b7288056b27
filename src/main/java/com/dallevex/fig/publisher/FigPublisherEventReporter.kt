/*
 * Sends the publisher's analytics events from one shared singleton whose state should be set
 * before the event methods run. initCommentType records the opening page and comment kind, and
 * initEventProperties stores extra properties. Each on-method picks the game detail or comment
 * detail entry of FigPublisherEventEnum by the stored page and hands it to report. The state stays
 * until it is set again.
 */
package com.dallevex.fig.publisher

import com.dallevex.fig.report.FigReportEvent

object FigPublisherEventReporter {
    //游戏详情页
    const val PAGE_GAME_DETAIL = 0

    //评论详情页
    const val PAGE_COMMENT_DETAIL = 1

    //发表主评论
    const val COMMENT_TYPE = 0

    //发表评论回复
    const val REPLY_TYPE = 1

    //回复某个人
    const val REPLY_AT_TYPE = 2

    /**
     * Public and sent as comment_type; meant to hold COMMENT_TYPE, REPLY_TYPE or REPLY_AT_TYPE,
     * though nothing checks it.
     */
    var mCommentType = 0 //对应comment_type字段
    private var mCommentPage = 0 //区分在那个界面发布评论

    /**
     * Holds the caller's map itself, so later changes to it reach later events; while null,
     * neither these properties nor comment_type are sent.
     */
    private var mEventProperties: HashMap<String, String>? = null

    private fun report(eventEnum: FigPublisherEventEnum, key: String? = null, value: String? = null) {
        val entity = eventEnum.figReportEntity
        val eventBuilder = FigReportEvent.newEvent(entity)
        mEventProperties?.let {
            eventBuilder.addProperty("comment_type", mCommentType.toString())
                    .addProperties(it)
        }

        // The pair is dropped if either part is null or empty, so onStopPublisherConfirm with an
        // empty action sends no button_name.
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            eventBuilder.addProperty(key, value)
        }

        eventBuilder.reportEvent()
    }

    fun initCommentType(commentPage : Int, commentType: Int) {
        mCommentPage = commentPage
        mCommentType = commentType
    }

    fun initEventProperties(eventProperties: HashMap<String, String>?) {
        mEventProperties = eventProperties
    }

    /**
     * Any page value other than PAGE_GAME_DETAIL reports the comment detail entry; the other
     * on-methods follow the same rule.
     */
    fun onPublish() {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_CLICK_PUBLISH)
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_CLICK_PUBLISH)
        }
    }

    /**
     * The code is sent as its decimal string under result, e.g. 1 becomes "1", which is never
     * empty, so it is always attached.
     */
    fun onPublishResult(result: Int) {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_CLICK_PUBLISH_RESPONSE, "result", result.toString())
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_CLICK_PUBLISH_RESPONSE, "result", result.toString())
        }
    }

    fun onSelectPhoto() {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_CLICK_PHOTO_ENTRANCE)
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_CLICK_PHOTO_ENTRANCE)
        }
    }

    fun onStartPublisher() {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_SHOW_COMMENT_PUBLISH)
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_SHOW_COMMENT_PUBLISH)
        }
    }

    fun onStopPublisher() {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_CLICK_COMMENT_CLOSE)
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_CLICK_COMMENT_CLOSE)
        }
    }

    fun onStopPublisherConfirm(action: String) {
        if (mCommentPage == PAGE_GAME_DETAIL) {
            report(FigPublisherEventEnum.PAGE_GAME_DETAIL_CLICK_CLOSE_PUBLISH, "button_name", action)
        } else {
            report(FigPublisherEventEnum.COMMENT_DETAIL_CLICK_CLOSE_PUBLISH, "button_name", action)
        }
    }
}
