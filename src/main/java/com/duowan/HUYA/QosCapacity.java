/*
 * Holds a single string, sCTCCToken, and encodes it as optional JCE tag 0. The Parcelable support
 * carries that same JCE encoding as one byte array, written by writeToParcel and decoded by
 * CREATOR through readFrom.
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

public class QosCapacity extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<QosCapacity> CREATOR = new Parcelable.Creator<QosCapacity>() {
        // Decodes a parcel by unwrapping its byte array and running readFrom on a fresh instance.
        public QosCapacity createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            QosCapacity _o = new QosCapacity();
            _o.readFrom(_is);
            return _o;
        }

        public QosCapacity[] newArray(int _size) {
            return new QosCapacity[_size];
        }
    };
    public String sCTCCToken = "";

    /**
     * Starts the token as the empty string, passed through its setter.
     */
    public QosCapacity() {
        setSCTCCToken(this.sCTCCToken);
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException corrupt) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sCTCCToken, "sCTCCToken");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QosCapacity.class != obj.getClass()) {
            return false;
        }
        // Needs the exact class and an equal token under JceUtil.equals; hashCode uses the same
        // single field, so equal objects hash alike.
        return JceUtil.equals(this.sCTCCToken, ((QosCapacity) obj).sCTCCToken);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCTCCToken)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so a stream without it decodes without error.
        setSCTCCToken(_is.readString(0, false));
    }

    public void setSCTCCToken(String sCTCCToken) {
        this.sCTCCToken = sCTCCToken;
    }

    /**
     * A null token writes nothing, so the encoded form can be empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sCTCCToken != null) {
            _os.write(this.sCTCCToken, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Produces the same bytes as writeTo, stored as one array for createFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
