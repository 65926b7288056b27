/*
 * Retained at runtime and allowed only on methods, so reflection can find marked methods; both
 * flags default to false.
 */
package com.dallevex.hybrid.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JS接口注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsApi {
    /**
     * 是否兼容老版本nativeChannel调用
     */
    boolean compatible() default false;

    boolean async() default false;
}
