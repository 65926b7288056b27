/*
 * Holds a request made of a user identity, two integers, an opaque byte context, a device-info
 * struct and a phone-info string, and converts it to and from the tagged JCE binary form under
 * tags 0 through 5. writeTo and readFrom are the only encoding path. writeToParcel runs writeTo
 * and stores the resulting bytes as one parcel byte array, and CREATOR.createFromParcel wraps that
 * array in a JceInputStream and runs readFrom on a fresh instance. readFrom lazily creates static
 * prototype fields that every instance shares, and equals, hashCode and display all walk the six
 * fields in tag order.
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

public class GetCloudGameSplashReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * createFromParcel reads back the single byte array that writeToParcel wrote and decodes the
     * whole struct from it, so the two methods must stay in step.
     */
    public static final Parcelable.Creator<GetCloudGameSplashReq> CREATOR = new Parcelable.Creator<GetCloudGameSplashReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameSplashReq[] newArray(int i) {
            return new GetCloudGameSplashReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameSplashReq createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameSplashReq getCloudGameSplashReq = new GetCloudGameSplashReq();
            getCloudGameSplashReq.readFrom(jceInputStream);
            return getCloudGameSplashReq;
        }
    };
    public UserId tId = null;
    public int iType = 0;
    /**
     * Opaque bytes written as-is under tag 2; when null, writeTo leaves tag 2 out entirely.
     */
    public byte[] vContext = null;
    public AdvertMonitorInfo tDeviceInfo = null;
    public String sPhoneInfo = "";
    public int iSource = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds null
     * references, zeros and an empty sPhoneInfo.
     */
    public GetCloudGameSplashReq() {
        setTId(this.tId);
        setIType(this.iType);
        setVContext(this.vContext);
        setTDeviceInfo(this.tDeviceInfo);
        setSPhoneInfo(this.sPhoneInfo);
        setISource(this.iSource);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIType(int i) {
        this.iType = i;
    }

    public void setVContext(byte[] bArr) {
        this.vContext = bArr;
    }

    public void setTDeviceInfo(AdvertMonitorInfo advertMonitorInfo) {
        this.tDeviceInfo = advertMonitorInfo;
    }

    public void setSPhoneInfo(String str) {
        this.sPhoneInfo = str;
    }

    public void setISource(int i) {
        this.iSource = i;
    }

    /**
     * Equality requires the exact same class, because getClass is compared rather than instanceof,
     * and all six fields matching through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameSplashReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameSplashReq getCloudGameSplashReq = (GetCloudGameSplashReq) obj;
        return JceUtil.equals(this.tId, getCloudGameSplashReq.tId) && JceUtil.equals(this.iType, getCloudGameSplashReq.iType) && JceUtil.equals(this.vContext, getCloudGameSplashReq.vContext) && JceUtil.equals(this.tDeviceInfo, getCloudGameSplashReq.tDeviceInfo) && JceUtil.equals(this.sPhoneInfo, getCloudGameSplashReq.sPhoneInfo) && JceUtil.equals(this.iSource, getCloudGameSplashReq.iSource);
    }

    /**
     * Combines the per-field JceUtil hashes in field order with Arrays.hashCode, so it covers the
     * same six fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.sPhoneInfo), JceUtil.hashCode(this.iSource)});
    }

    @Override
    public Object clone() {
        try {
            // If CloneNotSupportedException is thrown, the method returns null instead of
            // propagating it, so callers must be ready for a null result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each field with its label at indent level i, in the same order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jceDisplayer.display(this.sPhoneInfo, "sPhoneInfo");
        jceDisplayer.display(this.iSource, "iSource");
    }

    /**
     * Type prototypes for tags 0, 2 and 3, shared by all instances and created the first time
     * readFrom needs them.
     */
    public static UserId defaultTId;
    public static byte[] defaultVContext;
    public static AdvertMonitorInfo defaultTDeviceInfo;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Prototypes used by the stream to decode each field, created on first use
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        // Tag numbers here must match writeTo, and every read passes false, which marks the field
        // as optional.
        setIType(jceInputStream.read(this.iType, 1, false));
        if (defaultVContext == null) {
            // The one-element array only serves as the byte-array prototype that is handed to the
            // stream for tag 2.
            byte[] bArr = new byte[1];
            defaultVContext = bArr;
            bArr[0] = 0;
        }
        setVContext(jceInputStream.read(defaultVContext, 2, false));
        if (defaultTDeviceInfo == null) {
            defaultTDeviceInfo = new AdvertMonitorInfo();
        }
        setTDeviceInfo((AdvertMonitorInfo) jceInputStream.read(defaultTDeviceInfo, 3, false));
        setSPhoneInfo(jceInputStream.readString(4, false));
        // iSource comes last under tag 5, after the phone-info string under tag 4.
        setISource(jceInputStream.read(this.iSource, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null object fields are skipped, so their tags are missing from the output, while iType
        // and iSource are always written. For example, a request with only iType set to 3 encodes
        // just tags 1 and 5.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iType, 1);
        byte[] bArr = this.vContext;
        if (bArr != null) {
            jceOutputStream.write(bArr, 2);
        }
        AdvertMonitorInfo advertMonitorInfo = this.tDeviceInfo;
        if (advertMonitorInfo != null) {
            jceOutputStream.write(advertMonitorInfo, 3);
        }
        String str = this.sPhoneInfo;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        jceOutputStream.write(this.iSource, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes into a fresh stream and writes the bytes as one array; the flags argument i is
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
