/*
 * Enumerates card types, each with a fixed int code; fromValue maps a code back to its constant.
 */
package com.duowan.kiwi.freeflow.impl;

/**
 * 免流量包模块：FreeSimCardType.java
 *
 */
public enum FreeSimCardType {
    INVALID(-1),
    TXDAWANGKA(3),
    TXTIANWANGKA(4),
    TXQIANGZHIJIHUO(10),
    TXWANGKA(8),
    ALBAOKA(9);

    private int value = -1;

    FreeSimCardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Linear scan over values(); an unmatched code such as 0 returns INVALID, the same result as
     * -1.
     */
    public static FreeSimCardType fromValue(int val) {
        for (FreeSimCardType type : values()) {
            if (type.getValue() == val)
                return type;
        }

        return FreeSimCardType.INVALID;
    }
}
