/*
 * Packs a youth-mode enable request, a UserId plus two strings, for the JCE wire format and for
 * Android Parcels. Parcel transport reuses the JCE path: writeToParcel encodes the fields with
 * writeTo into one byte array, and CREATOR reads that array back, wraps it in a JceInputStream and
 * runs readFrom on a fresh instance. Tags 0 to 2 must therefore stay aligned between writeTo and
 * readFrom for both routes to work.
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

public class OpenYouthModeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads exactly one byte array, matching the single writeByteArray call in writeToParcel; any
     * extra parcel write would need a matching read here in the same order.
     */
    public static final Parcelable.Creator<OpenYouthModeReq> CREATOR = new Parcelable.Creator<OpenYouthModeReq>() {

        public OpenYouthModeReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenYouthModeReq openYouthModeReq = new OpenYouthModeReq();
            openYouthModeReq.readFrom(jceInputStream);
            return openYouthModeReq;
        }

        @Override // android.os.Parcelable.Creator
        public OpenYouthModeReq[] newArray(int i) {
            return new OpenYouthModeReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public OpenYouthModeReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };
    /**
     * Created on the first readFrom and shared by all instances as the template for decoding tag
     * 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sSafeDeviceId = "";
    public String sPassword = "";

    /**
     * The setters re-store the initializers, so a new request has a null tId and two empty
     * strings.
     */
    public OpenYouthModeReq() {
        setTId(this.tId);
        setSSafeDeviceId(this.sSafeDeviceId);
        setSPassword(this.sPassword);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSSafeDeviceId(String sSafeDeviceId) {
        this.sSafeDeviceId = sSafeDeviceId;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenYouthModeReq openYouthModeReq = (OpenYouthModeReq) obj;
        // This class is not final, and getClass means a subclass instance never equals an instance
        // of this class.
        return JceUtil.equals(this.tId, openYouthModeReq.tId) && JceUtil.equals(this.sSafeDeviceId, openYouthModeReq.sSafeDeviceId) && JceUtil.equals(this.sPassword, openYouthModeReq.sPassword);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSafeDeviceId), JceUtil.hashCode(this.sPassword)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped; for example, a request whose tId is null and whose strings
        // are set writes tags 1 and 2 only.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sSafeDeviceId != null) {
            jceOutputStream.write(this.sSafeDeviceId, 1);
        }
        if (this.sPassword != null) {
            jceOutputStream.write(this.sPassword, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Strings are read by tag alone, with no template, and both are optional.
        setSSafeDeviceId(jceInputStream.readString(1, false));
        setSPassword(jceInputStream.readString(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sSafeDeviceId, "sSafeDeviceId");
        jceDisplayer.display(this.sPassword, "sPassword");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
