/*
 * Reads the recently watched entries of the local history (IHistoryUtilModule.getHistories, the
 * signed-in user's and the signed-out ones) and posts them as one DataHistoryEvent; isFull tells
 * that the history holds as many entries as it keeps.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.event.DataHistoryEvent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

public class RecentlyWatchHistory {
    public void execute() {
        List<Model.LiveHistory> histories = ServiceCenter.getService(IHistoryUtilModule.class).getHistories();
        if (histories == null) {
            histories = new ArrayList<>();
        }
        ArkUtils.send(new DataHistoryEvent(histories, histories.size() >= HistoryUtils.HISTORY_MAX_SIZE));
    }
}
