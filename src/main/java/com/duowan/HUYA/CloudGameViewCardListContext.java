/*
 * Wraps a single string-to-string map of context values for a game view card list and moves it
 * through JCE tagged binary form under tag 0. readFrom lazily builds a shared template map, then
 * asks the stream for tag 0 with it; writeTo writes the map only when it is non-null.
 * writeToParcel and CREATOR carry the same JCE bytes inside an Android Parcel, so the Parcel holds
 * exactly what writeTo produced.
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
import java.util.HashMap;
import java.util.Map;

public class CloudGameViewCardListContext extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default; a null map produces no tag 0 at all in the encoded bytes.
     */
    public Map<String, String> mpContext = null;

    public CloudGameViewCardListContext() {
        // The field already holds null, so this call leaves the state unchanged.
        setContext(mpContext);
    }

    public void setContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone is swallowed here and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.mpContext, "mpContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclass instances never compare equal to this class.
        if (null != o && CloudGameViewCardListContext.class == o.getClass()) {
            CloudGameViewCardListContext other = (CloudGameViewCardListContext) o;
            return JceUtil.equals(this.mpContext, other.mpContext);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A one-element array hashes to 31 plus the map's hash, for example 31 when the map hash
        // is 0; it uses the same field as equals.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.mpContext)
                });
    }

    public void readFrom(JceInputStream _is) {
        // The template map is shared by all instances and filled only once; its single entry
        // exists so the stream can see the key and value types, not to supply data.
        if (null == CloudGameViewCardListContext.defaultContext) {
            CloudGameViewCardListContext.defaultContext = new HashMap<String, String>();
            CloudGameViewCardListContext.defaultContext.put("", "");
        }
        // The map returned by the stream replaces the field outright rather than being merged into
        // an existing one.
        this.setContext((Map<String, String>) _is.read(CloudGameViewCardListContext.defaultContext, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.mpContext) {
            _os.write(this.mpContext, 0);
        }
    }

    /**
     * Static template used only by readFrom; it holds no per-object context.
     */
    public static Map<String, String> defaultContext;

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
        CloudGameViewCardListContext.this.writeTo(jceOutputStream);

        // 3. 从JceOutputStream中将序列化后的字节数组取出，并写入到Parcel中
        byte[] bs = jceOutputStream.toByteArray();
        // The full JCE encoding is stored as one byte array, read back by createByteArray in
        // createFromParcel.
        parcel.writeByteArray(bs);
    }

    public static final Parcelable.Creator<CloudGameViewCardListContext> CREATOR = new Parcelable.Creator<CloudGameViewCardListContext>() {
        @Override
        // 反序列化，将Parcel的字节数据流反序列化成相应的对象，并赋值给对象的类成员变量
        public CloudGameViewCardListContext createFromParcel(Parcel parcel) {
            // 1. 从Parcel中直接读取出相应的字节数组；
            byte[] data = parcel.createByteArray();

            // 2. 创建1个JceInputStream对象：该对象是专门用来存储序列化数据的；
            JceInputStream jceInputStream = new JceInputStream();
            // 3. 通过warp()将反序列化出来的字节数据流转换到JceInputStream对象里：
            jceInputStream.warp(data);

            // 4. 创建反序列化的对象；
            CloudGameViewCardListContext cloudGameViewCardListContext = new CloudGameViewCardListContext();
            // 5. 通过JceInputStream将字节流里的数据反序列化出来，并存到新创建的对象中对应的字段中
            cloudGameViewCardListContext.readFrom(jceInputStream);
            // A map absent from the bytes is left to whatever the stream returned for tag 0.
            return cloudGameViewCardListContext;
        }

        @Override
        public CloudGameViewCardListContext[] newArray(int size) {
            return new CloudGameViewCardListContext[size];
        }
    };

}
