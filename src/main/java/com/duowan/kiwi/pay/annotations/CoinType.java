/*
 * Marker annotation for fields and parameters, with no elements; source retention means compiled
 * class files do not keep it.
 */
package com.duowan.kiwi.pay.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface CoinType {
}
