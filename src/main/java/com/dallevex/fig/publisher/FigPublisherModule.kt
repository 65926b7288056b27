/*
 * Entry point of the publisher component, run as a service: publish and reply both open the same
 * FigPublisherFragment dialog through showPublisher, differing in which arguments they fill.
 * Listener registration and retries go to FigPublisherSender, retried items coming from
 * FigPublisherDraftManager, and event properties go to FigPublisherEventReporter.
 */
package com.dallevex.fig.publisher

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dallevex.oak.componentkit.service.AbsXService

class FigPublisherModule : AbsXService(), IFigPublisherModule {
    /**
     * Drafts are loaded before the dialog opens for a new comment only; reply skips this and
     * passes no tags or content.
     */
    override fun publish(activity: Activity, page: Int, gameId: String, tags: ArrayList<String>?, content: String?) {
        FigPublisherDraftManager.loadAllDraft()
        showPublisher(activity, page, gameId, null, 0L, null, tags, content)
    }

    override fun reply(activity: Activity, page: Int, momentId: String, replyId: String?, replyUid: Long, replyNickname: String?) {
        showPublisher(activity, page, momentId, replyId, replyUid, replyNickname, null, null)
    }

    override fun addPublisherListener(listener: IFigPublisherListener) {
        FigPublisherSender.addPublisherListener(listener)
    }

    override fun removePublisherListener(listener: IFigPublisherListener) {
        FigPublisherSender.removePublisherListener(listener)
    }

    override fun initEventProperties(eventProperties: HashMap<String, String>?) {
        FigPublisherEventReporter.initEventProperties(eventProperties)
    }

    /**
     * If no draft matches this parent and temporary id, the call does nothing.
     */
    override fun retryPublish(parentId: String, temporaryId: String) {
        FigPublisherDraftManager.getDraft(parentId, temporaryId)?.let {
            FigPublisherSender.publish(it)
        }
    }

    override fun mute(uid: Long) {
    }

    override fun unMute(uid: Long) {
    }

    override fun delete(id: String) {
    }

    override fun pin(momentId: String) {
    }

    override fun unPin(momentId: String) {
    }

    override fun report(id: String) {
    }

    private fun showPublisher(
            activity: Activity,
            page: Int,
            parentId: String,
            replyId: String?,
            replyUid: Long,
            replyNickname: String?,
            tags: ArrayList<String>?,
            content: String?
    ) {
        // Only a FragmentActivity that is not finishing can host the dialog; any other activity
        // makes the call a no-op.
        if (activity is FragmentActivity && !activity.isFinishing) {
            val manager = activity.supportFragmentManager
            var fragment = manager.findFragmentByTag("FigPublisherFragment")

            // A fragment already under the tag is reused with its old arguments, so the new page
            // and ids are ignored while it exists.
            if (fragment == null) {
                fragment = FigPublisherFragment.newInstance(page, parentId, replyId, replyUid, replyNickname, tags, content)
            }

            // The isAdded check keeps a repeated call from showing a dialog that is already up.
            if ((fragment is FigPublisherFragment) && !fragment.isAdded) {
                fragment.show(manager, "FigPublisherFragment")
            }
        }
    }
}
