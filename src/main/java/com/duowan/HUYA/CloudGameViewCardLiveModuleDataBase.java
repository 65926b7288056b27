/*
 * Describes a live module on a game view card: a picture URL, a title and a list of live
 * sub-module entries of type CloudGameViewCardLiveSubModuleDataBase. writeTo encodes them under
 * JCE tags 0, 1 and 2, emitting each only when non-null, and readFrom decodes the same tags in the
 * same order. A static one-element list, built lazily on the first read and shared by all
 * instances, serves as the element-type template for tag 2. writeToParcel and CREATOR pass the JCE
 * bytes through an Android Parcel as one byte array.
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

public class CloudGameViewCardLiveModuleDataBase extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as an empty string, so a fresh object does write tag 0; the tag is skipped only after
     * the field is set to null.
     */
    public String sModulePicUrl = "";
    public String sModuleTitle = "";
    /**
     * Null by default, so a fresh object writes no tag 2.
     */
    public ArrayList<CloudGameViewCardLiveSubModuleDataBase> vLiveSubModuleBase = null;

    public CloudGameViewCardLiveModuleDataBase() {
        setModulePicUrl(sModulePicUrl);
        setModuleTitle(sModuleTitle);
        // All three fields already hold these values, so the setter calls leave the state
        // unchanged.
        setLiveSubModuleBase(vLiveSubModuleBase);
    }

    public void setModulePicUrl(String sModulePicUrl) {
        this.sModulePicUrl = sModulePicUrl;
    }

    public void setModuleTitle(String sModuleTitle) {
        this.sModuleTitle = sModuleTitle;
    }

    public void setLiveSubModuleBase(ArrayList<CloudGameViewCardLiveSubModuleDataBase> vLiveSubModuleBase) {
        this.vLiveSubModuleBase = vLiveSubModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone yields null instead of an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.sModulePicUrl, "sModulePicUrl");
        disPlayer.display(this.sModuleTitle, "sModuleTitle");
        disPlayer.display(this.vLiveSubModuleBase, "vLiveSubModuleBase");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so instances of subclasses never compare equal.
        if (null != o && CloudGameViewCardLiveModuleDataBase.class == o.getClass()) {
            CloudGameViewCardLiveModuleDataBase other = (CloudGameViewCardLiveModuleDataBase) o;
            // All three fields take part, the same ones hashCode uses, so equal objects keep equal
            // hash codes.
            return JceUtil.equals(this.sModulePicUrl, other.sModulePicUrl) && JceUtil.equals(this.sModuleTitle, other.sModuleTitle) && JceUtil.equals(this.vLiveSubModuleBase, other.vLiveSubModuleBase);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With all three component hashes at 0, Arrays.hashCode yields 29791, that is 31 cubed.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.sModulePicUrl), JceUtil.hashCode(this.sModuleTitle), JceUtil.hashCode(this.vLiveSubModuleBase)
                });
    }

    public void readFrom(JceInputStream _is) {
        // readString replaces the field directly; unlike the integer reads in sibling structs it
        // passes no fallback value.
        this.setModulePicUrl(_is.readString(0, false));
        this.setModuleTitle(_is.readString(1, false));
        // Built once and shared; the single default sub-module inside exists so the stream can see
        // the list's element type, not as data for any object.
        if (null == CloudGameViewCardLiveModuleDataBase.defaultLiveSubModuleList) {
            CloudGameViewCardLiveModuleDataBase.defaultLiveSubModuleList = new ArrayList<CloudGameViewCardLiveSubModuleDataBase>();
            CloudGameViewCardLiveSubModuleDataBase refaultLiveSubModuleData = new CloudGameViewCardLiveSubModuleDataBase();
            CloudGameViewCardLiveModuleDataBase.defaultLiveSubModuleList.add(refaultLiveSubModuleData);
        }
        // Whatever the stream returns for tag 2 replaces the list outright.
        this.setLiveSubModuleBase((ArrayList<CloudGameViewCardLiveSubModuleDataBase>) _is.read(CloudGameViewCardLiveModuleDataBase.defaultLiveSubModuleList, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Each null check drops its tag, so a null field is sent as a missing tag rather than as
        // an explicit empty value.
        if (null != this.sModulePicUrl) {
            _os.write(this.sModulePicUrl, 0);
        }
        if (null != this.sModuleTitle) {
            _os.write(this.sModuleTitle, 1);
        }
        if (null != this.vLiveSubModuleBase) {
            _os.write(this.vLiveSubModuleBase, 2);
        }
    }

    /**
     * Static list template used only while reading tag 2; it holds no per-object data.
     */
    public static ArrayList<CloudGameViewCardLiveSubModuleDataBase> defaultLiveSubModuleList;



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
        CloudGameViewCardLiveModuleDataBase.this.writeTo(jceOutputStream);

        // 3. 从JceOutputStream中将序列化后的字节数组取出，并写入到Parcel中
        byte[] bs = jceOutputStream.toByteArray();
        // The entire JCE encoding is one byte array, paired with createByteArray in
        // createFromParcel.
        parcel.writeByteArray(bs);
    }

    // 实现 Parcelable.Creator 接口
    public static final Parcelable.Creator<CloudGameViewCardLiveModuleDataBase> CREATOR = new Parcelable.Creator<CloudGameViewCardLiveModuleDataBase>() {
        @Override
        // 反序列化，将Parcel的字节数据流反序列化成相应的对象，并赋值给对象的类成员变量
        public CloudGameViewCardLiveModuleDataBase createFromParcel(Parcel parcel) {
            // 1. 从Parcel中直接读取出相应的字节数组；
            byte[] data = parcel.createByteArray();

            // 2. 创建1个JceInputStream对象：该对象是专门用来存储序列化数据的；
            JceInputStream jceInputStream = new JceInputStream();
            // 3. 通过warp()将反序列化出来的字节数据流转换到JceInputStream对象里：
            jceInputStream.warp(data);

            // 4. 创建反序列化的对象；
            CloudGameViewCardLiveModuleDataBase cloudGameViewCardLiveModuleDataBase = new CloudGameViewCardLiveModuleDataBase();
            // 5. 通过JceInputStream将字节流里的数据反序列化出来，并存到新创建的对象中对应的字段中
            cloudGameViewCardLiveModuleDataBase.readFrom(jceInputStream);
            // Nested sub-module entries are rebuilt by the stream while readFrom decodes tag 2.
            return cloudGameViewCardLiveModuleDataBase;
        }

        @Override
        public CloudGameViewCardLiveModuleDataBase[] newArray(int size) {
            // Parcelable array factory; entries start null.
            return new CloudGameViewCardLiveModuleDataBase[size];
        }
    };
}
