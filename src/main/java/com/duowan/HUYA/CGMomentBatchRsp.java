/*
 * Response holding a list of CGMomentInfo records under JCE tag 0. writeTo writes the list only
 * when it is non-null, and readFrom reads it as optional. The read uses a shared one-element list
 * whose element tells the decoder which struct type to build for each entry. The Android Parcel
 * form stores the same JCE bytes as one array.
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
 * 批量获取电波
 */
public class CGMomentBatchRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decoding template shared by all instances and filled lazily on the first readFrom.
     */
    public static java.util.ArrayList<CGMomentInfo> defaultMoment;

    // 电波列表
    public java.util.ArrayList<CGMomentInfo> vMoment = null;

    /**
     * vMoment starts null.
     */
    public CGMomentBatchRsp()
    {
        this.setVMoment(vMoment);
    }

    /**
     * Shallow copy: the clone shares the vMoment list and its CGMomentInfo elements.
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

    public void setVMoment(java.util.ArrayList<CGMomentInfo> l)
    {
        this.vMoment = l;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.vMoment, "vMoment");
    }

    /**
     * Requires an exact class match and JceUtil equality of the lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomentBatchRsp.class == converter){
                CGMomentBatchRsp typePair = (CGMomentBatchRsp)o;
                return (
                        JceUtil.equals(this.vMoment, typePair.vMoment)
                );
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.vMoment)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The template must hold one CGMomentInfo so the list read has an element type; it is
        // built only once.
        if (defaultMoment == null){
            defaultMoment = new java.util.ArrayList<CGMomentInfo>();
            CGMomentInfo tmpCGMomentInfo = new CGMomentInfo();
            defaultMoment.add(tmpCGMomentInfo);
        }
        // Tag 0 is optional, so a response without moments still decodes.
        this.setVMoment((java.util.ArrayList<CGMomentInfo>) jceInputStream.read(defaultMoment, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is omitted from the encoding.
        if (null != this.vMoment) {
            jceOutputStream.write(this.vMoment, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomentBatchRsp> CREATOR= new Parcelable.Creator<CGMomentBatchRsp>() {
        // Inverse of writeToParcel: it wraps the stored bytes and decodes them into a fresh
        // response.
        public CGMomentBatchRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomentBatchRsp result = new CGMomentBatchRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomentBatchRsp[] newArray(int i) {
            return new CGMomentBatchRsp[i];
        }
    };
}
