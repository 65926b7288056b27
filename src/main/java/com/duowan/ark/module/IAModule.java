/*
 * Runtime-retained type annotation, inherited by subclasses, that names the ArkModule classes a
 * type gathers together; reflection can read it at run time.
 */
package com.duowan.ark.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 聚合{@link ArkModule}
 */
@Inherited
@Retention(value = RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IAModule {
    public abstract Class<? extends ArkModule>[] modules();
}
