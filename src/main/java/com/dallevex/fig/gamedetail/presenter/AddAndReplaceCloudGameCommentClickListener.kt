/*
 * Handles a tap on a replier's name by opening the user-info popup from the IFigUserInfoComponent
 * service with that replier's uid, nickname and avatar.
 */
package com.dallevex.fig.gamedetail.presenter

import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

internal class AddAndReplaceCloudGameCommentClickListener: FigGameDetailCommentPresenter.OnReplyPersonClickListener {

    override fun onPersonClick(lReplyUid: Long, sReplyNickName: String?, sReplyAvatar: String?) {
        ServiceCenter.getService(IFigUserInfoComponent::class.java)
            .getUI()
            .showUserInfoPopUp(lReplyUid, sReplyNickName, sReplyAvatar)
    }
}
