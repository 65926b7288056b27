/*
 * Three VIP status constants, invalid, effective and expired, are built when the class loads and
 * stored in values at indexes 0, 1 and 2; toString returns the stored name.
 */
package com.duowan.HUYA;

public final class ECloudGameVipUserStatus {
    public static ECloudGameVipUserStatus[] values = new ECloudGameVipUserStatus[3];
    public String constantName = new String();

    static {
        new ECloudGameVipUserStatus(0, 0, "ECGVIP_STATUS_INVALID");
        new ECloudGameVipUserStatus(1, 1, "ECGVIP_STATUS_EFFECTIVE");
        new ECloudGameVipUserStatus(2, 2, "ECGVIP_STATUS_EXPIRED");
    }

    public ECloudGameVipUserStatus(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
