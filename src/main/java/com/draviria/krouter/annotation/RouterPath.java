package com.draviria.krouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as a router page.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterPath {

    String value();

    /**
     * Optional; defaults to 0 when not given.
     */
    int order() default 0;

    /**
     * 0 for a page (activity) route, 1 for a class route such as a fragment, looked up through a
     * ClzRouterInitializer.
     */
    int type() default 0;
}
