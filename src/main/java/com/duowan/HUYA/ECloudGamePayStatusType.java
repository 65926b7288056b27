/*
 * Three order status constants are registered in values by index when the class loads, create at
 * 0, paid at 1 and shipped at 2, each constructor storing the name that toString returns.
 */
package com.duowan.HUYA;

public final class ECloudGamePayStatusType {
    public static ECloudGamePayStatusType[] values = new ECloudGamePayStatusType[3];
    public String constantName = new String();

    static {
        new ECloudGamePayStatusType(0, 100, "ECG_ORDER_STATUS_TYPE_CREATE");
        new ECloudGamePayStatusType(1, 200, "ECG_ORDER_STATUS_TYPE_PAID");
        new ECloudGamePayStatusType(2, 300, "ECG_ORDER_STATUS_TYPE_SHIPPED");
    }

    public ECloudGamePayStatusType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
