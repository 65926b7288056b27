/*
 * Declares a final class whose only member is a nested final class named layout, which declares
 * nothing.
 */
package com.duowan.kiwi.base.listline.api;

public final class RFinal {

    public static final class layout {
    }
}
