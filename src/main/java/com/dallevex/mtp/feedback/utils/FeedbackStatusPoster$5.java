package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.IProgressListener;

public final class FeedbackStatusPoster$5 implements Runnable {
    public IProgressListener listener;
    public long fileSize;

    @Override
    public void run() {
        // No null check here, so listener must be assigned before this runs.
        listener.onLogFileSizeTooLarge(fileSize);
    }
}
