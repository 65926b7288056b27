/*
 * Five queue state constants are built once at class load, each constructor saving its name and
 * writing itself into the shared values array at its index, from the invalid state at 0 to
 * heartbeat timeout at 4.
 */
package com.duowan.HUYA;

public final class ECloudGameQueueState {
    public static ECloudGameQueueState[] values = new ECloudGameQueueState[5];
    public String constantName = new String();

    static {
        new ECloudGameQueueState(0, 0, "CGQMS_INVALID");
        new ECloudGameQueueState(1, 1, "CGQMS_QUEUING");
        new ECloudGameQueueState(2, 2, "CGQMS_ENTERED_GAME");
        new ECloudGameQueueState(3, 3, "CGQMS_ERR");
        new ECloudGameQueueState(4, 4, "CGQMS_HEARTBEAT_TIMEOUT");
    }

    public ECloudGameQueueState(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
