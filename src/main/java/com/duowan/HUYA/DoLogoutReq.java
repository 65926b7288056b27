/*
 * Carries one UserId as a JCE struct under tag 0 and moves it through Android Parcels as the
 * encoded bytes. readFrom decodes tag 0 with a lazily built shared template. writeTo writes the id
 * only when it is non-null. writeToParcel and CREATOR connect the two: the struct is encoded into
 * a byte array and then decoded into a fresh instance.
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

public class DoLogoutReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode template for tag 0, common to every instance and created on first use in
     * readFrom.
     */
    public static UserId defaultTId;
    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public DoLogoutReq() {
        setTId(this.tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow, so both objects refer to the same UserId.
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
        // Comparing against itself returns true before any field is examined.
        if (this == o) {
            return true;
        }
        if (o == null || DoLogoutReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((DoLogoutReq) o).tId);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is made lazily, so classes that never decode this type never allocate one.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId is left out of the stream altogether, not encoded as an empty struct.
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

    public static final Creator<DoLogoutReq> CREATOR = new Creator<DoLogoutReq>() {
        @Override
        public DoLogoutReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            DoLogoutReq result = new DoLogoutReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DoLogoutReq[] newArray(int size) {
            return new DoLogoutReq[size];
        }
    };
}
