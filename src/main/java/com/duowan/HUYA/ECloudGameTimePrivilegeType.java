/*
 * Four time-privilege constants are created at class load; each constructor stores its name and
 * writes the instance into values at its index, so last week, this week, permanent and next day
 * occupy indexes 0 to 3; toString returns the name.
 */
package com.duowan.HUYA;

public final class ECloudGameTimePrivilegeType {
    public static ECloudGameTimePrivilegeType[] values = new ECloudGameTimePrivilegeType[4];
    public String constantName = new String();

    static {
        new ECloudGameTimePrivilegeType(0, 1, "ECG_TIMEPRIVILEGE_LAST_WEEK");
        new ECloudGameTimePrivilegeType(1, 2, "ECG_TIMEPRIVILEGE_THIS_WEEK");
        new ECloudGameTimePrivilegeType(2, 3, "ECG_TIMEPRIVILEGE_PERMANENT");
        new ECloudGameTimePrivilegeType(3, 4, "ECG_TIMEPRIVILEGE_NEXT_DAY");
    }

    public ECloudGameTimePrivilegeType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
