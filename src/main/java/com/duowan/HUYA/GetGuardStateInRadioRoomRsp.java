/*
 * Holds a reply made of a message string and an int type, and encodes it as JCE tags 0 and 1. The
 * same bytes carry it through an Android Parcel: writeToParcel stores writeTo's output as a byte
 * array, and CREATOR turns that array back into an object via readFrom. equals and hashCode both
 * use the two fields, and clone is shallow.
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

public class GetGuardStateInRadioRoomRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetGuardStateInRadioRoomRsp> CREATOR = new Parcelable.Creator<GetGuardStateInRadioRoomRsp>() {
        // Reads back only the byte-array form that writeToParcel produces and decodes it with
        // readFrom.
        public GetGuardStateInRadioRoomRsp createFromParcel(Parcel _os) {
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetGuardStateInRadioRoomRsp res = new GetGuardStateInRadioRoomRsp();
            res.readFrom(_is);
            return res;
        }

        public GetGuardStateInRadioRoomRsp[] newArray(int len) {
            return new GetGuardStateInRadioRoomRsp[len];
        }
    };
    /**
     * 返回信息
     */
    public String sMessage = "";
    public int iType = 0;

    public GetGuardStateInRadioRoomRsp() {
        setSMessage(this.sMessage);
        setIType(this.iType);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuardStateInRadioRoomRsp other = (GetGuardStateInRadioRoomRsp) o;
        if (!JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.iType, other.iType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int[] iArr = new int[2];
        // Mixes the string and int hashes in field order, matching the fields that equals
        // compares.
        iArr[0] = JceUtil.hashCode(this.sMessage);
        iArr[1] = JceUtil.hashCode(this.iType);
        return Arrays.hashCode(iArr);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null sMessage is skipped, leaving tag 0 out of the output; iType at tag 1 is always
        // written, including when it is 0.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iType, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as a string and tag 1 as an int, in the same tags writeTo uses; both are
        // optional.
        setSMessage(_is.readString(0, false));
        setIType(_is.read(this.iType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iType, "iType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the full JCE encoding in one byte array so createFromParcel can rebuild it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
