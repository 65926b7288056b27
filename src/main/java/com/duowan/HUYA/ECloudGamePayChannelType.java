/*
 * Payment channel constants carry both a name and a numeric value; the static block registers
 * three in values by index, and fromValue maps a number back to its instance by scanning that
 * array.
 */
package com.duowan.HUYA;

public final class ECloudGamePayChannelType {
    public static ECloudGamePayChannelType[] values = new ECloudGamePayChannelType[3];
    public String constantName = new String();
    public int value;

    static {
        new ECloudGamePayChannelType(0, 1, "ECG_PAY_CHANNEL_TYPE_ZFB");
        new ECloudGamePayChannelType(1, 2, "ECG_PAY_CHANNEL_TYPE_WECHAT");
        new ECloudGamePayChannelType(2, 3, "ECG_PAY_CHANNEL_TYPE_QQ_WALLET");
    }

    public ECloudGamePayChannelType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        this.value = value2;
        values[index] = this;
    }

    /**
     * Scans values from index 0 and returns the first entry whose value matches, or null when none
     * does; for example fromValue(2) returns the entry at index 1, while fromValue(0) returns
     * null.
     */
    public static ECloudGamePayChannelType fromValue(int value2) {
        int i = 0;
        while (true) {
            ECloudGamePayChannelType[] all = values;
            if (i >= all.length) {
                return null;
            }
            if (all[i].value() == value2) {
                return values[i];
            }
            i++;
        }
    }

    public int value() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
