/*
 * Groups three nested event classes for download start, download finish and install finish, each
 * constructed from a notice type string.
 */
package com.duowan.kiwi.ad.api;

public class HyAdEvent {

    public static class DownloadStart {
        public DownloadStart(String noticeType) {

        }
    }

    public static class DownloadFinish {
        public DownloadFinish(String noticeType) {

        }
    }

    public static class InstallFinish {
        public InstallFinish(String noticeType) {

        }
    }
}
