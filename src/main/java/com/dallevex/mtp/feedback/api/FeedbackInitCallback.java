package com.dallevex.mtp.feedback.api;

/**
 * What the app gives the feedback SDK at init: its keys and channel, and the current device and
 * user.
 */
public interface FeedbackInitCallback {
    /** The key of the feedback instance. */
    String getInstanceKey();

    FeedbackInitInfo getInitInfo();

    String getDeviceId();

    /** Whether the app is the international edition. */
    boolean isInter();

    long getUid();
}
