/*
 * Declares one call that takes a NewDownloadInfo to download.
 */
package com.duowan.kiwi;

import com.duowan.kiwi.download.NewDownloadInfo;

public interface INewDownloadComponent {

    void download(NewDownloadInfo downloadInfo);
}
