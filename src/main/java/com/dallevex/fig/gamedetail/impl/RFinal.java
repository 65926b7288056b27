/*
 * Holds only an empty nested layout class, declaring no resource constants.
 */
package com.dallevex.fig.gamedetail.impl;

public final class RFinal {
    public static final class layout {
    }
}
