/*
 * Tracks how far one uid has got through the remind schedule: a cycle counter, a position within
 * the cycle, and the time the current cycle began.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.reminder;

import java.util.Date;
import java.util.Locale;

class RemindRecord {
    /**
     * 提醒周期索引。
     */
    public int cycleIndex;

    /**
     * 提醒记录对应的uid
     */
    public long uid;

    /**
     * 提醒次数索引。
     * 0表示未在该cycle中提醒过。
     */
    public int remindIndex;

    /**
     * 创建记录或上一周期结束时的时间
     */
    public Date date;

    RemindRecord(long uid) {
        this.uid = uid;
        this.remindIndex = 0;
        this.date = new Date();
        this.remindIndex = 0;
    }

    /**
     * Each call counts one reminder. On the fifth call in a cycle, for example remindIndex 4
     * becoming 5, the index wraps to 0, cycleIndex rises by one and date is reset to now.
     */
    void advance() {
        remindIndex++;
        // 每个周期提醒5次，满5次后进入下一周期
        if (remindIndex % 5 == 0) {
            date = new Date();
            cycleIndex++;
            remindIndex = 0;
        }
    }

    int getCycleIndex() {
        return cycleIndex;
    }

    @Override
    public String toString() {
        int cycle = getCycleIndex();
        String dateString = date.toString();

        return String.format(Locale.getDefault(), "uid=%d, cycleIndex= %d, remindIndex=%d, cycle=%s, date=%s", uid, cycleIndex, remindIndex, cycle, dateString);
    }
}
