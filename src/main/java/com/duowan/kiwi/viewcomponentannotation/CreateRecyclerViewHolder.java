/*
 * Marker annotation with no elements for methods only, kept in class files but hidden from runtime
 * reflection.
 */
package com.duowan.kiwi.viewcomponentannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.CLASS)
@Target(value = {ElementType.METHOD})
public @interface CreateRecyclerViewHolder {

}
