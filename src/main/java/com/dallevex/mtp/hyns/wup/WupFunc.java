package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The remote function name when it differs from the method's name, written as @WupFunc("x") or
 * @WupFunc(funcName = "x").
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WupFunc {
    String value() default "";

    String funcName() default "";
}
