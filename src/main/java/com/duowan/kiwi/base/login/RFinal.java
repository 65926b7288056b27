/*
 * Declares only an empty nested layout class with no constants.
 */
package com.duowan.kiwi.base.login;

public final class RFinal {
    public static final class layout {
    }
}
