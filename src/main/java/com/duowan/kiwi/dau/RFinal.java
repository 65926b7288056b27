/*
 * Holds only an empty nested layout class; neither class declares members.
 */
package com.duowan.kiwi.dau;

public final class RFinal {
    public static final class layout {
    }
}
