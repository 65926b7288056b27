/*
 * Contract for community publishing: publishing and retrying posts, muting users, deleting,
 * reporting and pinning moments, replying, and registering IFigPublisherListener observers.
 */
package com.dallevex.fig.publisher

import android.app.Activity

interface IFigPublisherModule {

    fun publish(
        activity: Activity,
        page: Int,
        gameId: String,
        tags: ArrayList<String>?,
        content: String?
    )

    /**
     * temporaryId matches the id that IFigPublisherListener.onPublishResult reports.
     */
    fun retryPublish(parentId: String, temporaryId: String)

    fun mute(uid: Long)
    fun unMute(uid: Long)
    fun delete(id: String)
    fun report(id: String)
    fun pin(momentId: String)
    fun unPin(momentId: String)

    /**
     * Only activity, page and momentId are required; the reply target fields default to null, 0
     * and null.
     */
    fun reply(
        activity: Activity,
        page: Int,
        momentId: String,
        replyId: String? = null,
        replyUid: Long = 0,
        replyNickname: String? = null
    )

    fun addPublisherListener(listener: IFigPublisherListener)
    fun removePublisherListener(listener: IFigPublisherListener)

    fun initEventProperties(eventProperties: HashMap<String, String>?)
}
