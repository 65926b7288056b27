/*
 * Pairs a UserId with a long and converts the pair to and from the JCE tagged format, with the
 * UserId under tag 0 and the long under tag 1. readFrom decodes the UserId through a static
 * prototype that it creates on first use and reuses afterwards. Parcel support wraps the same JCE
 * bytes in a byte array, so writeTo and readFrom alone define the wire layout.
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

public class NotifyCloudGameUserExpChangeReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lExp = 0;

    /**
     * Runs both setters with the defaults, leaving tId null and lExp at 0.
     */
    public NotifyCloudGameUserExpChangeReq() {
        setTId(this.tId);
        setLExp(this.lExp);
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Null comes back if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lExp, "lExp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NotifyCloudGameUserExpChangeReq.class != o.getClass()) {
            return false;
        }
        NotifyCloudGameUserExpChangeReq t = (NotifyCloudGameUserExpChangeReq) o;
        // Matches only when the classes are identical and both tId and lExp compare equal under
        // JceUtil.equals.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lExp, t.lExp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.tId);
        result[1] = JceUtil.hashCode(this.lExp);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // The static prototype is built once, on the first decode by any instance, and then reused
        // to tell the stream which struct type tag 0 holds.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        // The current lExp is passed as the default for tag 1.
        setLExp(_is.read(this.lExp, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves out tag 0, while lExp, being a primitive, is always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lExp, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel receives the JCE encoding as one byte array; the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    public final static Creator<NotifyCloudGameUserExpChangeReq> CREATOR = new Creator<NotifyCloudGameUserExpChangeReq>() {
        public NotifyCloudGameUserExpChangeReq createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            tempInputStream.warp(temp);
            NotifyCloudGameUserExpChangeReq struct = new NotifyCloudGameUserExpChangeReq();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public NotifyCloudGameUserExpChangeReq[] newArray(int size) {
            return new NotifyCloudGameUserExpChangeReq[size];
        }
    };
    /**
     * Set lazily by readFrom and shared across all instances of this class.
     */
    public static UserId defaultUserId;
}
