/*
 * One report action constant is created when the class loads and stored at values[0]; toString
 * returns its name, and a constructor call with any other index throws.
 */
package com.duowan.HUYA;

public final class ECloudGameUserCommReportActionType {
    public static ECloudGameUserCommReportActionType[] values = new ECloudGameUserCommReportActionType[1];
    public String constantName = new String();

    static {
        new ECloudGameUserCommReportActionType(0, 1, "ECGUSERCOMMACTION_APPHEARTBEAT");
    }

    public ECloudGameUserCommReportActionType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
