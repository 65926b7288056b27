/*
 * Declares UseLocationType, a marker annotation with no members, allowed on fields, parameters and
 * methods.
 */
package com.duowan.kiwi.base.location.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Being SOURCE-retained, it is discarded by the compiler and absent at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface UseLocationType {
}
