/*
 * Empty class. Priorities are plain ints set through DownloadRequest.Builder.
 */
package com.aspsine.multithreaddownload;

public class DownloadPriority {
}
