/*
 * Two vote status constants are created at class load, disable at values[0] and available at
 * values[1]; each constructor stores the name that toString returns.
 */
package com.duowan.HUYA;

public final class ECloudGameViewCardVoteStatus {
    public static ECloudGameViewCardVoteStatus[] values = new ECloudGameViewCardVoteStatus[2];
    public String constantName = new String();

    static {
        new ECloudGameViewCardVoteStatus(0, 0, "ECGVCVoteStatusDisable");
        new ECloudGameViewCardVoteStatus(1, 1, "ECGVCVoteStatusAvailable");
    }

    public ECloudGameViewCardVoteStatus(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
