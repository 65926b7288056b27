/*
 * Carries a record of five longs, three ints, two strings and an Integer list through the JCE
 * tagged format, under tags 0 to 10 in field order. writeTo and readFrom must agree on every tag,
 * and the Parcelable methods only wrap that encoding in one byte array, which CREATOR decodes
 * again with readFrom. To decode the list, readFrom uses one static template list that it builds
 * once and then shares across all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * struct MomentLuckyDrawInfo
 */
public class MomentLuckyDrawInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<MomentLuckyDrawInfo> CREATOR = new Parcelable.Creator<MomentLuckyDrawInfo>() {
        @Override
        public MomentLuckyDrawInfo[] newArray(int length) {
            return new MomentLuckyDrawInfo[length];
        }

        @Override
        public MomentLuckyDrawInfo createFromParcel(Parcel in) {
            // Undoes writeToParcel: the byte array is wrapped in a stream and read into a fresh
            // default instance.
            JceInputStream inputStream = new JceInputStream();
            byte[] data = in.createByteArray();
            inputStream.warp(data);
            MomentLuckyDrawInfo obj = new MomentLuckyDrawInfo();
            obj.readFrom(inputStream);
            return obj;
        }
    };

    public long lVId = 0L;
    public long lMomId = 0L;
    public int iType = 0;
    public long lUid = 0L;
    public String sPresentName = "";
    public int iPresentCount = 0;
    /**
     * Starts null, unlike the two strings, so a new instance has no list and writeTo leaves tag 6
     * out until a list is set.
     */
    public ArrayList<Integer> vTasks = null;
    public long lBeginTime = 0L;
    public long lEndTime = 0L;
    public String sDarwContent = "";
    public int iStatus = 0;

    /**
     * Assigns each field its own initializer through its setter, leaving zeros, empty strings and
     * a null list.
     */
    public MomentLuckyDrawInfo() {
        this.setLVId(this.lVId);
        this.setLMomId(this.lMomId);
        this.setIType(this.iType);
        this.setLUid(this.lUid);
        this.setSPresentName(this.sPresentName);
        this.setIPresentCount(this.iPresentCount);
        this.setVTasks(this.vTasks);
        this.setLBeginTime(this.lBeginTime);
        this.setLEndTime(this.lEndTime);
        this.setSDarwContent(this.sDarwContent);
        this.setIStatus(this.iStatus);
    }

    public void setLVId(long lVId) {
        this.lVId = lVId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSPresentName(String sPresentName) {
        this.sPresentName = sPresentName;
    }

    public void setIPresentCount(int iPresentCount) {
        this.iPresentCount = iPresentCount;
    }

    public void setVTasks(ArrayList<Integer> vTasks) {
        this.vTasks = vTasks;
    }

    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public void setSDarwContent(String sDarwContent) {
        this.sDarwContent = sDarwContent;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MomentLuckyDrawInfo other = (MomentLuckyDrawInfo)o;
            // Compares all eleven fields in declaration order and stops at the first that differs,
            // including the list and the two strings.
            return !JceUtil.equals(this.lVId, other.lVId)?false:(!JceUtil.equals(this.lMomId, other.lMomId)?false:(!JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.sPresentName, other.sPresentName)?false:(!JceUtil.equals(this.iPresentCount, other.iPresentCount)?false:(!JceUtil.equals(this.vTasks, other.vTasks)?false:(!JceUtil.equals(this.lBeginTime, other.lBeginTime)?false:(!JceUtil.equals(this.lEndTime, other.lEndTime)?false:(!JceUtil.equals(this.sDarwContent, other.sDarwContent)?false:JceUtil.equals(this.iStatus, other.iStatus))))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Covers the same eleven fields in the same order as equals, so two equal records always
        // produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lVId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sPresentName), JceUtil.hashCode(this.iPresentCount), JceUtil.hashCode(this.vTasks), JceUtil.hashCode(this.lBeginTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sDarwContent), JceUtil.hashCode(this.iStatus)});
    }

    @Override
    public Object clone() {
        // Relies on super.clone; if that throws, the assert fires only when assertions are
        // enabled, and otherwise null is returned.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lVId, 0);
        stream.write(this.lMomId, 1);
        stream.write(this.iType, 2);
        stream.write(this.lUid, 3);
        // Null strings and a null list are skipped, so tags 4, 6 and 9 can each be missing from
        // the output independently, while the numeric tags are always written.
        if(this.sPresentName != null) {
            stream.write(this.sPresentName, 4);
        }

        stream.write(this.iPresentCount, 5);
        if(this.vTasks != null) {
            stream.write(this.vTasks, 6);
        }

        stream.write(this.lBeginTime, 7);
        stream.write(this.lEndTime, 8);
        if(this.sDarwContent != null) {
            stream.write(this.sDarwContent, 9);
        }

        stream.write(this.iStatus, 10);
    }

    // Template telling the stream the element type of the task list
    static ArrayList<Integer> defaultTasks;

    @Override
    public void readFrom(JceInputStream stream) {
        // Follows the same tag order as writeTo; numeric reads fall back to the current field
        // value when their tag is absent.
        this.setLVId(stream.read(this.lVId, 0, false));
        this.setLMomId(stream.read(this.lMomId, 1, false));
        this.setIType(stream.read(this.iType, 2, false));
        this.setLUid(stream.read(this.lUid, 3, false));
        this.setSPresentName(stream.readString(4, false));
        this.setIPresentCount(stream.read(this.iPresentCount, 5, false));
        // Built on the first call only and then reused; its single element 0 is an Integer that
        // tells the stream what type the elements are, not data for this record.
        if(defaultTasks == null) {
            defaultTasks = new ArrayList<>();
            Integer element = 0;
            defaultTasks.add(element);
        }

        // The stream returns an Object, so the raw ArrayList cast is needed before the setter.
        this.setVTasks((ArrayList)stream.read(defaultTasks, 6, false));
        this.setLBeginTime(stream.read(this.lBeginTime, 7, false));
        this.setLEndTime(stream.read(this.lEndTime, 8, false));
        this.setSDarwContent(stream.readString(9, false));
        this.setIStatus(stream.read(this.iStatus, 10, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lVId, "lVId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.iType, "iType");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sPresentName, "sPresentName");
        displayer.display(this.iPresentCount, "iPresentCount");
        displayer.display(this.vTasks, "vTasks");
        displayer.display(this.lBeginTime, "lBeginTime");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.sDarwContent, "sDarwContent");
        displayer.display(this.iStatus, "iStatus");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo, so anything writeTo skips is also missing from the parcel.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }
}
