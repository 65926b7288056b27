/*
 * Holds a nested layout class that declares no members and so supplies no resource constants.
 */
package com.duowan.kiwi.pay.base.impl;

public final class RFinal {

    public static final class layout {
    }
}
