/*
 * Holds a response with a result code and a message, and converts it to and from the JCE tagged
 * binary format, with iCode under tag 0 and sMsg under tag 1. Parceling goes through the same
 * path: writeToParcel encodes with writeTo into one byte array, and CREATOR unwraps that array and
 * fills a new instance with readFrom. readFrom and writeTo must therefore keep matching tags.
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

public class FreezeCloudGameUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FreezeCloudGameUserProfileRsp> CREATOR = new Parcelable.Creator<FreezeCloudGameUserProfileRsp>() {
        @Override
        public FreezeCloudGameUserProfileRsp[] newArray(int size) {
            return new FreezeCloudGameUserProfileRsp[size];
        }

        @Override
        public FreezeCloudGameUserProfileRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            FreezeCloudGameUserProfileRsp _t = new FreezeCloudGameUserProfileRsp();
            _t.readFrom(_is);
            return _t;
        }
    };
    public int iCode = 0;

    public String sMsg = "";


    /**
     * Re-sets both fields to their initializer values, leaving iCode 0 and sMsg empty.
     */
    public FreezeCloudGameUserProfileRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * Yields null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iCode, "iCode");
        _os.display(sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (FreezeCloudGameUserProfileRsp.class != o.getClass()) return false;
        FreezeCloudGameUserProfileRsp t = (FreezeCloudGameUserProfileRsp) o;
        return (JceUtil.equals(iCode, t.iCode))
                && (JceUtil.equals(sMsg, t.sMsg));
    }

    @Override
    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(iCode);
        result[1] = JceUtil.hashCode(sMsg);
        // Arrays.hashCode starts at 1 and folds in each entry as 31 times the running value plus
        // the entry. The result is therefore 961 plus 31 times the iCode hash plus the sMsg hash,
        // wrapping on int overflow.
        return Arrays.hashCode(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // A null sMsg is skipped, so the encoded form then holds only tag 0.
        if (sMsg != null) {
            _os.write(sMsg, 1);
        }
    }

}
