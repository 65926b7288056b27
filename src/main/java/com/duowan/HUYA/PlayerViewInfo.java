/*
 * Pairs a numeric pid with a name string as a JCE struct on tags 0 and 1, and makes it Parcelable
 * by storing its JCE encoding as one byte array. writeToParcel encodes through writeTo. CREATOR
 * decodes by wrapping the bytes and running readFrom on a fresh instance, so the parcel form holds
 * exactly what the JCE form holds. equals and hashCode both cover the pid and the name.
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

public class PlayerViewInfo
        extends JceStruct
        implements Parcelable, Cloneable {
    public long lPid = 0L;
    /**
     * setSName stores null as given, and writeTo handles that case by leaving out tag 1.
     */
    public String sName = "";

    public PlayerViewInfo() {
        setLPid(this.lPid);
        setSName(this.sName);
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setSName(String paramString) {
        this.sName = paramString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PlayerViewInfo localPlayerViewInfo = (PlayerViewInfo) obj;
        if ((!JceUtil.equals(this.lPid, localPlayerViewInfo.lPid)) ||
                (!JceUtil.equals(this.sName, localPlayerViewInfo.sName))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With element hashes h0 and h1, Arrays.hashCode returns 961 + 31*h0 + h1.
        Object[] arrayOfObject = new Object[2];
        int i = JceUtil.hashCode(this.lPid);
        arrayOfObject[0] = i;
        i = JceUtil.hashCode(this.sName);
        arrayOfObject[1] = i;
        return Arrays.hashCode(arrayOfObject);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPid, 0);
        // A null name writes no tag 1, so the encoding then holds only the pid.
        if (this.sName != null) {
            paramJceOutputStream.write(this.sName, 1);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        setLPid(paramJceInputStream.read(this.lPid, 0, false));
        // Unlike the pid read, no current value is passed as a fallback, so the name comes only
        // from what readString returns for tag 1.
        setSName(paramJceInputStream.readString(1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.sName, "sName");
    }

    /**
     * The flags argument is ignored, and only the JCE bytes go into the parcel, so fromParcel must
     * read exactly one byte array back from the same position.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayerViewInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return fromParcel(paramAnonymousParcel);
        }

        public Object[] newArray(int paramAnonymousInt) {
            return newArrayOf(paramAnonymousInt);
        }

        public PlayerViewInfo fromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            PlayerViewInfo localPlayerViewInfo = new PlayerViewInfo();
            localPlayerViewInfo.readFrom(localJceInputStream);
            return localPlayerViewInfo;
        }

        public PlayerViewInfo[] newArrayOf(int paramAnonymousInt) {
            return new PlayerViewInfo[paramAnonymousInt];
        }
    };
}
