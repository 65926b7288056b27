/*
 * Declares an empty nested layout class inside a final holder class.
 */
package com.duowan.kiwi.ad.impl;

public final class RFinal {

    public static final class layout {
    }
}
