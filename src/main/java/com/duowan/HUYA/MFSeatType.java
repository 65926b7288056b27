/*
 * Defines five fixed seat types as type-safe constants, each pairing an int value with the name
 * that toString returns. The private constructor stores each constant in VALUES at its index, so
 * indices 0 to 4 fill the five-slot array exactly.
 */
package com.duowan.HUYA;

/**
 * 座位占位类型
 */
public final class MFSeatType {
    private String name = new String();
    private int value;
    private static MFSeatType[] VALUES = new MFSeatType[5];

    private MFSeatType(int index, int v, String n) {
        name = n;
        value = v;
        VALUES[index] = this;
    }

    public String toString() {
        return name;
    }


    /**
     * 普通座位
     */
    public static final MFSeatType NORMAL = new MFSeatType(0, 0, "MFSeat_NORNAL");

    public static final MFSeatType BOSS = new MFSeatType(1, 1, "MFSeat_BOSS");

    /**
     * 接待员
     */
    public static final MFSeatType RECEPTION = new MFSeatType(2, 2, "MFSeat_RECEPTION");

    /**
     * 普通守护
     */
    public static final MFSeatType GUARD = new MFSeatType(3, 3, "MFSeat_GUARD");

    /**
     * 高级守护
     */
    public static final MFSeatType HIGH_GUARD = new MFSeatType(4, 4, "MFSeat_HIGHGUARD");


}
