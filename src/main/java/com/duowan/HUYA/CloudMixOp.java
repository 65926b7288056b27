/*
 * Three fixed cloud mix operations (add, modify, delete) whose constructors record a code and a
 * name for toString. instances is declared first so the array exists when each constant stores
 * itself at its index.
 */
package com.duowan.HUYA;

public final class CloudMixOp {
    private static CloudMixOp[] instances = new CloudMixOp[3];
    public static final CloudMixOp ADD = new CloudMixOp(0, 1, "ECMO_Add");
    public static final CloudMixOp MOD = new CloudMixOp(1, 2, "ECMO_Mod");
    public static final CloudMixOp DEL = new CloudMixOp(2, 3, "ECMO_Del");

    public String toString() {
        return this.name;
    }

    private CloudMixOp(int index, int convert, String color) {
        this.name = color;
        this.code = convert;
        instances[index] = this;
    }

    private String name = new String();

    private int code;
}
