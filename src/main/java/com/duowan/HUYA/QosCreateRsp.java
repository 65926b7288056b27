/*
 * Holds a reply with a result code, two identifier strings, a duration and a message, and converts
 * it to and from the JCE tagged binary format under tags 0 to 4. writeTo and readFrom must use the
 * same tag for each field. For Android parcelling, writeToParcel stores the JCE encoding as one
 * byte array, and CREATOR rebuilds an instance from it through readFrom.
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

public class QosCreateRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public String sRequestId = "";
    public String sSessionId = "";
    public int iDuration = 0;
    public String sMsg = "";
    public static final Creator<QosCreateRsp> CREATOR = new Creator<QosCreateRsp>() {
        @Override
        public QosCreateRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel by unwrapping the single byte array and decoding it with
            // readFrom.
            byte[] res = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(res);
            QosCreateRsp rsp = new QosCreateRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public QosCreateRsp[] newArray(int size) {
            return new QosCreateRsp[size];
        }
    };

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public QosCreateRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setIDuration(this.iDuration);
        setSMsg(this.sMsg);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int fields at tags 0 and 3 are always written, while the string fields are written
        // only when non-null.
        _os.write(this.iRet, 0);
        if (this.sRequestId != null) {
            _os.write(this.sRequestId, 1);
        }
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 2);
        }
        _os.write(this.iDuration, 3);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the default for the optional int tags 0 and 3, so a
        // missing tag leaves that field unchanged. The strings are read as optional too.
        setIRet(_is.read(this.iRet, 0, false));
        setSRequestId(_is.readString(1, false));
        setSSessionId(_is.readString(2, false));
        setIDuration(_is.read(this.iDuration, 3, false));
        setSMsg(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.iRet, "iRet");
        ds.display(this.sRequestId, "sRequestId");
        ds.display(this.sSessionId, "sSessionId");
        ds.display(this.iDuration, "iDuration");
        ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (o == null || QosCreateRsp.class != o.getClass()) {
            return false;
        }
        QosCreateRsp r = (QosCreateRsp) o;
        return JceUtil.equals(this.iRet, r.iRet) && JceUtil.equals(this.sRequestId, r.sRequestId) && JceUtil.equals(this.sSessionId, r.sSessionId) && JceUtil.equals(this.iDuration, r.iDuration) && JceUtil.equals(this.sMsg, r.sMsg);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping equal objects at equal hashes.
        return (Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sMsg)}) * 1);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Yields null instead of an exception when cloning is refused.
            return null;
        }
    }

    /**
     * Only iRet, iDuration and sMsg have getters; the two identifier strings are read directly as
     * public fields.
     */
    public int getIRet() {
        return this.iRet;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
