package com.dallevex.hybrid.flutter.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 代表会影响框架功能的代码
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Evil {
}
