/*
 * Four time-limit status constants are registered in values by the constructor as the static block
 * runs, so values[0] holds the none state and values[3] the disabled state; toString returns the
 * name.
 */
package com.duowan.HUYA;

public final class ECloudGameTimeLimitStatus {
    public static ECloudGameTimeLimitStatus[] values = new ECloudGameTimeLimitStatus[4];
    public String constantName = new String();

    static {
        new ECloudGameTimeLimitStatus(0, 0, "ECG_TIMELIMIT_NONE");
        new ECloudGameTimeLimitStatus(1, 1, "ECG_TIMELIMIT_TIMING");
        new ECloudGameTimeLimitStatus(2, 2, "ECG_TIMELIMIT_TRIAL_TIMING");
        new ECloudGameTimeLimitStatus(3, 3, "ECG_TIMELIMIT_DISABLED");
    }

    public ECloudGameTimeLimitStatus(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
