/*
 * Holds a reply made of a message string, a meeting status object and a room background detail,
 * exchanged as Jce tags 0 to 2. Every field is an object and optional. writeTo omits any field
 * that is null, and readFrom reads each one with required set to false. Parcelling wraps the same
 * Jce bytes in one byte array, and CREATOR decodes them back through readFrom, so the two formats
 * cannot drift apart.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMeetingStatByUidRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 0.
     */
    public String sMessage = "";

    public LiveMeetingSyncNotice tStat = null;


    public RoomBackgroundDetail tDetail = null;

    public GetMeetingStatByUidRsp() {
        setSMessage(this.sMessage);
        setTStat(this.tStat);
        setTDetail(this.tDetail);
    }

    public void setSMessage(String value) {
        this.sMessage = value;
    }

    public void setTStat(LiveMeetingSyncNotice value) {
        this.tStat = value;
    }

    public void setTDetail(RoomBackgroundDetail value) {
        this.tDetail = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMeetingStatByUidRsp getMeetingStatByUidRsp = (GetMeetingStatByUidRsp) o;
        return JceUtil.equals(this.sMessage, getMeetingStatByUidRsp.sMessage) && JceUtil.equals(this.tStat, getMeetingStatByUidRsp.tStat) && JceUtil.equals(this.tDetail, getMeetingStatByUidRsp.tDetail);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the same order that equals checks them, so equal replies
        // get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.tDetail)});
    }

    /**
     * Returns the copy built by super.clone; this method copies neither tStat nor tDetail
     * separately.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.tStat != null) {
            jceOutputStream.write(this.tStat, 1);
        }
        if (this.tDetail != null) {
            jceOutputStream.write(this.tDetail, 2);
        }
    }

    /**
     * defautlit and defauldit are lazily built prototypes shared by all instances; they only tell
     * the stream which struct type tags 1 and 2 carry.
     */
    static LiveMeetingSyncNotice defautlit;

    static RoomBackgroundDetail defauldit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sMessage is read as a plain string, so tag 0 needs no prototype.
        setSMessage(jceInputStream.readString(0, false));
        if (defautlit == null) {
            defautlit = new LiveMeetingSyncNotice();
        }
        this.tStat = (LiveMeetingSyncNotice) jceInputStream.read(defautlit, 1, false);
        setTStat(this.tStat);
        if (defauldit == null) {
            defauldit = new RoomBackgroundDetail();
        }
        this.tDetail = (RoomBackgroundDetail) jceInputStream.read(defauldit, 2, false);
        setTDetail(this.tDetail);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tStat, "tStat");
        jceDisplayer.display(this.tDetail, "tDetail");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes with writeTo first, so the parcel only ever sees the resulting bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Parcelable.Creator<GetMeetingStatByUidRsp> CREATOR = new Parcelable.Creator<GetMeetingStatByUidRsp>() {
        @Override public GetMeetingStatByUidRsp[] newArray(int size) {
            return allocArray(size);
        }


        @Override public GetMeetingStatByUidRsp createFromParcel(Parcel source) {
            return parseParcel(source);
        }


        // Decodes the byte array written by writeToParcel into a new instance via readFrom.
        public GetMeetingStatByUidRsp parseParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMeetingStatByUidRsp typeDef = new GetMeetingStatByUidRsp();
            typeDef.readFrom(jceInputStream);
            return typeDef;
        }


        public GetMeetingStatByUidRsp[] allocArray(int size) {
            return new GetMeetingStatByUidRsp[size];
        }

    };


}
