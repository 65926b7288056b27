/*
 * Holds a request whose only field is a user id under tag 0, and converts it both to JCE tagged
 * binary and to Android Parcels. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR decodes it into a fresh instance through readFrom. readFrom creates a static UserId
 * template once and shares it across instances, so the stream knows which struct type to build.
 * When the id is null, writeTo writes nothing, and the encoding is empty.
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

public class GetCloudGameCategoriesReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    public GetCloudGameCategoriesReq() {
        setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    /**
     * If super.clone throws, the empty catch makes this return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null == o)
        {
            return false;
        }

        // Compares exact classes, so subclass instances never match.
        if (GetCloudGameCategoriesReq.class != o.getClass())
        {
            return false;
        }

        GetCloudGameCategoriesReq t = (GetCloudGameCategoriesReq) o;
        return JceUtil.equals(tId, t.tId);
    }
    public int hashCode() {
        // Even with one field, the hash goes through Arrays.hashCode, giving 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }
    public void readFrom(JceInputStream _is) {
        // Created on the first read and then reused by every instance through the static field.
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));


    }


    public void writeTo(JceOutputStream _os) {
        // A null id is skipped, so a fresh request serializes to zero bytes.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        
    }
    public static UserId defaultTId;
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The length precedes the bytes, matching createByteArray in CREATOR.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameCategoriesReq > CREATOR = new Parcelable.Creator<GetCloudGameCategoriesReq >() {
        @Override
        public GetCloudGameCategoriesReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // Starts with a null id; readFrom sets it from the bytes.
            GetCloudGameCategoriesReq result = new GetCloudGameCategoriesReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameCategoriesReq[] newArray(int size) {
            return new GetCloudGameCategoriesReq[size];
        }
    };

    @Override
    public int describeContents() {
            return 0;
        }
}
