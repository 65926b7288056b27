/*
 * Marker annotation with no elements for type declarations, kept in class files but not readable
 * through runtime reflection.
 */
package com.duowan.kiwi.viewcomponentannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(
        value = RetentionPolicy.CLASS
)
@Target(
        value = {ElementType.TYPE}
)
public @interface ComponentViewHolder {
}
