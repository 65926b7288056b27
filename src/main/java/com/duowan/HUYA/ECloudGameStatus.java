/*
 * Three game status constants, future, available and maintain, are created at class load and
 * stored in values at indexes 0 to 2; toString returns the stored name.
 */
package com.duowan.HUYA;

public final class ECloudGameStatus {
    public static ECloudGameStatus[] values = new ECloudGameStatus[3];
    public String constantName = new String();

    static {
        new ECloudGameStatus(0, 1, "ECGGAME_FUTURE");
        new ECloudGameStatus(1, 2, "ECGGAME_AVAILABLE");
        new ECloudGameStatus(2, 3, "ECGGAME_MAINTAIN");
    }

    public ECloudGameStatus(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
