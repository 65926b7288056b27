/*
 * Three game-type constants, all, PC and mobile, are created at class load and registered in
 * values at indexes 0, 1 and 2; toString returns the stored name.
 */
package com.duowan.HUYA;

public final class ECloudGameType {
    public static ECloudGameType[] values = new ECloudGameType[3];
    public String constantName = new String();

    static {
        new ECloudGameType(0, 0, "CLOUDGAME_ALL");
        new ECloudGameType(1, 1, "CLOUDGAME_PC");
        new ECloudGameType(2, 2, "CLOUDGAME_MOBILE");
    }

    public ECloudGameType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
