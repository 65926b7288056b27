/*
 * Declares the single entry point that sends a user feedback report, with optional live-room
 * details.
 */
package com.duowan.kiwi.feedback.api;

import android.app.Activity;

import com.duowan.base.report.tool.IProgressListener;

public interface IFeedbackModule {

    void report(Activity activity, String type, String content, IProgressListener listener,
                Boolean isP2p, Long ayyuid, Long anchorId, String yy, String name, String sessionID);
}
