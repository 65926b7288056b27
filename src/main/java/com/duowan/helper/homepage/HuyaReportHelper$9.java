/*
 * A Runnable that sends one recommended item's report, held in its fields, to the reporter, adding
 * the reporter's positionOffset to position.
 */
package com.duowan.helper.homepage;

import com.duowan.HUYA.UserRecItem;

class HuyaReportHelper$9 implements Runnable {
    UserRecItem item;
    int itemThemeType;
    String entrance;
    String navi;
    String regionName;
    int regionIndex;
    int position;
    String type;
    String contentDetailId;
    String newTagId;
    boolean realtimeRcmd;
    HuyaReportHelper reporter;

    @Override
    public void run() {
        // The offset is read when run executes, so position 3 with offset 10 reports 13.
        reporter.reportUserRecItem(item, itemThemeType, entrance, navi, regionName, regionIndex, position + reporter.positionOffset, type, contentDetailId, newTagId, realtimeRcmd);
    }
}
