/*
 * Six comment states: normal, deleted, under audit, audit failed, audit passed and taken offline
 * by an admin. Each state is an instance held in __values at the same index as its second
 * argument, and toString returns its name.
 */
package com.duowan.HUYA;

//多动态评论的状态
public final class ECGMomComStatus {
    public String __T = new String();
    public static ECGMomComStatus[] __values = new ECGMomComStatus[6];

    static {
        new ECGMomComStatus(0, 0, "ECG_MOMCOM_STATUS_OK");
        new ECGMomComStatus(1, 1, "ECG_MOMCOM_STATUS_DELETE");
        new ECGMomComStatus(2, 2, "ECG_MOMCOM_STATUS_AUDITING");
        new ECGMomComStatus(3, 3, "ECG_MOMCOM_STATUS_AUDITUNPASS");
        new ECGMomComStatus(4, 4, "ECG_MOMCOM_STATUS_AUDITPASS");
        new ECGMomComStatus(5, 5, "ECG_MOMCOM_STATUS_ADMIN_OFFLINE");
    }

    public String toString() {
        return this.__T;
    }

    public ECGMomComStatus(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
