/*
 * Request message carrying one UserId, encoded with JCE tag 0 and passed through Android Parcels
 * as the encoded byte array. writeTo and readFrom share tag 0, and CREATOR rebuilds an instance by
 * decoding the bytes that writeToParcel produced. A lazily created static UserId, shared across
 * instances, serves as the decode template.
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

public class GetHotSearchCloudGameReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    /**
     * Assigning tId its own null initializer leaves the no-argument instance with no user id.
     */
    public GetHotSearchCloudGameReq() {
        this.setTId(this.tId);
    }

    public GetHotSearchCloudGameReq(UserId tId) {
        this.setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        GetHotSearchCloudGameReq copy = null;

        try {
            copy = (GetHotSearchCloudGameReq) super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetHotSearchCloudGameReq.class == o.getClass()) {
            GetHotSearchCloudGameReq other = (GetHotSearchCloudGameReq) o;
            // Equality rests on tId alone, so two requests holding equal user ids are equal.
            return !JceUtil.equals(this.tId, other.tId) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is created on the first decode and reused afterwards by every instance.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        UserId id = (UserId) stream.read(defaultTId, 0, false);
        this.setTId(id);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId writes no field at all, so nothing is emitted for tag 0.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        out.writeByteArray(oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHotSearchCloudGameReq> CREATOR = new Creator<GetHotSearchCloudGameReq>() {
        public GetHotSearchCloudGameReq createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream iis = new JceInputStream();
            // Wraps the parceled bytes so that readFrom can decode them. This must mirror the
            // writeTo call in writeToParcel.
            iis.warp(bs);
            GetHotSearchCloudGameReq result = new GetHotSearchCloudGameReq();
            result.readFrom(iis);
            return result;
        }

        public GetHotSearchCloudGameReq[] newArray(int size) {
            return new GetHotSearchCloudGameReq[size];
        }
    };

    public static UserId defaultTId;

}
