/*
 * Method marker annotation, kept only in source and discarded by the compiler before runtime.
 */
package com.dallevex.hybrid.react.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface JsThread {
}
