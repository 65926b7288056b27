package com.dallevex.mtp.feedback.api;

import java.io.File;
import java.util.List;

/**
 * Gives the app's log files written between two times (ms), for a log upload.
 */
public interface IFeedbackFileListCallback {
    List<File> getFileList(long startTime, long endTime);
}
