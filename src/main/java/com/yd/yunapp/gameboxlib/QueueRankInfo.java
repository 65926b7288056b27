/*
 * Parcelable holder for a queued game's info, its position in the queue and its wait time, as
 * delivered to queue-rank callbacks.
 */
package com.yd.yunapp.gameboxlib;

import android.os.Parcel;
import android.os.Parcelable;

public class QueueRankInfo implements Parcelable {

    /**
     * 排队中的游戏信息
     */
    public GameInfo gameInfo;

    /**
     * 排队排名
     */
    public long queueRanking;

    /**
     * 排队等待时间
     */
    public long queueWaitTime;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("QueueRankInfo{");
        sb.append("gameInfo=").append(gameInfo);
        sb.append(", queueRanking=").append(queueRanking);
        sb.append(", queueWaitTime=").append(queueWaitTime);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order gameInfo, queueRanking, queueWaitTime must match the read order in the
        // Parcel constructor.
        dest.writeParcelable(this.gameInfo, flags);
        dest.writeLong(this.queueRanking);
        dest.writeLong(this.queueWaitTime);
    }

    public QueueRankInfo() {
    }

    protected QueueRankInfo(Parcel in) {
        // GameInfo's class loader is needed to unparcel the nested Parcelable; a null gameInfo
        // round-trips as null.
        this.gameInfo = in.readParcelable(GameInfo.class.getClassLoader());
        this.queueRanking = in.readLong();
        this.queueWaitTime = in.readLong();
    }

    public static final Parcelable.Creator<QueueRankInfo> CREATOR = new Parcelable.Creator<QueueRankInfo>() {
        @Override
        public QueueRankInfo createFromParcel(Parcel source) {
            return new QueueRankInfo(source);
        }

        @Override
        public QueueRankInfo[] newArray(int size) {
            return new QueueRankInfo[size];
        }
    };
}
