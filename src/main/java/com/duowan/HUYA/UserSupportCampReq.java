/*
 * Carries five numeric request fields and converts them to and from the JCE tagged binary format.
 * writeTo and readFrom bind each field to a fixed tag from 0 to 4. The Parcelable path reuses them
 * by packing the JCE bytes into one parcel byte array. equals, hashCode, display and both stream
 * methods all walk the same five fields, so a new field must be added to each of them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 打call选手
 */
public class UserSupportCampReq extends JceStruct implements
        android.os.Parcelable, java.lang.Cloneable {
    public int iType = 0;

    public int iActId = 0;

    public int iSubId = 0;

    public long lPid = 0L;

    public long lUid = 0L;

    public UserSupportCampReq() {
        setIType(iType);
        setIActId(iActId);
        setISubId(iSubId);
        setLPid(lPid);
        setLUid(lUid);
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIActId(int iActId) {
        this.iActId = iActId;
    }

    public void setISubId(int iSubId) {
        this.iSubId = iSubId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * The exact class check means a subclass instance never equals this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSupportCampReq other = (UserSupportCampReq) o;
        return JceUtil.equals(this.iType, other.iType)
                && JceUtil.equals(this.iActId, other.iActId)
                && JceUtil.equals(this.iSubId, other.iSubId)
                && JceUtil.equals(this.lPid, other.lPid)
                && JceUtil.equals(this.lUid, other.lUid);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal requests hash equally.
        return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.iSubId),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid) });
    }

    /**
     * All fields are primitives, so the copy from Object.clone shares no state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public static final android.os.Parcelable.Creator<UserSupportCampReq> CREATOR = new android.os.Parcelable.Creator() {
        public UserSupportCampReq createFromParcel(android.os.Parcel src) {
            // Reverses writeToParcel: one byte array of JCE data is wrapped and decoded into a
            // fresh instance.
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            UserSupportCampReq vRet = new UserSupportCampReq();
            vRet.readFrom(jis);
            return vRet;
        }

        public UserSupportCampReq[] newArray(int size) {
            return new UserSupportCampReq[size];
        }
    };

    @Override
    public void writeTo(JceOutputStream jos) {
        // The tags are each field's wire identity and must match readFrom and the peer;
        // renumbering them breaks decoding.
        jos.write(this.iType, 0);
        jos.write(this.iActId, 1);
        jos.write(this.iSubId, 2);
        jos.write(this.lPid, 3);
        jos.write(this.lUid, 4);
    }

    public void readFrom(JceInputStream jis) {
        // The false flag marks each tag optional, so a tag missing from the stream leaves that
        // field at its current value, which is zero for a new instance.
        setIType(jis.read(this.iType, 0, false));
        setIActId(jis.read(this.iActId, 1, false));
        setISubId(jis.read(this.iSubId, 2, false));
        setLPid(jis.read(this.lPid, 3, false));
        setLUid(jis.read(this.lUid, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.iActId, "iActId");
        _os.display(this.iSubId, "iSubId");
        _os.display(this.lPid, "lPid");
        _os.display(this.lUid, "lUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Encodes to JCE first, then stores the bytes as one array for createFromParcel to read
        // back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
