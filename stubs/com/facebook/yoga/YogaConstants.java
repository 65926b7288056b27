package com.facebook.yoga;



/**
 * Stand-in for Yoga's YogaConstants, which no registry here serves: only the members this project
 * calls. The undefined layout value.
 */
public class YogaConstants {
    public static final float UNDEFINED = Float.NaN;

    public static boolean isUndefined(float value) {
        return Float.compare(value, UNDEFINED) == 0;
    }
}
