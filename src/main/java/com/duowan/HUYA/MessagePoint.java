/*
 * Carries two long values, lPointTime and lNum, as a tagged JCE struct that can also be passed
 * through an Android Parcel. writeTo and readFrom map the fields to tags 0 and 1. writeToParcel
 * and CREATOR wrap that same encoding as a single byte array, so a tag change must be made in both
 * the write and read paths.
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

public class MessagePoint extends JceStruct implements Parcelable, Cloneable {


    /**
     * Field initializers run before this body, so each setter reassigns the value the field
     * already holds, leaving both longs at 0.
     */
    public MessagePoint() {
        setLPointTime(this.lPointTime);
        setLNum(this.lNum);
    }

    public long lPointTime = 0L;

    public void setLPointTime(long var) {
        this.lPointTime = var;
    }

    public long lNum = 0L;

    public void setLNum(long var) {
        this.lNum = var;
    }

    /**
     * getClass is compared rather than instanceof, so a subclass instance is never equal to a
     * plain MessagePoint even with the same values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        MessagePoint t = (MessagePoint) obj;
        return
                JceUtil.equals(this.lPointTime, t.lPointTime)
                        && JceUtil.equals(this.lNum, t.lNum)
        ;
    }

    /**
     * Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b, so a=1 and b=2 give 994,
     * and swapping the order would change the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPointTime),
                JceUtil.hashCode(this.lNum)
        });
    }

    /**
     * The copy comes from super.clone and holds the same primitive values; if that call throws,
     * the catch returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPointTime, 0);
        _os.write(this.lNum, 1);
    }


    /**
     * Each read passes the current field value as the default with required false, so a tag
     * missing from the stream leaves that field as it was, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setLPointTime(_is.read(this.lPointTime, 0, false));
        setLNum(_is.read(this.lNum, 1, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPointTime, "lPointTime");
        _ds.display(this.lNum, "lNum");
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //保存序列化结果
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The flags argument is not used; the whole struct goes into the parcel as one
        // length-prefixed byte array, which createByteArray in parseFromParcel reads back.
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<MessagePoint> CREATOR = new Creator() {
        @Override
        public MessagePoint createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MessagePoint[] newArray(int size) {
            return createArray(size);
        }

        // Starts from a default instance and then overlays whatever tags the decoded bytes
        // contain.
        public MessagePoint parseFromParcel(Parcel source) {
            MessagePoint result = new MessagePoint();
            //反序列化获得数据
            byte[] jceBytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jceBytes);
            result.readFrom(jis);

            return result;
        }

        public MessagePoint[] createArray(int size) {
            return new MessagePoint[size];
        }
    };


}
