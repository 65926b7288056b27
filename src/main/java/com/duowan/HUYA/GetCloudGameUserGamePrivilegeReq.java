/*
 * Carries a single UserId as a request message, encoded as JCE tag 0 and passable between Android
 * components as a Parcelable. writeToParcel encodes through writeTo into a byte array, and CREATOR
 * decodes that array through readFrom, so both paths must keep the same tag layout.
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

public class GetCloudGameUserGamePrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel: a new JceInputStream
     * wraps the bytes and readFrom fills the fields.
     */
    public static final Creator<GetCloudGameUserGamePrivilegeReq> CREATOR = new Creator<GetCloudGameUserGamePrivilegeReq>() {
        @Override
        public GetCloudGameUserGamePrivilegeReq[] newArray(int size) {
            return new GetCloudGameUserGamePrivilegeReq[size];
        }

        @Override
        public GetCloudGameUserGamePrivilegeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserGamePrivilegeReq value = new GetCloudGameUserGamePrivilegeReq();
            value.readFrom(jce);
            return value;
        }
    };
    /**
     * Type template for reading tag 0. It is created on the first readFrom and then shared by
     * every instance.
     */
    public static UserId defaultTId;
    public UserId tId = null;

    public GetCloudGameUserGamePrivilegeReq() {
        setTId(null);
    }

    public GetCloudGameUserGamePrivilegeReq(UserId tId) {
        setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from the superclass clone; if that throws CloneNotSupportedException,
            // the method returns null rather than propagating.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (o == null || GetCloudGameUserGamePrivilegeReq.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserGamePrivilegeReq t = (GetCloudGameUserGamePrivilegeReq) o;
        return JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        int[] i = {JceUtil.hashCode(this.tId)};
        // With one element this is 31 plus the tId hash; for example, a tId hash of 5 gives 36.
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId writes nothing, so tag 0 is absent from the stream.
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
