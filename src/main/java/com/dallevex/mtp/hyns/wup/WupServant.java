package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The servant an interface's calls go to. Callers write it as @WupServant("x"), with value = or
 * with name =; WupProtocol reads whichever one is set.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WupServant {
    String value() default "";

    String name() default "";
}
