/*
 * Stand-in for the Umeng feedback SDK's com.umeng.fb.model.Reply: one message of a feedback
 * conversation.
 */
package com.umeng.fb.model;

public class Reply {
    public final String content;

    public Reply(String content) {
        this.content = content;
    }
}
