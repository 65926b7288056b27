/*
 * Method annotation retained at runtime, so reflection can read its target module and function
 * name; neither element has a default, so every use must set both.
 */
package com.dallevex.hybrid.react.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Callback {
    /**
     * callback's target module
     */
    String module();

    /**
     * callback's function name
     */
    String func();
}
