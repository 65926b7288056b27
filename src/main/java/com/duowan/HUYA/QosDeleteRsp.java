/*
 * Holds a reply with a result code, request and session identifier strings and a message. It
 * converts them to and from the JCE tagged binary format under tags 0 to 3, and writeTo and
 * readFrom share that numbering. Android parcelling wraps the same encoding: writeToParcel stores
 * it as one byte array, and CREATOR decodes it through readFrom.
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

public class QosDeleteRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public String sRequestId = "";
    public String sSessionId = "";
    public String sMsg = "";
    public static final Creator<QosDeleteRsp> CREATOR = new Creator<QosDeleteRsp>() {
        @Override
        public QosDeleteRsp createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(res);
            QosDeleteRsp rsp = new QosDeleteRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public QosDeleteRsp[] newArray(int size) {
            return new QosDeleteRsp[size];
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

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public QosDeleteRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setSMsg(this.sMsg);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iRet is always written, but each string is written only when non-null, so a peer sees a
        // null string as a missing tag.
        _os.write(this.iRet, 0);
        if (this.sRequestId != null) {
            _os.write(this.sRequestId, 1);
        }
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 2);
        }
        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current iRet as the default keeps it unchanged when tag 0 is absent.
        setIRet(_is.read(this.iRet, 0, false));
        setSRequestId(_is.readString(1, false));
        setSSessionId(_is.readString(2, false));
        setSMsg(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.iRet, "iRet");
        ds.display(this.sRequestId, "sRequestId");
        ds.display(this.sSessionId, "sSessionId");
        ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (o == null || QosDeleteRsp.class != o.getClass()) {
            return false;
        }
        QosDeleteRsp r = (QosDeleteRsp) o;
        return JceUtil.equals(this.iRet, r.iRet) && JceUtil.equals(this.sRequestId, r.sRequestId) && JceUtil.equals(this.sSessionId, r.sSessionId) && JceUtil.equals(this.sMsg, r.sMsg);
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal objects hash alike.
        return (Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.sMsg)}) * 1);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Getters exist only for iRet and sMsg; the identifier strings are accessed as public fields.
     */
    public int getIRet() {
        return this.iRet;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; only the JCE bytes go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
