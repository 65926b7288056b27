/*
 * Holder class containing an empty nested layout class and no constants.
 */
package com.duowan.kiwi.adsplash.impl;

public final class RFinal {

    public static final class layout {
    }


}
