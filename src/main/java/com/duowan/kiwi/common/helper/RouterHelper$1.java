/*
 * Message-session callback: status 200 opens the IM message list for the returned session, and any
 * other status only logs the sessionId and userNick, so no page opens.
 */
package com.duowan.kiwi.common.helper;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;

final class RouterHelper$1 extends IImModel.MsgCallBack<IImModel.MsgSession> {
    /**
     * sessionId and userNick serve only the log lines; context is what the message list opens
     * from.
     */
    long sessionId;
    String userNick;
    Context context;

    @Override
    public void onResult(int statusCode, IImModel.MsgSession msgSession) {
        if (statusCode == 200) {
            KLog.info("RouterHelper", "obtainImConversationById, sessionId=%d, userNick=%s", new Object[]{Long.valueOf(this.sessionId), this.userNick});
            RouterHelper.openImMessageList(this.context, msgSession);
        } else {
            KLog.error("[startIMMessageList]", "error, sessionId=%d, userNick=%s", new Object[]{Long.valueOf(this.sessionId), this.userNick});
        }

    }
}
