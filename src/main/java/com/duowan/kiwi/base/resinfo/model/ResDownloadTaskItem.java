/*
 * Generic holder for a resource download item; one atomic counter starting at zero is shared by
 * all instances.
 */
package com.duowan.kiwi.base.resinfo.model;

import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

import java.util.concurrent.atomic.AtomicLong;

public class ResDownloadTaskItem<T extends ResDownloadItem> {

    private static AtomicLong sequence = new AtomicLong(0);
}
