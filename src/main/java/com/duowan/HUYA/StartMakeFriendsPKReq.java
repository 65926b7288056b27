/*
 * Carries a UserId, a long and an int, and encodes them as JCE fields tagged 0 to 2. readFrom
 * decodes the same tags, using a lazily built, shared UserId sample to tell the stream which
 * struct type tag 0 holds. Parcel support stores the JCE bytes as a byte array, and CREATOR
 * rebuilds the object from them through readFrom. equals and hashCode cover all three fields.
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

public class StartMakeFriendsPKReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Stays null until set; writeTo then omits tag 0.
     */
    public UserId tId = null;
    public long lPid = 0L;
    public int iDuration = 0;

    /**
     * The setters write back the initializer values, so a new request has no tId and zeros in both
     * numbers.
     */
    public StartMakeFriendsPKReq()
    {
        setTId(this.tId);
        setPid(this.lPid);
        setDuration(this.iDuration);
    }

    public void setTId(UserId tId) {this.tId = tId;}
    public void setPid(long lPid) {this.lPid = lPid;}
    public void setDuration(int iDuration) {this.iDuration = iDuration;}

    /**
     * Requires the exact same class and equal tId, lPid and iDuration through JceUtil.equals,
     * matching the three fields hashed in hashCode.
     */
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if (paramObject == null)
            return false;
        if (getClass() != paramObject.getClass())
            return false;
        StartMakeFriendsPKReq localStartMakeFriendsPKReq = (StartMakeFriendsPKReq)paramObject;
        return (JceUtil.equals(this.tId, localStartMakeFriendsPKReq.tId)) && (JceUtil.equals(this.lPid, localStartMakeFriendsPKReq.lPid)) && (JceUtil.equals(this.iDuration, localStartMakeFriendsPKReq.iDuration));
    }

    public int hashCode()
    {
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = JceUtil.hashCode(this.tId);
        arrayOfInt[1] = JceUtil.hashCode(this.lPid);
        arrayOfInt[2] = JceUtil.hashCode(this.iDuration);

        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * The copy is shallow: the original and the clone share the same UserId object.
     */
    public Object clone()
    {
        Object localObject = null;
        try {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }

        return localObject;
    }

    /**
     * Tags must stay in line with readFrom; lPid and iDuration are written even when zero, and tId
     * only when present.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tId != null)
            paramJceOutputStream.write(this.tId, 0);
        paramJceOutputStream.write(this.lPid, 1);
        paramJceOutputStream.write(this.iDuration, 2);
    }
    // sample instance telling the stream which struct type to decode
    static UserId defaultTId;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The sample UserId is created on the first decode and shared by every later readFrom
        // call, and it is never handed out as a field value by this code.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        setTId((UserId)paramJceInputStream.read(defaultTId, 0, false));
        // The current field values serve as the defaults passed to read for the optional numeric
        // tags 1 and 2.
        setPid(paramJceInputStream.read(this.lPid, 1, false));
        setDuration(paramJceInputStream.read(this.iDuration, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.iDuration, "iDuration");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The object travels as its JCE byte array; paramInt is not used.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartMakeFriendsPKReq> CREATOR = new Parcelable.Creator()
    {
        // Decodes the byte array written by writeToParcel into a new instance, so both ends depend
        // on the same tag layout.
        public StartMakeFriendsPKReq readStartMakeFriendsPKReq(Parcel paramParcel) {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            StartMakeFriendsPKReq localStartMakeFriendsPKReq = new StartMakeFriendsPKReq();
            localStartMakeFriendsPKReq.readFrom(localJceInputStream);

            return localStartMakeFriendsPKReq;
        }

        public StartMakeFriendsPKReq[] newStartMakeFriendsPKReqArray(int paramInt) { return new StartMakeFriendsPKReq[paramInt]; }

        public StartMakeFriendsPKReq createFromParcel(Parcel paramParcel) {
            return readStartMakeFriendsPKReq(paramParcel);
        }
        public StartMakeFriendsPKReq[] newArray(int paramInt) {
            return newStartMakeFriendsPKReqArray(paramInt);
        }
    };
}
