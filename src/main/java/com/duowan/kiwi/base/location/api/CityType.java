/*
 * Declares CityType, a marker annotation with no members for fields and parameters.
 */
package com.duowan.kiwi.base.location.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

    /**
     * SOURCE retention drops it at compile time, so class files and reflection never see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface CityType {
    }
