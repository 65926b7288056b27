package com.dallevex.hybrid.flutter.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内部接口，给核心框架使用
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}
