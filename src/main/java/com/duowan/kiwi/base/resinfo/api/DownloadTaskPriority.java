package com.duowan.kiwi.base.resinfo.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Purpose: 用来定义优先级
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadTaskPriority {

}
