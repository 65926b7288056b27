/*
 * Holds the reply fields type, activity id, sub id and a long lXid, and encodes them in the JCE
 * tagged format under tags 0 to 3. The Parcelable creator and writeToParcel wrap that same
 * encoding in a parcel byte array, so the parcel form and the stream form stay identical.
 * Field-wise equals and hashCode let replies compare by value.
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
public class UserSupportCampRsp extends JceStruct implements
        android.os.Parcelable, java.lang.Cloneable {
    public int iType = 0;

    public int iActId = 0;

    public int iSubId = 0;

    public long lXid = 0L;

    /**
     * The setters store the initial zeros; real values arrive later through readFrom.
     */
    public UserSupportCampRsp() {
        setIType(iType);
        setIActId(iActId);
        setISubId(iSubId);
        setLXid(lXid);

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

    public void setLXid(long lXid) {
        this.lXid = lXid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSupportCampRsp other = (UserSupportCampRsp) o;
        // Two replies are equal only when all four fields match and both are exactly this class.
        return JceUtil.equals(this.iType, other.iType)
                && JceUtil.equals(this.iActId, other.iActId)
                && JceUtil.equals(this.iSubId, other.iSubId)
                && JceUtil.equals(this.lXid, other.lXid);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping hashes consistent for hash-based
        // collections.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.iSubId),
                JceUtil.hashCode(this.lXid)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public static final android.os.Parcelable.Creator<UserSupportCampRsp> CREATOR = new android.os.Parcelable.Creator() {
        public UserSupportCampRsp createFromParcel(android.os.Parcel src) {
            // createByteArray expects the array written by writeToParcel; decoding then follows
            // readFrom's tags.
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            UserSupportCampRsp vRet = new UserSupportCampRsp();
            vRet.readFrom(jis);
            return vRet;
        }

        public UserSupportCampRsp[] newArray(int size) {
            return new UserSupportCampRsp[size];
        }
    };

    @Override
    public void writeTo(JceOutputStream jos) {
        // Tag order 0 to 3 matches readFrom; lXid uses tag 3, where the request places lPid.
        jos.write(this.iType, 0);
        jos.write(this.iActId, 1);
        jos.write(this.iSubId, 2);
        jos.write(this.lXid, 3);

    }

    public void readFrom(JceInputStream jis) {
        // Each read passes the current field as the default with required false, so a short
        // message from the peer still decodes and leaves missing fields at zero.
        setIType(jis.read(this.iType, 0, false));
        setIActId(jis.read(this.iActId, 1, false));
        setISubId(jis.read(this.iSubId, 2, false));
        setLXid(jis.read(this.lXid, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.iActId, "iActId");
        _os.display(this.iSubId, "iSubId");
        _os.display(this.lXid, "lXid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new output stream is made on each call, so bytes from earlier parcels never mix into
        // this one.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
