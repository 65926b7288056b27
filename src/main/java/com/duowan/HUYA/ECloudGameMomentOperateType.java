/*
 * Like and cancel-like operation constants are created once at class load; each constructor keeps
 * the name for toString and writes the instance into values, index 0 for like and index 1 for
 * cancel.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentOperateType {
    public static ECloudGameMomentOperateType[] values = new ECloudGameMomentOperateType[2];
    public String constantName = new String();

    static {
        new ECloudGameMomentOperateType(0, 1, "ECGMM_OPT_TYPE_LIKE");
        new ECloudGameMomentOperateType(1, 2, "ECGMM_OPT_TYPE_CANCEL_LIKE");
    }

    public ECloudGameMomentOperateType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
