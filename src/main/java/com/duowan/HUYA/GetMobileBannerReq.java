/*
 * Describes a banner request: a user identity, app and source strings, a sub id, a type code, an
 * opaque byte context and device information, carried as Jce tags 0 to 6. Unlike its neighbours it
 * has two independent encodings. writeTo and readFrom handle the Jce stream, while writeToParcel
 * and the Parcel constructor move each field directly, in one fixed order. A change to the fields
 * has to be made in both paths, and in equals and display, to keep them consistent.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMobileBannerReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;

    public String sApp = "";

    public long lSubid = 0;

    public String sSourceType = "";

    public int iType = 0;

    public byte vContext[] = null;

    public AdvertMonitorInfo tDeviceInfo = null;

    /**
     * Defaults are empty strings, numbers at 0, and tId, vContext and tDeviceInfo null.
     */
    public GetMobileBannerReq() {
        setTId(this.tId);
        setSApp(this.sApp);
        setLSubid(this.lSubid);
        setSSourceType(this.sSourceType);
        setIType(this.iType);
        setVContext(this.vContext);
        setTDeviceInfo(this.tDeviceInfo);

    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public void setSApp(String value) {
        this.sApp = value;
    }

    public void setLSubid(long value) {
        this.lSubid = value;
    }

    public void setSSourceType(String value) {
        this.sSourceType = value;
    }

    public void setIType(int value) {
        this.iType = value;
    }

    public void setVContext(byte value[]) {
        this.vContext = value;
    }

    public void setTDeviceInfo(AdvertMonitorInfo value) {
        this.tDeviceInfo = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileBannerReq getMobileBannerReq = (GetMobileBannerReq) o;
        return JceUtil.equals(this.tId, getMobileBannerReq.tId) && JceUtil.equals(this.sApp, getMobileBannerReq.sApp) && JceUtil.equals(this.lSubid, getMobileBannerReq.lSubid) && JceUtil.equals(this.sSourceType, getMobileBannerReq.sSourceType) && JceUtil.equals(this.iType, getMobileBannerReq.iType) && JceUtil.equals(this.vContext, getMobileBannerReq.vContext) && JceUtil.equals(this.tDeviceInfo, getMobileBannerReq.tDeviceInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Object fields that are null are skipped, so the reader sees those tags as absent; lSubid and
     * iType are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sApp != null) {
            jceOutputStream.write(this.sApp, 1);
        }
        jceOutputStream.write(this.lSubid, 2);
        if (this.sSourceType != null) {
            jceOutputStream.write(this.sSourceType, 3);
        }
        jceOutputStream.write(this.iType, 4);
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 5);
        }
        if (this.tDeviceInfo != null) {
            jceOutputStream.write(this.tDeviceInfo, 6);
        }
    }

    /**
     * Prototypes shared by all instances and built on the first decode; they tell the stream the
     * types of tags 0, 5 and 6.
     */
    static UserId defautlit;
    static byte[] defaulvContext;
    static AdvertMonitorInfo defauldit;

    public void readFrom(JceInputStream jceInputStream) {
        if (defautlit == null) {
            defautlit = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(defautlit, 0, false);
        setTId(this.tId);
        // Strings are read directly by tag, with no prototype.
        setSApp(jceInputStream.readString(1, false));
        this.lSubid = jceInputStream.read(this.lSubid, 2, false);
        setLSubid(this.lSubid);
        setSSourceType(jceInputStream.readString(3, false));
        // The current value is passed so that a missing tag 4 leaves iType as it was.
        this.iType = jceInputStream.read(this.iType, 4, false);
        setIType(this.iType);
        if (defaulvContext == null) {
            // The single zero byte only marks tag 5 as a byte array for the stream.
            defaulvContext = new byte[]{0};
        }
        this.vContext = jceInputStream.read(defaulvContext, 5, false);

        setVContext(this.vContext);
        if (defauldit == null) {
            defauldit = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = (AdvertMonitorInfo) jceInputStream.read(defauldit, 6, false);
        setTDeviceInfo(this.tDeviceInfo);

    }

    /**
     * Writes all seven fields by name at the given indent level, in tag order, for readable dumps.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sApp, "sApp");
        jceDisplayer.display(this.lSubid, "lSubid");
        jceDisplayer.display(this.sSourceType, "sSourceType");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * misreads every later field.
     */
    protected GetMobileBannerReq(Parcel in) {
        // The class loader of UserId lets readParcelable resolve the nested type, and a null
        // written by writeParcelable comes back as null.
        this.tId = (UserId) in.readParcelable(UserId.class.getClassLoader());

        this.sApp = in.readString();

        this.lSubid = in.readLong();

        this.sSourceType = in.readString();

        this.iType = in.readInt();
        // createByteArray returns null when writeByteArray was given null, so an absent context
        // survives the round trip.
        this.vContext = in.createByteArray();
        this.tDeviceInfo = (AdvertMonitorInfo) in.readParcelable(AdvertMonitorInfo.class.getClassLoader());

    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags i are passed on to nested Parcelables so they see the same write flags.
        parcel.writeParcelable(this.tId, i);

        parcel.writeString(this.sApp);

        parcel.writeLong(this.lSubid);

        parcel.writeString(this.sSourceType);

        parcel.writeInt(this.iType);
        parcel.writeByteArray(this.vContext);
        parcel.writeParcelable(this.tDeviceInfo, i);

    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetMobileBannerReq> CREATOR = new Parcelable.Creator<GetMobileBannerReq>() {
        @Override public GetMobileBannerReq[] newArray(int size) {
            return allocArray(size);
        }


        @Override public GetMobileBannerReq createFromParcel(Parcel source) {
            return parseParcel(source);
        }


        // Decodes directly from the parcel fields through the protected constructor, not through
        // Jce bytes.
        public GetMobileBannerReq parseParcel(Parcel source) {
            return new GetMobileBannerReq(source);
        }


        public GetMobileBannerReq[] allocArray(int size) {
            return new GetMobileBannerReq[size];
        }

    };


}
