/*
 * Marker annotation with no elements for fields, parameters and methods; source retention means
 * compiled class files do not keep it.
 */
package com.duowan.kiwi.pay.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface RechargePage {
}
