/*
 * Holds the reply to a nickname change, a result code at tag 0 and a message string at tag 1.
 * writeTo JCE-encodes the fields and readFrom decodes them in that order. Parcel transport wraps
 * the same encoding in one byte array, which writeToParcel writes and CREATOR reads back into a
 * fresh instance.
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
 * 修改用户昵称响应
 */
@SuppressWarnings("serial")
public class ModifyCloudGameUserNickRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    
    /**
     * ret code
     */
    public int iCode = 0;

    
    /**
     * msg
     */
    public String sMsg = "";

    /**
     * Starts with code 0 and an empty message, which are the values a decode begins from.
     */
    public ModifyCloudGameUserNickRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }
    
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o= super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _out = new JceDisplayer(sb, l);
        _out.display(this.iCode, "iCode");
        _out.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, then compares the code and the message field by field with
        // JceUtil.equals.
        if (null != o && o.getClass() == ModifyCloudGameUserNickRsp.class)
        {
            boolean ret = true;
            ModifyCloudGameUserNickRsp t = (ModifyCloudGameUserNickRsp) o;
            ret = ret && JceUtil.equals(this.iCode, t.iCode);
            ret = ret && JceUtil.equals(this.sMsg, t.sMsg);
            return ret;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[] 
        { 
            JceUtil.hashCode(this.iCode), 
            JceUtil.hashCode(this.sMsg) 
        };
        // Combines the code and message hashes as 31*(31+h0)+h1.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is passed as the fallback for tag 0, and the message is read as a
        // string from tag 1.
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is always written; the message is written only when it is non-null.
        _os.write(this.iCode, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModifyCloudGameUserNickRsp> CREATOR = new Creator<ModifyCloudGameUserNickRsp>()
    {
        @Override
        public ModifyCloudGameUserNickRsp createFromParcel(Parcel source)
        {
            // Rebuilds a response from the byte array written by writeToParcel, through readFrom.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            ModifyCloudGameUserNickRsp jceStruct = new ModifyCloudGameUserNickRsp();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public ModifyCloudGameUserNickRsp[] newArray(int size)
        {
            return new ModifyCloudGameUserNickRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
