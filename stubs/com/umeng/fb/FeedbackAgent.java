/*
 * Stand-in for Umeng's feedback SDK entry com.umeng.fb.FeedbackAgent (no registry serves the Umeng
 * SDK). The real agent keeps the user's contact details and conversation and sends them to
 * Umeng's feedback service; this one keeps them in the process, for the app's feedback sender to
 * fill in, and has no service to send them to.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {
    private static final Conversation sConversation = new Conversation();
    private static UserInfo sUserInfo;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return sConversation;
    }

    /** The contact details last set, or null before any was. */
    public UserInfo getUserInfo() {
        return sUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
    }
}
