/*
 * Wraps a list of GameNoticeInfo as a single field under tag 0, so a whole batch of notices can be
 * encoded, compared, printed or carried in a Parcel as one value. The Parcel path uses the same
 * byte-array wrapping as GameNoticeInfo: writeToParcel stores the output of writeTo, and CREATOR
 * decodes it into a new instance through readFrom.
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

public class GameNoticeInfoList extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Null until set or decoded.
     */
    public ArrayList<GameNoticeInfo> vGameNoticeInfo = null;

    public void setGameNoticeInfo(ArrayList<GameNoticeInfo> paramArrayList) {
        this.vGameNoticeInfo = paramArrayList;
    }

    /**
     * Requires the exact same class; equality then rests entirely on comparing the one list field.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        GameNoticeInfoList localGameNoticeInfoList = (GameNoticeInfoList) paramObject;
        return JceUtil.equals(this.vGameNoticeInfo, localGameNoticeInfoList.vGameNoticeInfo);
    }

    /**
     * With a single element, Arrays.hashCode yields 31 + h, where h is the list's JceUtil hash;
     * for example, h = 5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameNoticeInfo)});
    }

    /**
     * Shallow copy: the clone holds the same list object as the original, so adding or removing
     * notices through one shows in the other.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }

    /**
     * A null list writes nothing, which leaves the encoded struct with no fields at all.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.vGameNoticeInfo != null)
            paramJceOutputStream.write(this.vGameNoticeInfo, 0);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The prototype holds one GameNoticeInfo only to tell the stream the element type of the
        // tag 0 list. It is created the first time readFrom runs and is shared afterwards.
        if (defaultNoticeInfoList == null) {
            defaultNoticeInfoList = new ArrayList();
            GameNoticeInfo localGameNoticeInfo = new GameNoticeInfo();
            defaultNoticeInfoList.add(localGameNoticeInfo);
        }
        setGameNoticeInfo((ArrayList) paramJceInputStream.read(defaultNoticeInfoList, 0, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        new JceDisplayer(paramStringBuilder, paramInt).display(this.vGameNoticeInfo, "vGameNoticeInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags and stores the encoding as one byte array, read back by createByteArray in
     * CREATOR.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        byte[] arrayOfByte = localJceOutputStream.toByteArray();
        paramParcel.writeByteArray(arrayOfByte);
    }

    /**
     * Passes the null initial list to the setter, so a new instance starts with no list.
     */
    public GameNoticeInfoList() {
        setGameNoticeInfo(this.vGameNoticeInfo);
    }

    static ArrayList<GameNoticeInfo> defaultNoticeInfoList;
    public static final Parcelable.Creator<GameNoticeInfoList> CREATOR = new Parcelable.Creator<GameNoticeInfoList>() {
        public GameNoticeInfoList createFromParcel(Parcel paramAnonymousParcel) {
            return deserialize(paramAnonymousParcel);
        }

        // Fields absent from the bytes keep the constructor defaults in the returned instance.
        public GameNoticeInfoList deserialize(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            GameNoticeInfoList localGameNoticeInfoList = new GameNoticeInfoList();
            localGameNoticeInfoList.readFrom(localJceInputStream);
            return localGameNoticeInfoList;
        }

        public GameNoticeInfoList[] newArray(int paramAnonymousInt) {
            return allocateArray(paramAnonymousInt);
        }

        public GameNoticeInfoList[] allocateArray(int paramAnonymousInt) {
            return new GameNoticeInfoList[paramAnonymousInt];
        }
    };
}
