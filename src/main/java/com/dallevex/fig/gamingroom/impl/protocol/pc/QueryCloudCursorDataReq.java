/*
 * Request struct with a long local_version at JCE tag 0 and an int sn at tag 1, encoded by writeTo
 * and decoded by readFrom. The Parcelable side wraps that JCE encoding as a single byte array, and
 * CREATOR rebuilds the request from it through the no-argument constructor, which is the only
 * constructor present.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryCloudCursorDataReq extends JceStruct implements Cloneable, Parcelable {

    public long local_version;
    public int sn;

    public void setLocalVersion (long local_version) {
        this.local_version = local_version;
    }

    public void setSn (int sn) {
        this.sn = sn;
    }

    /**
     * Both fields start at zero, which is what a decoded request keeps for any tag absent from the
     * bytes.
     */
    public QueryCloudCursorDataReq() {
        local_version = 0;
        sn = 0;

        setLocalVersion(local_version);
        setSn(sn);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb,l);
        jd.display(this.local_version, "local_version");
        jd.display(this.sn, "sn");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || QueryCloudCursorDataReq.class != o.getClass()) return false;

        QueryCloudCursorDataReq t = (QueryCloudCursorDataReq) o;
        return (JceUtil.equals(this.local_version, t.local_version)
                && JceUtil.equals(this.sn, t.sn));
    }

    public int hashCode() {
        // local_version goes through JceUtil.hashCode as a long before Arrays.hashCode combines
        // the two values in tag order.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.local_version)
                ,JceUtil.hashCode(this.sn)
        });
    }

    public void readFrom(JceInputStream _is) {
        // The overload of read is picked by the type of local_version, which matches the long
        // write at tag 0 in writeTo.
        setLocalVersion(_is.read(this.local_version, 0, false));
        setSn(_is.read(this.sn, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.local_version, 0);
        _os.write(this.sn, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<QueryCloudCursorDataReq> CREATOR
            = new Parcelable.Creator<QueryCloudCursorDataReq>() {
        public QueryCloudCursorDataReq createFromParcel(Parcel in) {
            // Expects exactly the single byte array that writeToParcel wrote, then decodes it into
            // a new default request.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            QueryCloudCursorDataReq t = new QueryCloudCursorDataReq();
            t.readFrom(is);
            return t;
        }

        public QueryCloudCursorDataReq[] newArray(int size) {
            return new QueryCloudCursorDataReq[size];
        }
    };
}
