/*
 * Declares an annotation kept only in source, so compiled classes lack it.
 */
package com.duowan.kiwi.liveinfo.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BgReplaceWay {
}
