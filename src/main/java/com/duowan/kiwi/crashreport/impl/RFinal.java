/*
 * Empty holder for layout resource constants; it declares no fields.
 */
package com.duowan.kiwi.crashreport.impl;

public final class RFinal {

    public static final class layout {
    }
}
