/*
 * Carries an integer result code and a message string as a JCE struct under tags 0 and 1, and
 * moves it across Android Parcels by wrapping those JCE bytes. writeTo and readFrom define the
 * wire layout, and writeToParcel and CREATOR.createFromParcel reuse them, so a tag change must be
 * made in both methods. equals and hashCode compare the same two fields.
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

public class CGAdminHotMomentRsp extends JceStruct implements Cloneable,Parcelable {

    public int iCode = 0;
    public String sMsg = "";

    /**
     * Sets iCode to 0 and passes sMsg its own initial empty string, so a new instance simply
     * matches the field initialisers.
     */
    public CGAdminHotMomentRsp() {        setICode(0);        setSMsg(sMsg);    }


    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException the exception is swallowed and this
        // method returns null.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(iCode, "iCode");
        _disp.display(sMsg, "sMsg");
    }    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o){
            return false;
        }

        Class _c = o.getClass();
        // Requires the exact class, so a subclass instance never compares equal, even with
        // matching fields.
        if(CGAdminHotMomentRsp.class == _c) {
            CGAdminHotMomentRsp targetObj = (CGAdminHotMomentRsp)o;

            if(!JceUtil.equals(iCode, targetObj.iCode)) {
                return false;
            }
            if(!JceUtil.equals(sMsg, targetObj.sMsg)) {
                return false;
            }
            return true;
        }
        
        return false;
    }
    @Override
    public int hashCode() {
        int [] _hashCode = new int[2];
        _hashCode[0] = JceUtil.hashCode(iCode);
        _hashCode[1] = JceUtil.hashCode(sMsg);
        return Arrays.hashCode(_hashCode);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is handed over as the default, so when the optional tag 0 is absent
        // the value set by the constructor stays in place.
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // A null sMsg writes no tag 1 at all, rather than an empty string.
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }public static final Parcelable.Creator<CGAdminHotMomentRsp> CREATOR = new Parcelable.Creator<CGAdminHotMomentRsp>() {
        @Override
        public CGAdminHotMomentRsp createFromParcel(Parcel source) {
            // The Parcel holds the single byte array written by writeToParcel; decoding it through
            // a fresh instance's readFrom mirrors that write step for step.
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            CGAdminHotMomentRsp _jce = new CGAdminHotMomentRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CGAdminHotMomentRsp[] newArray(int size) {
            return new CGAdminHotMomentRsp[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] _buf = _out.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
