/*
 * Marker annotation retained at runtime, so reflection can find the elements it marks.
 */
package com.dallevex.hybrid.flutter.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FlutterMethod{
}
