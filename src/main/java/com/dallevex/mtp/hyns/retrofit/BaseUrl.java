/*
 * Type-level annotation carrying a required url and an optional testUrl.
 */
package com.dallevex.mtp.hyns.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets code read these values through reflection on the class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrl {
    String url();
    String testUrl() default "";
}
