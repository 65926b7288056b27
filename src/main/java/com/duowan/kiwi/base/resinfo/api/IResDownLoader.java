/*
 * Groups the listener, success and failure types for resource downloads, with a listener base
 * typed by download item.
 */
package com.duowan.kiwi.base.resinfo.api;

public interface IResDownLoader {

    interface DownloadListener {}

    class Success<T> {}

    class Failure<T> {}

    abstract class DownloadResListener<T extends ResDownloadItem> implements DownloadListener {}
}
