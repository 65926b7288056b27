/*
 * Source-retained marker annotation with no members, invisible to runtime reflection.
 */
package com.duowan.kiwi.ui.widget.tag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TagType {
}
