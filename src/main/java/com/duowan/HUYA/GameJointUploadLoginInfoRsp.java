/*
 * Holds a response with a single result code and converts it to and from the JCE tagged binary
 * format under tag 0. Android parceling reuses that encoding: writeToParcel writes the writeTo
 * output as one byte array, and CREATOR decodes it with readFrom into a fresh instance.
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

public class GameJointUploadLoginInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameJointUploadLoginInfoRsp> CREATOR = new Parcelable.Creator<GameJointUploadLoginInfoRsp>() {
        @Override
        public GameJointUploadLoginInfoRsp[] newArray(int size) {
            return new GameJointUploadLoginInfoRsp[size];
        }

        @Override
        public GameJointUploadLoginInfoRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GameJointUploadLoginInfoRsp _t = new GameJointUploadLoginInfoRsp();
            _t.readFrom(_is);
            return _t;
        }
    };
    public int iCode = 0;


    /**
     * Sets iCode to its own initializer value, so a new response starts at 0.
     */
    public GameJointUploadLoginInfoRsp() {
        setICode(this.iCode);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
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
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GameJointUploadLoginInfoRsp.class != o.getClass()) return false;
        GameJointUploadLoginInfoRsp t = (GameJointUploadLoginInfoRsp) o;
        return (JceUtil.equals(iCode, t.iCode));
    }

    @Override
    public int hashCode() {
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(iCode);
        // With one entry, Arrays.hashCode yields 31 times its start value of 1 plus the entry, so
        // the result is 31 plus the JceUtil hash of iCode.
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
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode is a primitive, so tag 0 is always written, even when its value is 0.
        _os.write(iCode, 0);
    }

}
