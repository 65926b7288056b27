/*
 * Holds a one-entry name table for a queue task type; the single instance sits at __values[0] even
 * though it is declared with value 1.
 */
package com.duowan.HUYA;

public final class EEnterCloudGameQueueTaskType {
    public static EEnterCloudGameQueueTaskType[] __values = new EEnterCloudGameQueueTaskType[1];
    public String __T = new String();

    static {
        new EEnterCloudGameQueueTaskType(0, 1, "CGQMS_QUEUE_TASK_TYPE_COMPENSATIVE_TIME");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public EEnterCloudGameQueueTaskType(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
