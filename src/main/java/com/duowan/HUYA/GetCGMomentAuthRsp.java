/*
 * Holds an authorization response with an int code at JCE tag 0 and a message string at tag 1.
 * readFrom and writeTo use the same tag numbers. Parcel transport nests those JCE bytes in one
 * byte array, and CREATOR rebuilds the response from it through readFrom.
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

public class GetCGMomentAuthRsp extends JceStruct implements Cloneable, Parcelable {
    public int iAuthCode = 0;

    public String sMsg = "";

    /**
     * A new response starts with iAuthCode 0 and an empty sMsg, which are the same values a decode
     * uses as fallbacks for iAuthCode.
     */
    public GetCGMomentAuthRsp() {
        setIAuthCode(this.iAuthCode);
        setSMsg(this.sMsg);
    }

    public void setIAuthCode(int iAuthCode) {
        this.iAuthCode = iAuthCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAuthCode, "iAuthCode");
        _ds.display(sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentAuthRsp.class != o.getClass()) {
            return false;
        }

        // Compares the code and the message as a pair. hashCode combines the same two fields, so
        // equal responses hash alike.
        GetCGMomentAuthRsp t = (GetCGMomentAuthRsp) o;
        return (JceUtil.equals(iAuthCode, t.iAuthCode))
                && (JceUtil.equals(sMsg, t.sMsg));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(iAuthCode),
                JceUtil.hashCode(sMsg)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream _is) {
        // The current iAuthCode goes to the stream together with tag 0. On an instance fresh from
        // CREATOR that value is 0.
        setIAuthCode(_is.read(iAuthCode, 0, false));

        // Unlike iAuthCode, the string read passes no current value, so whatever readString
        // returns for a missing tag replaces the empty default.
        setSMsg(_is.readString(1, false));

    }

    /**
     * iAuthCode is always written because it is primitive. sMsg is written only when it is
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iAuthCode, 0);

        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public final static Creator<GetCGMomentAuthRsp> CREATOR = new Creator<GetCGMomentAuthRsp>() {
        @Override
        public GetCGMomentAuthRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentAuthRsp structTemp = new GetCGMomentAuthRsp();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentAuthRsp[] newArray(int size) {
            return new GetCGMomentAuthRsp[size];
        }
    };
}
