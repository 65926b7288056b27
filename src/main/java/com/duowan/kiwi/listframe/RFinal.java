/*
 * Holds an empty nested layout class with no resource constants.
 */
package com.duowan.kiwi.listframe;

public final class RFinal {
    public static final class layout {
    }
}
