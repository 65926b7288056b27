/*
 * A plain event carrying a history list and a flag saying whether that list is full.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.event;

import java.util.List;

public class DataHistoryEvent {

    public List historyList;
    public boolean isFull;

    public DataHistoryEvent(List historyList, boolean isFull) {
        this.historyList = historyList;
        this.isFull = isFull;
    }
}
