/*
 * Holds one tag entry for a game view card: a nested game module object and two integer labels,
 * carried in JCE tagged binary form. writeTo emits the fields under tags 0, 1 and 2, and readFrom
 * reads the same tags back, so the two must stay in step with each other and with any peer using
 * this layout. The Parcelable methods wrap those same JCE bytes in a single byte array, so sending
 * the object through an Android Parcel reuses the JCE encoding instead of a separate
 * field-by-field format.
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

public class CloudGameViewCardGameTagModuleData extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template instance, created lazily on the first readFrom and reused by every later
     * read; it tells the stream which struct type to decode for tag 0 and is not the value stored
     * on any object.
     */
    public static CloudGameViewCardGameModuleDataBase defaultGameModuleBase;

    /**
     * Null until set or read; while it is null, writeTo leaves tag 0 out of the encoded bytes
     * entirely.
     */
    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;
    public int iLabelId = 0;
    public int iLabelType = 0;

    public CloudGameViewCardGameTagModuleData() {
        // The field initializers already hold these values, so these setter calls leave the state
        // unchanged.
        setGameModuleBase(tGameModuleBase);
        setLabelId(iLabelId);
        setLabelType(iLabelType);
    }

    public void setLabelId(int iLabelId) {
        this.iLabelId = iLabelId;
    }

    public void setLabelType(int iLabelType) {
        this.iLabelType = iLabelType;
    }

    public void setGameModuleBase(CloudGameViewCardGameModuleDataBase tGameModuleBase) {
        this.tGameModuleBase = tGameModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses the clone, the exception is swallowed and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.tGameModuleBase, "tGameModuleBase");
        disPlayer.display(this.iLabelId, "iLabelId");
        disPlayer.display(this.iLabelType, "iLabelType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (null != o && CloudGameViewCardGameTagModuleData.class == o.getClass()) {
            CloudGameViewCardGameTagModuleData other = (CloudGameViewCardGameTagModuleData) o;
            return JceUtil.equals(this.tGameModuleBase, other.tGameModuleBase) && JceUtil.equals(this.iLabelId, other.iLabelId) && JceUtil.equals(this.iLabelType, other.iLabelType);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike; if all three
        // component hashes are 0, Arrays.hashCode gives ((31+0)*31+0)*31+0 = 29791.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.tGameModuleBase), JceUtil.hashCode(this.iLabelId), JceUtil.hashCode(this.iLabelType)
                });
    }

    public void readFrom(JceInputStream _is) {
        if (null == CloudGameViewCardGameTagModuleData.defaultGameModuleBase) {
            CloudGameViewCardGameTagModuleData.defaultGameModuleBase = new CloudGameViewCardGameModuleDataBase();

        }
        this.setGameModuleBase((CloudGameViewCardGameModuleDataBase) _is.read(CloudGameViewCardGameTagModuleData.defaultGameModuleBase, 0, false));
        // The current field value is the fallback for a missing optional tag; on a fresh instance
        // it is 0, so a stream without tag 1 leaves iLabelId at 0.
        this.setLabelId(_is.read(this.iLabelId, 1, false));
        this.setLabelType(_is.read(this.iLabelType, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tGameModuleBase) {
            // These tag numbers must match readFrom; writing iLabelId under another tag would make
            // readers fall back to the default instead.
            _os.write(this.tGameModuleBase, 0);
        }
        _os.write(this.iLabelId, 1);
        _os.write(this.iLabelType, 2);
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
        CloudGameViewCardGameTagModuleData.this.writeTo(jceOutputStream);

        // 3. 从JceOutputStream中将序列化后的字节数组取出，并写入到Parcel中
        byte[] bs = jceOutputStream.toByteArray();
        // The whole JCE encoding goes in as one byte array, which createFromParcel must read back
        // with createByteArray in the same position.
        parcel.writeByteArray(bs);
    }

    public static final Parcelable.Creator<CloudGameViewCardGameTagModuleData> CREATOR = new Parcelable.Creator<CloudGameViewCardGameTagModuleData>() {
        @Override
        // 反序列化，将Parcel的字节数据流反序列化成相应的对象，并赋值给对象的类成员变量
        public CloudGameViewCardGameTagModuleData createFromParcel(Parcel parcel) {
            // 1. 从Parcel中直接读取出相应的字节数组；
            byte[] data = parcel.createByteArray();

            // 2. 创建1个JceInputStream对象：该对象是专门用来存储序列化数据的；
            JceInputStream jceInputStream = new JceInputStream();
            // 3. 通过warp()将反序列化出来的字节数据流转换到JceInputStream对象里：
            jceInputStream.warp(data);

            // 4. 创建反序列化的对象；
            CloudGameViewCardGameTagModuleData cloudGameViewCardGameTagModuleData = new CloudGameViewCardGameTagModuleData();
            // 5. 通过JceInputStream将字节流里的数据反序列化出来，并存到新创建的对象中对应的字段中
            cloudGameViewCardGameTagModuleData.readFrom(jceInputStream);
            // Integer fields absent from the bytes keep the constructor defaults that were in
            // place before readFrom ran.
            return cloudGameViewCardGameTagModuleData;
        }

        @Override
        public CloudGameViewCardGameTagModuleData[] newArray(int size) {
            // Required by Parcelable for typed array creation; every entry of the new array starts
            // as null.
            return new CloudGameViewCardGameTagModuleData[size];
        }
    };
}
