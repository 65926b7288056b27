/*
 * Chooses where Launcher.postRunnable sends a task: the main-thread handler or one of three
 * workers.
 */
package com.duowan.ark.launch;

public enum LaunchType {
    /**
     * 通过主线程Handler执行
     */
    UiDelay,
    /**
     * 在Important工作线程中执行
     */
    Important,
    /**
     * 在ImportantUnordered工作线程中执行
     */
    ImportantUnordered,
    /**
     * Important任务全部完成之后, 在Normal工作线程中执行
     */
    Normal
}
