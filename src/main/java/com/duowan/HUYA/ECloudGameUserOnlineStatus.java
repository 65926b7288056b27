/*
 * Three online status constants, offline, online and in-game, are created at class load; each
 * constructor keeps its name for toString and registers the instance in values at indexes 0 to 2.
 */
package com.duowan.HUYA;

public final class ECloudGameUserOnlineStatus {
    public static ECloudGameUserOnlineStatus[] values = new ECloudGameUserOnlineStatus[3];
    public String constantName = new String();

    static {
        new ECloudGameUserOnlineStatus(0, 0, "ECGUSEROL_STATUS_OFFLINE");
        new ECloudGameUserOnlineStatus(1, 1, "ECGUSEROL_STATUS_ONLINE");
        new ECloudGameUserOnlineStatus(2, 2, "ECGUSEROL_STATUS_INGAME");
    }

    public ECloudGameUserOnlineStatus(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
