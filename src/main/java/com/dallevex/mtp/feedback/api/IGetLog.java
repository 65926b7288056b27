package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * Names the log files that a feedback uploads.
 */
public interface IGetLog {
    List<String> getLogFilePaths();
}
