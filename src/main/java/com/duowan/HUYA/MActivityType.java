/*
 * Defines five fixed activity-type constants in enum style, each stored at its ordinal in a
 * five-slot array and printed by toString as its name.
 */
package com.duowan.HUYA;

/***
 * 活动类型
 */
public final class MActivityType {

    private static MActivityType[] valuesByOrdinal = new MActivityType[5];

    private String name = new String();

    private int code;

    private MActivityType(int ordinal, int code, String name) {
        this.name = name;
        this.code = code;
        MActivityType.valuesByOrdinal[ordinal] = this;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Ordinals run 0 to 4 but codes run 1 to 5, so HOME has ordinal 0 and code 1, and the two
     * numbers are not interchangeable.
     */
    public static final MActivityType HOME = new MActivityType(0, 1, "MActivityType_HOME");

    public static final MActivityType ROOM = new MActivityType(1, 2, "MActivityType_ROOM");

    public static final MActivityType NOBLE = new MActivityType(2, 3, "MACTIVITYType_NOBLE");

    public static final MActivityType LIVELIST = new MActivityType(3, 4, "MACTIVITYType_LIVELIST");

    public static final MActivityType YULEREC = new MActivityType(4, 5, "MACTIVITYType_YULEREC");

}
