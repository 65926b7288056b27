/*
 * Encodes a paged request made of a user identifier struct, a page number and a module id in JCE,
 * under tags 0, 1 and 2, and moves it through Android Parcels as one byte array. writeTo and
 * readFrom must keep the same tag for each field, since writeToParcel and CREATOR both depend on
 * them. The no-argument constructor leaves the defaults in place, while the three-argument one
 * sets every field through its setter. equals and hashCode use all three fields.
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

public class GetCloudProjectModuleDetailReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the byte array stored by writeToParcel and decodes it into a new instance with
     * readFrom; the parcel must hold that one array at this position.
     */
    public static final Creator<GetCloudProjectModuleDetailReq> CREATOR = new Creator<GetCloudProjectModuleDetailReq>() {
        @Override
        public GetCloudProjectModuleDetailReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetCloudProjectModuleDetailReq getCloudProjectModuleDetailReq = new GetCloudProjectModuleDetailReq();
            getCloudProjectModuleDetailReq.readFrom(jceInputStream);
            return getCloudProjectModuleDetailReq;
        }

        @Override
        public GetCloudProjectModuleDetailReq[] newArray(int i) {
            return new GetCloudProjectModuleDetailReq[i];
        }
    };
    /**
     * Allocated on the first readFrom call and shared by every instance afterwards as the
     * prototype naming the struct type for tag 0.
     */
    public static UserId cache_tId;
    public int iModuleId = 0;
    public int iPage = 0;
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Routes the initial values through the setters, so a default request has a null tId, page 0
     * and module id 0.
     */
    public GetCloudProjectModuleDetailReq() {
        setTId(this.tId);
        setIPage(this.iPage);
        setIModuleId(this.iModuleId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setIModuleId(int i) {
        this.iModuleId = i;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId drops tag 0 from the output; iPage and iModuleId are written under tags 1 and
        // 2 whatever their values, including 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iModuleId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All three tags are optional; the int reads take the current field values as fallbacks,
        // which on an object just built by CREATOR are 0.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setIModuleId(jceInputStream.read(this.iModuleId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iModuleId, "iModuleId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudProjectModuleDetailReq.class != obj.getClass()) {
            return false;
        }
        GetCloudProjectModuleDetailReq getCloudProjectModuleDetailReq = (GetCloudProjectModuleDetailReq) obj;
        if (JceUtil.equals(this.tId, getCloudProjectModuleDetailReq.tId) && JceUtil.equals(this.iPage, getCloudProjectModuleDetailReq.iPage) && JceUtil.equals(this.iModuleId, getCloudProjectModuleDetailReq.iModuleId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three hashes as 31*(31*(31+h0)+h1)+h2; for example h0=0, h1=1
        // and h2=2 give 31, then 962, then 29824.
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.iPage);
        iArr[2] = JceUtil.hashCode(this.iModuleId);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            // super.clone provides the copy; with Object's field-by-field copy the tId reference
            // is shared with the original, and null is returned if cloning throws.
            return (GetCloudProjectModuleDetailReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Arguments map in order to tId, iPage and iModuleId; no range check is made, so any int,
     * negative included, is stored and encoded as given.
     */
    public GetCloudProjectModuleDetailReq(UserId userId, int i, int i2) {
        setTId(userId);
        setIPage(i);
        setIModuleId(i2);
    }
}
