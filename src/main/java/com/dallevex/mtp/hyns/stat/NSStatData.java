package com.dallevex.mtp.hyns.stat;

/**
 * One request's statistics record, pooled by NSStatManager and reset before it is reused.
 */
public class NSStatData {
    public void reset() {
    }
}
