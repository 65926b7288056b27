/*
 * Holds six response values (two longs, three ints and a message string) and converts them to and
 * from the tagged JCE binary form. writeTo emits each field under fixed tags 0 to 5, and readFrom
 * reads the same tags back through the setters, so the two must stay in step. The Parcelable path
 * wraps that same encoding in a byte array so the object can cross an Android Parcel. equals,
 * hashCode and display all walk the fields in the same tag order.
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

public class GetWatchTogetherVipRoomPrivilegeRsp extends JceStruct implements Parcelable, Cloneable {
    public int iPrivilege = 0;
    public long lRemainWatchTime = 0;
    public long lVipTime = 0;
    public int iVideoType = 0;
    public int iVipType = 0;
    public String sMessage = "";

    /**
     * Re-applies each field's initializer value through its setter, so a new object starts with
     * zeros and an empty message.
     */
    public GetWatchTogetherVipRoomPrivilegeRsp() {
        this.setIPrivilege(this.iPrivilege);
        this.setLRemainWatchTime(this.lRemainWatchTime);
        this.setLVipTime(this.lVipTime);
        this.setIVideoType(this.iVideoType);
        this.setIVipType(this.iVipType);
        this.setSMessage(this.sMessage);
    }

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public void setLRemainWatchTime(long lRemainWatchTime) {
        this.lRemainWatchTime = lRemainWatchTime;
    }

    public void setLVipTime(long lVipTime) {
        this.lVipTime = lVipTime;
    }

    public void setIVideoType(int iVideoType) {
        this.iVideoType = iVideoType;
    }

    public void setIVipType(int iVipType) {
        this.iVipType = iVipType;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GetWatchTogetherVipRoomPrivilegeRsp rhs = (GetWatchTogetherVipRoomPrivilegeRsp) myObj;
        return JceUtil.equals(this.iPrivilege, rhs.iPrivilege) && JceUtil.equals(this.lRemainWatchTime, rhs.lRemainWatchTime) && JceUtil.equals(this.lVipTime, rhs.lVipTime) && JceUtil.equals(this.iVideoType, rhs.iVideoType) && JceUtil.equals(this.iVipType, rhs.iVipType) && JceUtil.equals(this.sMessage, rhs.sMessage);
    }

    /**
     * Arrays.hashCode folds the per-field hashes in order, so field order matters: if every entry
     * were 0, the result would be 31 to the sixth power, 887503681.
     */
    public int hashCode() {
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.iPrivilege);
        result[1] = JceUtil.hashCode(this.lRemainWatchTime);
        result[2] = JceUtil.hashCode(this.lVipTime);
        result[3] = JceUtil.hashCode(this.iVideoType);
        result[4] = JceUtil.hashCode(this.iVipType);
        result[5] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow copy, and the catch cannot run because the class
            // implements Cloneable. The copy shares the message string, which is harmless since
            // String is immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPrivilege, 0);
        _os.write(this.lRemainWatchTime, 1);
        _os.write(this.lVipTime, 2);
        _os.write(this.iVideoType, 3);
        _os.write(this.iVipType, 4);
        // A null message is left out of the stream entirely, so a reader sees tag 5 as absent.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 5);
        }

    }

    /**
     * Each read passes the current field value as the fallback and false to mark the tag as not
     * required, so a missing numeric tag keeps the value already held. The tags must match those
     * used in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setIPrivilege(_is.read(this.iPrivilege, 0, false));
        this.setLRemainWatchTime(_is.read(this.lRemainWatchTime, 1, false));
        this.setLVipTime(_is.read(this.lVipTime, 2, false));
        this.setIVideoType(_is.read(this.iVideoType, 3, false));
        this.setIVipType(_is.read(this.iVipType, 4, false));
        this.setSMessage(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPrivilege, "iPrivilege");
        _ds.display(this.lRemainWatchTime, "lRemainWatchTime");
        _ds.display(this.lVipTime, "lVipTime");
        _ds.display(this.iVideoType, "iVideoType");
        _ds.display(this.iVipType, "iVipType");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Serialises through writeTo into a fresh JCE buffer and stores it as one byte array; flag is
     * ignored. CREATOR must read exactly this array back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: it wraps the bytes in a
     * JceInputStream, creates a default object and lets readFrom fill in the fields.
     */
    public static final Creator<GetWatchTogetherVipRoomPrivilegeRsp> CREATOR = new Creator() {
        public GetWatchTogetherVipRoomPrivilegeRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetWatchTogetherVipRoomPrivilegeRsp ret = new GetWatchTogetherVipRoomPrivilegeRsp();
            ret.readFrom(_is);
            return ret;
        }

        public GetWatchTogetherVipRoomPrivilegeRsp[] createArray(int size) {
            return new GetWatchTogetherVipRoomPrivilegeRsp[size];
        }

        // These framework entry points delegate to the typed helpers above.
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };
}
