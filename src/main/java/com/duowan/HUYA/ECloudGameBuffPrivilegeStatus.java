/*
 * Two buff privilege states, effective and invalid, each registered at __values[index] by the
 * constructor. Positions 0 and 1 are paired with the arguments 1 and 2, and toString yields the
 * name.
 */
package com.duowan.HUYA;

///buff特权状态
public final class ECloudGameBuffPrivilegeStatus {
    public String __T = new String();
    public static ECloudGameBuffPrivilegeStatus[] __values = new ECloudGameBuffPrivilegeStatus[2];

    static {
        new ECloudGameBuffPrivilegeStatus(0, 1, "ECG_BUFFPRIVILEGE_STATUS_EFFECTIVE");
        new ECloudGameBuffPrivilegeStatus(1, 2, "ECG_BUFFPRIVILEGE_STATUS_INVALID");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameBuffPrivilegeStatus(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
