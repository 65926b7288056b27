/*
 * Three payment privilege constants are built at class load, each constructor recording its name
 * and placing itself in values at its index, so the queue card, time card and VIP card sit at 0, 1
 * and 2.
 */
package com.duowan.HUYA;

public final class ECloudGamePayPrivilegeType {
    public static ECloudGamePayPrivilegeType[] values = new ECloudGamePayPrivilegeType[3];
    public String constantName = new String();

    static {
        new ECloudGamePayPrivilegeType(0, 1, "ECG_PAY_PRIVILEGE_TYPE_QUEUE_CARD");
        new ECloudGamePayPrivilegeType(1, 2, "ECG_PAY_PRIVILEGE_TYPE_TIME_CARD");
        new ECloudGamePayPrivilegeType(2, 3, "ECG_PAY_PRIVILEGE_TYPE_VIP_CARD");
    }

    public ECloudGamePayPrivilegeType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
