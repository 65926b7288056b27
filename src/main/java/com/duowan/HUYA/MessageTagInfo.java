/*
 * Pairs an int iAppId with a string sTag as a tagged JCE struct that can also be passed through an
 * Android Parcel. writeTo and readFrom map iAppId to tag 0 and sTag to tag 1. Parceling reuses
 * that encoding as a single byte array, so the Parcel path and the JCE path always carry the same
 * content.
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

public class MessageTagInfo extends JceStruct implements Parcelable, Cloneable {


    /**
     * Field initializers have already run, so these setters only reassign 0 and the empty string.
     */
    public MessageTagInfo() {
        setIAppId(this.iAppId);
        setSTag(this.sTag);
    }

    public int iAppId = 0;

    public void setIAppId(int var) {
        this.iAppId = var;
    }

    public String sTag = "";

    public void setSTag(String var) {
        this.sTag = var;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        MessageTagInfo t = (MessageTagInfo) obj;
        return
                JceUtil.equals(this.iAppId, t.iAppId)
                        && JceUtil.equals(this.sTag, t.sTag)
        ;
    }

    /**
     * Arrays.hashCode combines the two field hashes a and b as 31*(31+a)+b; with a=1 and b=2 that
     * gives 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iAppId),
                JceUtil.hashCode(this.sTag)
        });
    }

    /**
     * A shallow copy: the clone shares the sTag reference, and Strings cannot change in place. If
     * super.clone throws, null is returned.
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


    /**
     * A null sTag is skipped rather than written, so tag 1 is then absent from the output; iAppId
     * at tag 0 is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAppId, 0);
        if (null != this.sTag) {
            _os.write(this.sTag, 1);
        }
    }


    /**
     * iAppId keeps its current value when tag 0 is missing. sTag always takes whatever readString
     * returns for tag 1, replacing the "" default.
     */
    public void readFrom(JceInputStream _is) {
        setIAppId(_is.read(this.iAppId, 0, false));
        setSTag(_is.readString(1, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAppId, "iAppId");
        _ds.display(this.sTag, "sTag");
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
        byte[] jceBytes = jos.toByteArray();
        // Written as one byte array so that parseFromParcel can read it back with createByteArray
        // in the same order.
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<MessageTagInfo> CREATOR = new Creator() {
        @Override
        public MessageTagInfo createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MessageTagInfo[] newArray(int size) {
            return createArray(size);
        }

        // Builds a default instance, unwraps the parcel's byte array into a JceInputStream, and
        // lets readFrom overlay the tags found there.
        public MessageTagInfo parseFromParcel(Parcel source) {
            MessageTagInfo result = new MessageTagInfo();
            //反序列化获得数据
            byte[] jceBytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jceBytes);
            result.readFrom(jis);

            return result;
        }

        public MessageTagInfo[] createArray(int size) {
            return new MessageTagInfo[size];
        }
    };


}
