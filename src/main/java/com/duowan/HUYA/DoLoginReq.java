/*
 * Wraps a single UserId so it can travel in the JCE tagged binary format and through Android
 * Parcels. writeTo puts the UserId under tag 0 when it is present. readFrom decodes tag 0 with the
 * help of a shared template instance. The Parcel methods carry the encoded bytes, and the
 * receiving side rebuilds a copy by running readFrom over them.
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

public class DoLoginReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template handed to the stream so it knows which struct type to decode for tag 0. It
     * is created on the first readFrom and then reused by every instance.
     */
    public static UserId defaultTId;
    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public DoLoginReq() {
        setTId(this.tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow and points at the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DoLoginReq.class != o.getClass()) {
            return false;
        }
        // JceUtil.equals compares the two UserId fields, so two requests are equal exactly when
        // their ids are.
        return JceUtil.equals(this.tId, ((DoLoginReq) o).tId);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built only once, on the first decode, and kept for later reads.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null UserId writes nothing, so a reader sees tag 0 as missing.
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DoLoginReq> CREATOR = new Creator<DoLoginReq>() {
        @Override
        public DoLoginReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // The new instance starts with a null tId, and readFrom fills it.
            DoLoginReq result = new DoLoginReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DoLoginReq[] newArray(int size) {
            return new DoLoginReq[size];
        }
    };
}
