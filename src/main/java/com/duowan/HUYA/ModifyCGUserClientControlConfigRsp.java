/*
 * Holds the result code of a control-config change as a one-field JCE struct with the code at tag
 * 0. Android Parcel support carries those JCE bytes as a single byte array, which writeToParcel
 * produces and CREATOR decodes through readFrom.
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
 * 响应
 */
@SuppressWarnings("serial")
public class ModifyCGUserClientControlConfigRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    
    /**
     * 返回码
     */
    public int iCode = 0;

    /**
     * iCode starts at 0 through its initializer, and the setter keeps that value.
     */
    public ModifyCGUserClientControlConfigRsp() {
        setICode(this.iCode);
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
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, then compares the single code with JceUtil.equals.
        if (null != o && o.getClass() == ModifyCGUserClientControlConfigRsp.class)
        {
            boolean ret = true;
            ModifyCGUserClientControlConfigRsp t = (ModifyCGUserClientControlConfigRsp) o;
            ret = ret && JceUtil.equals(this.iCode, t.iCode);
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
            JceUtil.hashCode(this.iCode) 
        };
        // Arrays.hashCode of a one-element array gives 31 + JceUtil.hashCode(iCode).
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is passed as the fallback for tag 0; on an instance built by CREATOR
        // that fallback is 0.
        setICode(_is.read(iCode, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An int can never be null, so tag 0 is always written, unlike the guarded string fields
        // in the sibling structs.
        _os.write(this.iCode, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModifyCGUserClientControlConfigRsp> CREATOR = new Creator<ModifyCGUserClientControlConfigRsp>()
    {
        @Override
        public ModifyCGUserClientControlConfigRsp createFromParcel(Parcel source)
        {
            // This single byte-array payload must match what writeToParcel wrote, or readFrom
            // decodes the wrong fields.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            ModifyCGUserClientControlConfigRsp jceStruct = new ModifyCGUserClientControlConfigRsp();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public ModifyCGUserClientControlConfigRsp[] newArray(int size)
        {
            return new ModifyCGUserClientControlConfigRsp[size];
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
