package com.dallevex.fig.home;

/**
 * R 变量
 */
public final class RFinal {

    /**
     * layout
     */
    public static final class layout {
    }

}
