/*
 * Declares only an empty nested layout class with no resource constants.
 */
package com.duowan.kiwi.loginui.impl;

public final class RFinal {

    public static final class layout {
    }
}
