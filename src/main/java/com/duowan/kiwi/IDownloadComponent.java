/*
 * Declares a download engine that starts a task from an AppDownloadInfo with a listener, pauses
 * it, reports whether it runs or exists, and sets its speed, each by string task id.
 */
package com.duowan.kiwi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IDownloadComponent {

    void start(@NonNull Context context, AppDownloadInfo downloadInfo, DownloadServiceListener downloadServiceListener);

    void pause(@NonNull Context context, @Nullable String taskId);

    boolean isTaskRunning(@NonNull String taskId);

    boolean isTaskExist(String taskId);

    void setTaskSpeed(@NonNull Context context, @NonNull String taskId, long speed);
}
