/*
 * Marks methods and fields; SOURCE retention drops it at compile time, so reflection never sees
 * it.
 */
package com.duowan.kiwi.common.helper.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface VisibilityMutable {
}
