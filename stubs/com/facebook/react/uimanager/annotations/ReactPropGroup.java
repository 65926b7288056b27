package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for React Native's ReactPropGroup, which no registry here serves: only the members this project
 * calls. Marks the setter of a group of view props.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactPropGroup {
    String[] names();

    String customType() default "__default_type__";

    float defaultFloat() default 0.0f;

    int defaultInt() default 0;
}
