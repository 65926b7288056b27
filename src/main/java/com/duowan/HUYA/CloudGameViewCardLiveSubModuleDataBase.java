/*
 * Represents one live entry inside a live module: cover URL, title, a long lPid, an int room id, a
 * nickname and an attendee count. writeTo emits them under JCE tags 0 to 5 in field order, writing
 * strings only when non-null and numbers always, and readFrom reads the same six tags. Numeric
 * reads pass the current field value as the fallback, so absent numeric tags keep what the
 * constructor set. The Parcelable methods move these JCE bytes through an Android Parcel as a
 * single byte array.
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

public class CloudGameViewCardLiveSubModuleDataBase extends JceStruct implements Cloneable, Parcelable {

    /**
     * String fields start empty rather than null, so a fresh object writes all six tags.
     */
    public String sCoverUrl = "";
    public String sTitle = "";
    /**
     * A long, so readFrom's call with this.lPid as fallback picks the long overload of read and
     * writeTo the long overload of write.
     */
    public long lPid = 0L;
    public int iRoomId = 0;
    public String sNick = "";
    public int iAttendeeCount = 0;

    public CloudGameViewCardLiveSubModuleDataBase() {
        // Every field already holds its initializer value, so these setter calls change nothing.
        setCoverUrl(sCoverUrl);
        setTitle(sTitle);
        setPid(lPid);
        setRoomId(iRoomId);
        setNick(sNick);
        setAttendeeCount(iAttendeeCount);
    }

    public void setAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public void setRoomId(int iRoomId) {
        this.iRoomId = iRoomId;
    }

    public void setPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses the clone, null is returned and the exception is dropped.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.sCoverUrl, "sCoverUrl");
        disPlayer.display(this.sTitle, "sTitle");
        disPlayer.display(this.lPid, "lPid");
        disPlayer.display(this.iRoomId, "iRoomId");
        disPlayer.display(this.sNick, "sNick");
        disPlayer.display(this.iAttendeeCount, "iAttendeeCount");
    }

    public void setNick(String sNick) {
        this.sNick = sNick;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison; subclass instances are never equal to this class.
        if (null != o && CloudGameViewCardLiveSubModuleDataBase.class == o.getClass()) {
            CloudGameViewCardLiveSubModuleDataBase other = (CloudGameViewCardLiveSubModuleDataBase) o;
            // The same six fields that hashCode hashes, keeping equal objects at equal hash codes.
            return JceUtil.equals(this.sCoverUrl, other.sCoverUrl) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iRoomId, other.iRoomId) && JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount);
        } else {
            return false;
        }
    }

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int hashCode() {
        // Six component hashes are folded by Arrays.hashCode; with all six at 0 the result is 31
        // to the sixth power, 887503681.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iAttendeeCount)
                });
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 5 read here must stay paired with the tags writeTo uses for the same fields.
        this.setCoverUrl(_is.readString(0, false));
        this.setTitle(_is.readString(1, false));
        // Passing this.lPid as fallback means a fresh instance reading a stream without tag 2
        // keeps lPid at 0L.
        this.setPid(_is.read(this.lPid, 2, false));
        this.setRoomId(_is.read(this.iRoomId, 3, false));
        this.setNick(_is.readString(4, false));
        // Same fallback rule: a stream without tag 5 leaves iAttendeeCount at 0.
        this.setAttendeeCount(_is.read(this.iAttendeeCount, 5, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.sCoverUrl) {
            _os.write(this.sCoverUrl, 0);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        // Numeric fields are always written, even when 0, unlike the null-checked strings.
        _os.write(this.lPid, 2);
        _os.write(this.iRoomId, 3);
        // A null nickname leaves tag 4 out of the encoding.
        if (null != this.sNick) {
            _os.write(this.sNick, 4);
        }
        _os.write(this.iAttendeeCount, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    // 序列化
    public void writeToParcel(Parcel parcel, int flags) {
        // 1. 创建1个JceOutputStream对象：用于接下来的序列化内容
        JceOutputStream jceOutputStream = new JceOutputStream();

        //2. 将当前对象的类成员变量写入到JceOutputStream中
        CloudGameViewCardLiveSubModuleDataBase.this.writeTo(jceOutputStream);

        // 3. 从JceOutputStream中将序列化后的字节数组取出，并写入到Parcel中
        byte[] bs = jceOutputStream.toByteArray();
        // The whole encoding is one byte array, paired with createByteArray in createFromParcel.
        parcel.writeByteArray(bs);
    }

    public static final Parcelable.Creator<CloudGameViewCardLiveSubModuleDataBase> CREATOR = new Parcelable.Creator<CloudGameViewCardLiveSubModuleDataBase>() {
        @Override
        // 反序列化，将Parcel的字节数据流反序列化成相应的对象，并赋值给对象的类成员变量
        public CloudGameViewCardLiveSubModuleDataBase createFromParcel(Parcel parcel) {
            // 1. 从Parcel中直接读取出相应的字节数组；
            byte[] data = parcel.createByteArray();

            // 2. 创建1个JceInputStream对象：该对象是专门用来存储序列化数据的；
            JceInputStream jceInputStream = new JceInputStream();
            // 3. 通过warp()将反序列化出来的字节数据流转换到JceInputStream对象里：
            jceInputStream.warp(data);

            // 4. 创建反序列化的对象；
            CloudGameViewCardLiveSubModuleDataBase cloudGameViewCardLiveSubModuleDataBase = new CloudGameViewCardLiveSubModuleDataBase();
            // 5. 通过JceInputStream将字节流里的数据反序列化出来，并存到新创建的对象中对应的字段中
            cloudGameViewCardLiveSubModuleDataBase.readFrom(jceInputStream);
            // Numeric fields missing from the bytes keep the constructor's zero values.
            return cloudGameViewCardLiveSubModuleDataBase;
        }

        @Override
        public CloudGameViewCardLiveSubModuleDataBase[] newArray(int size) {
            // Parcelable array factory; entries start null.
            return new CloudGameViewCardLiveSubModuleDataBase[size];
        }
    };
}
