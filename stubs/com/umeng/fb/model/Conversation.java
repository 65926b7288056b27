/*
 * Stand-in for the Umeng feedback SDK's com.umeng.fb.model.Conversation. The real one sends the
 * user's replies to Umeng's feedback service on sync and brings back the developers' replies;
 * with no service here, sync hands the waiting replies to the listener as sent, and no developer
 * reply comes back.
 */
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Reply> mPending = new ArrayList<>();

    public interface SyncListener {
        void onSendUserReply(List<Reply> replies);

        void onReceiveDevReply(List<DevReply> replies);
    }

    public synchronized void addUserReply(String content) {
        mPending.add(new Reply(content));
    }

    public void sync(SyncListener listener) {
        List<Reply> sent;
        synchronized (this) {
            sent = new ArrayList<>(mPending);
            mPending.clear();
        }
        if (listener != null) {
            listener.onSendUserReply(sent);
            listener.onReceiveDevReply(new ArrayList<DevReply>());
        }
    }
}
