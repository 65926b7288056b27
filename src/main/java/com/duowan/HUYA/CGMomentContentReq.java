/*
 * Requests one moment's details, pairing a UserId with a moment ID string under JCE tags 0 and 1.
 * Both fields are objects, so writeTo skips whichever one is null, and readFrom reads each as
 * optional. A shared UserId instance serves as the template for tag 0. writeToParcel and CREATOR
 * move the request through an Android Parcel by storing and decoding those JCE bytes.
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

/**
 * 电波详情拉取
 */
public class CGMomentContentReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared across instances and created on the first readFrom.
     */
    public static com.duowan.HUYA.UserId defaultTId;

    // 用户ID
    public com.duowan.HUYA.UserId tId = null;

    // 电波ID
    public String sMomentId = "";

    /**
     * tId starts null and sMomentId starts empty.
     */
    public CGMomentContentReq()
    {
        this.setTId(tId);
        this.setSMomentId(sMomentId);
    }

    /**
     * Shallow copy: tId is shared with the original, and the string is immutable.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void setTId(UserId t)
    {
        this.tId = t;
    }

    public void setSMomentId(String s)
    {
        this.sMomentId = s;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
    }

    /**
     * Requires an exact class match; tId and sMomentId are both compared with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomentContentReq.class == converter){
                CGMomentContentReq typePair = (CGMomentContentReq)o;
                return (
                        JceUtil.equals(this.tId, typePair.tId) &&
                                JceUtil.equals(this.sMomentId, typePair.sMomentId)
                );
            }
        }
        return false;
    }

    /**
     * Hashes tId and sMomentId, matching equals.
     */
    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sMomentId)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // One-time lazy creation of the struct template.
        if (defaultTId == null){
            defaultTId = new UserId();
        }
        this.setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // Tags must match writeTo: 0 for the user and 1 for the moment ID.
        this.setSMomentId(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        // An empty string is still written; only null skips tag 1.
        if (null != this.sMomentId) {
            jceOutputStream.write(this.sMomentId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the JCE bytes go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomentContentReq> CREATOR= new Parcelable.Creator<CGMomentContentReq>() {
        // Decodes a request from the bytes written by writeToParcel.
        public CGMomentContentReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomentContentReq result = new CGMomentContentReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomentContentReq[] newArray(int i) {
            return new CGMomentContentReq[i];
        }
    };
}
