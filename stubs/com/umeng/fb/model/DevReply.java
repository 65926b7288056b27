/*
 * Stand-in for the Umeng feedback SDK's com.umeng.fb.model.DevReply: a reply from the app's
 * developers to a feedback conversation.
 */
package com.umeng.fb.model;

public class DevReply extends Reply {
    public DevReply(String content) {
        super(content);
    }
}
