/*
 * Carries one nested live-module object for a game view card and encodes it with JCE under tag 0.
 * readFrom relies on a lazily created static CloudGameViewCardLiveModuleDataBase template to tell
 * the stream which struct to build, and writeTo skips the tag while the field is null. The
 * Parcelable methods wrap exactly those JCE bytes, so a round trip runs writeTo, toByteArray and
 * writeByteArray on one side, then createByteArray, warp and readFrom on the other.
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

public class CloudGameViewCardLiveModuleData extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared decoding template, created on the first readFrom and reused afterwards; it is not the
     * value of any instance.
     */
    public static CloudGameViewCardLiveModuleDataBase defaultLiveModuleBase;

    /**
     * Null by default, in which case no tag 0 is written.
     */
    public CloudGameViewCardLiveModuleDataBase tLiveModuleBase = null;

    public CloudGameViewCardLiveModuleData() {
        // Field already null, so the setter call changes nothing.
        setLiveModuleBase(tLiveModuleBase);
    }

    public void setLiveModuleBase(CloudGameViewCardLiveModuleDataBase tLiveModuleBase) {
        this.tLiveModuleBase = tLiveModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.tLiveModuleBase, "tLiveModuleBase");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check: subclasses never compare equal.
        if (null != o && CloudGameViewCardLiveModuleData.class == o.getClass()) {
            CloudGameViewCardLiveModuleData other = (CloudGameViewCardLiveModuleData) o;
            return JceUtil.equals(this.tLiveModuleBase, other.tLiveModuleBase);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hash is 31 plus the nested object's hash, matching the single field equals compares.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.tLiveModuleBase)
                });
    }

    public void readFrom(JceInputStream _is) {
        if (null == CloudGameViewCardLiveModuleData.defaultLiveModuleBase) {
            CloudGameViewCardLiveModuleData.defaultLiveModuleBase = new CloudGameViewCardLiveModuleDataBase();

        }
        // The setter runs whether or not tag 0 was present, so the field always takes whatever the
        // stream returns.
        this.setLiveModuleBase((CloudGameViewCardLiveModuleDataBase) _is.read(CloudGameViewCardLiveModuleData.defaultLiveModuleBase, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tLiveModuleBase) {
            // The nested struct's own writeTo decides its inner layout; this level only assigns it
            // tag 0.
            _os.write(this.tLiveModuleBase, 0);
        }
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
        CloudGameViewCardLiveModuleData.this.writeTo(jceOutputStream);

        // 3. 从JceOutputStream中将序列化后的字节数组取出，并写入到Parcel中
        byte[] bs = jceOutputStream.toByteArray();
        // One byte array holds the whole encoding; createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(bs);
    }

    public static final Parcelable.Creator<CloudGameViewCardLiveModuleData> CREATOR = new Parcelable.Creator<CloudGameViewCardLiveModuleData>() {
        @Override
        // 反序列化，将Parcel的字节数据流反序列化成相应的对象，并赋值给对象的类成员变量
        public CloudGameViewCardLiveModuleData createFromParcel(Parcel parcel) {
            // 1. 从Parcel中直接读取出相应的字节数组；
            byte[] data = parcel.createByteArray();

            // 2. 创建1个JceInputStream对象：该对象是专门用来存储序列化数据的；
            JceInputStream jceInputStream = new JceInputStream();
            // 3. 通过warp()将反序列化出来的字节数据流转换到JceInputStream对象里：
            jceInputStream.warp(data);

            // 4. 创建反序列化的对象；
            CloudGameViewCardLiveModuleData cloudGameViewCardLiveModuleData = new CloudGameViewCardLiveModuleData();
            // 5. 通过JceInputStream将字节流里的数据反序列化出来，并存到新创建的对象中对应的字段中
            cloudGameViewCardLiveModuleData.readFrom(jceInputStream);
            // The returned object holds only what the JCE bytes carried for tag 0.
            return cloudGameViewCardLiveModuleData;
        }

        @Override
        public CloudGameViewCardLiveModuleData[] newArray(int size) {
            // Parcelable array factory; all entries start null.
            return new CloudGameViewCardLiveModuleData[size];
        }
    };
}
