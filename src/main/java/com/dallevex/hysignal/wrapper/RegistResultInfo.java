package com.dallevex.hysignal.wrapper;

/**
 * The outcome of joining or leaving one push group: the group's id and the server's result code.
 */
public class RegistResultInfo {
    private final String groupId;
    private final int resultCode;

    public RegistResultInfo(String groupId, int resultCode) {
        this.groupId = groupId;
        this.resultCode = resultCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getResultCode() {
        return resultCode;
    }
}
