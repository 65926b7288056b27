/*
 * Holds GEAR, a package-private marker annotation for parameters; with SOURCE retention it is
 * dropped at compile time and cannot be read by reflection.
 */
package com.guoxiaoxing.phoenix.picker.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class PhoenixConstant {
    @Documented
    @Inherited
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface GEAR {
    }

}
