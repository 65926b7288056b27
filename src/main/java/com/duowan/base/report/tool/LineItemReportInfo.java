/*
 * Report data for one list item: where it sits (entrance, tab, region and position), which content
 * it points to, and trace and tag fields. Instances are made through Builder, copied with clone,
 * or passed across processes as a Parcelable. ReportContentUtil.buildReportJson turns one into
 * report JSON, skipping fields left at the Builder's -1, empty or null defaults.
 */
package com.duowan.base.report.tool;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ark.ArkUtils;

/**
 * 单项目上报
 *
 */
public class LineItemReportInfo implements Cloneable, Parcelable {
    /**
     * 当前内容入口
     */
    public String entrance;
    /**
     * 当前内容导航(当前Tab)
     */
    public String navi;
    /**
     * 专区名称
     */
    public String regionName;
    /**
     * 专区index
     */
    public int regionIndex;
    /**
     * 专区内部点击内容position
     */
    public int positionIndex;
    /**
     * 结合位置的名称
     */
    public String positionName;
    /**
     * gid, uid and vid use -1 for unset; buildReportJson leaves out any of them equal to -1.
     */
    public long gid;
    public long uid;
    public long vid;
    /**
     * -1 means unset and leaves "isliving" out of the report; an empty or null traceId likewise
     * leaves "traceid" out.
     */
    public int livingState;
    public String traceId;
    /**
     * 信息标签
     */
    public String label;
    /**
     * -1 leaves "ithemetype" out; reason, by contrast, is written whenever it is non-null, even
     * when empty.
     */
    public int themeType;
    public String reason;
    public String type;
    /**
     * contentDetailId and newTagId default to null in Builder and are reported only when non-null.
     */
    public String contentDetailId;
    public String newTagId;
    public int sourceType;
    /**
     * Reported only when true.
     */
    public boolean realtimeRcmd;

    /**
     * @param builder: 构造所须的builder
     */
    public LineItemReportInfo(Builder builder) {
        // The first twelve fields come through Builder getters; from themeType on, values are read
        // straight from Builder's public fields, which have no getters.
        this.entrance = builder.getEntrance();
        this.navi = builder.getNavi();
        this.regionName = builder.getRegionName();
        this.regionIndex = builder.getRegionIndex();
        this.positionIndex = builder.getPositionIndex();
        this.positionName = builder.getPositionName();
        this.gid = builder.getGid();
        this.uid = builder.getUid();
        this.vid = builder.getVid();
        this.livingState = builder.getLivingState();
        this.traceId = builder.getTraceId();
        this.label = builder.getLabel();
        this.themeType = builder.themeType;
        this.reason = builder.reason;
        this.type = builder.type;
        this.contentDetailId = builder.contentDetailId;
        this.newTagId = builder.newTagId;
        this.sourceType = builder.sourceType;
        this.realtimeRcmd = builder.realtimeRcmd;
    }

    @Override
    public LineItemReportInfo clone() {
        LineItemReportInfo baseReportInfo = null;
        try {
            // Object.clone makes a field-by-field copy; every field is a primitive or a String, so
            // the copy shares no mutable state with this item.
            baseReportInfo = (LineItemReportInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            ArkUtils.crashIfDebug(e, "clone fail");
        }
        // If clone threw, crashIfDebug has run and the copy is still null; a fresh all-default
        // item is returned instead, so this method never returns null.
        if (baseReportInfo == null) {
            return new Builder().build();
        } else {
            return baseReportInfo;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.entrance);
        dest.writeString(this.navi);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionIndex);
        dest.writeInt(this.positionIndex);
        dest.writeString(this.positionName);
        dest.writeLong(this.gid);
        dest.writeLong(this.uid);
        dest.writeLong(this.vid);
        dest.writeInt(this.livingState);
        dest.writeString(this.traceId);
        dest.writeString(this.label);
        dest.writeString(this.reason);
        dest.writeInt(this.themeType);
        dest.writeString(this.type);
        dest.writeString(this.contentDetailId);
        dest.writeString(this.newTagId);
        dest.writeInt(this.sourceType);
        // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.realtimeRcmd ? (byte) 1 : (byte) 0);
    }

    public static final Creator<LineItemReportInfo> CREATOR = new Creator<LineItemReportInfo>() {
        public LineItemReportInfo createFromParcel(Parcel source) {
            return new LineItemReportInfo(source);
        }

        public LineItemReportInfo[] newArray(int size) {
            return new LineItemReportInfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote; a new field has to go in at the same
     * position in both methods.
     */
    public LineItemReportInfo(Parcel in) {
        this.entrance = in.readString();
        this.navi = in.readString();
        this.regionName = in.readString();
        this.regionIndex = in.readInt();
        this.positionIndex = in.readInt();
        this.positionName = in.readString();
        this.gid = in.readLong();
        this.uid = in.readLong();
        this.vid = in.readLong();
        this.livingState = in.readInt();
        this.traceId = in.readString();
        this.label = in.readString();
        this.reason = in.readString();
        this.themeType = in.readInt();
        this.type = in.readString();
        this.contentDetailId = in.readString();
        this.newTagId = in.readString();
        this.sourceType = in.readInt();
        this.realtimeRcmd = in.readByte() != 0;
    }

    /**
     * Mutable builder with public fields, so values that have no setter (gid, label, reason,
     * themeType, livingState, type, the ids, sourceType, realtimeRcmd) are assigned directly.
     */
    public static class Builder {
        public String entrance = "";
        public String navi = "";
        public String regionName = "";
        /**
         * Indexes and ids default to -1 as the unset marker; buildReportJson shifts regionIndex up
         * by one, so an unset region reports 0.
         */
        public int regionIndex = -1;
        public int positionIndex = -1;
        /**
         * Null by default, so buildReportJson reports positionIndex unless a name is set.
         */
        public String positionName;
        public long gid = -1;
        public long uid = -1;
        public long vid = -1;
        public String traceId = "";
        public String label = "";
        public int themeType = -1;
        public String reason = "";
        public int livingState = -1;

        public String type = "";
        public String contentDetailId;
        public String newTagId;
        /**
         * Unlike the other ints, sourceType defaults to 0; realtimeRcmd defaults to false.
         */
        public int sourceType;
        public boolean realtimeRcmd;

        /**
         * 建立ItemReportInfo
         *
         * @return 返回新建ItemReportInfo
         */
        public LineItemReportInfo build() {
            // Each call makes a new item from the current values, so one builder can produce
            // several items.
            return new LineItemReportInfo(this);
        }

        public String getNavi() {
            return navi;
        }

        public String getEntrance() {
            return entrance;
        }

        public long getGid() {
            return gid;
        }

        public String getLabel() {
            return label;
        }

        public int getPositionIndex() {
            return positionIndex;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getRegionIndex() {
            return regionIndex;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getTraceId() {
            return traceId;
        }

        public long getUid() {
            return uid;
        }

        public long getVid() {
            return vid;
        }

        public int getLivingState() {
            return livingState;
        }

        /**
         * Setters return this for chaining, e.g. new
         * Builder().setEntrance("首页").setNavi("推荐").build().
         */
        public Builder setNavi(String navi) {
            this.navi = navi;
            return this;
        }

        public Builder setEntrance(String entrance) {
            this.entrance = entrance;
            return this;
        }

        public Builder setPositionIndex(int index) {
            this.positionIndex = index;
            return this;
        }

        public Builder setPositionName(String positionName) {
            this.positionName = positionName;
            return this;
        }

        public Builder setRegionIndex(int index) {
            this.regionIndex = index;
            return this;
        }

        public Builder setRegionName(String regionName) {
            this.regionName = regionName;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder setVid(long vid) {
            this.vid = vid;
            return this;
        }
    }
}
