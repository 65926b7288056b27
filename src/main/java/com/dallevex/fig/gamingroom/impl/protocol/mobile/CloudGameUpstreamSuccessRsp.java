/*
 * Holds the fields of a successful upstream-start reply (stream name, uid, video width, height,
 * bit rate, frame rate, codec and an upstream type) and converts them to and from the JCE tagged
 * binary format. writeTo and readFrom use the same tag numbers 0 to 7, so a struct written by one
 * is read back field for field by the other. Android parcels carry the struct as a single
 * JCE-encoded byte array: writeToParcel encodes it, and CREATOR decodes it by building an empty
 * instance and calling readFrom. equals and hashCode cover the same eight fields.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameUpstreamSuccessRsp extends JceStruct implements Cloneable, Parcelable {

    public String sStreamName = "";
    public long lUid = 0L;
    public int iWidth = 0;
    public int iHeight = 0;
    public int iVideoBitRate = 0;
    public int iVideoFrameRate = 0;
    public String sCodec = "";
    public int upStreamTpye = 0;

    public CloudGameUpstreamSuccessRsp() {
        setSStreamName(this.sStreamName);
        setLUid(this.lUid);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIVideoBitRate(this.iVideoBitRate);
        setIVideoFrameRate(this.iVideoFrameRate);
        setSCodec(this.sCodec);
        setUpStreamTpye(this.upStreamTpye);
    }

    /**
     * Returns a shallow field-by-field copy from Object.clone, so the String fields are shared
     * with the copy; if cloning is refused the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIVideoBitRate(int iVideoBitRate) {
        this.iVideoBitRate = iVideoBitRate;
    }

    public void setIVideoFrameRate(int iVideoFrameRate) {
        this.iVideoFrameRate = iVideoFrameRate;
    }

    public void setSCodec(String sCodec) {
        this.sCodec = sCodec;
    }

    public void setUpStreamTpye(int upStreamTpye) {
        this.upStreamTpye = upStreamTpye;
    }

    /**
     * Encodes the struct with writeTo into a fresh JceOutputStream and writes the result as one
     * byte array; flags is not used. CREATOR must read back exactly one array, which it does with
     * createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Writes each field under its fixed tag. Null strings are skipped, so their tag is absent from
     * the output rather than written empty, while the numeric fields are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.sStreamName) {
            stream.write(this.sStreamName, 0);
        }

        stream.write(this.lUid, 1);
        stream.write(this.iWidth, 2);
        stream.write(this.iHeight, 3);
        stream.write(this.iVideoBitRate, 4);
        stream.write(this.iVideoFrameRate, 5);
        if(null != this.sCodec) {
            stream.write(this.sCodec, 6);
        }

        stream.write(this.upStreamTpye, 7);
    }

    /**
     * Appends a labelled dump of every field to builder at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iWidth, "iWidth");
        displayer.display(this.iHeight, "iHeight");
        displayer.display(this.iVideoBitRate, "iVideoBitRate");
        displayer.display(this.iVideoFrameRate, "iVideoFrameRate");
        displayer.display(this.sCodec, "sCodec");
        displayer.display(this.upStreamTpye, "upStreamTpye");
    }

    /**
     * Equal only to an object of exactly this class, since the getClass test rejects subclasses,
     * whose eight fields all match; the ternary chain stops at the first field that differs.
     */
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null) {
            return false;
        } else if(CloudGameUpstreamSuccessRsp.class != object.getClass()) {
            return false;
        } else {
            CloudGameUpstreamSuccessRsp other = (CloudGameUpstreamSuccessRsp)object;
            return !JceUtil.equals(this.sStreamName, other.sStreamName)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.iWidth, other.iWidth)?false:(!JceUtil.equals(this.iHeight, other.iHeight)?false:(!JceUtil.equals(this.iVideoBitRate, other.iVideoBitRate)?false:(!JceUtil.equals(this.iVideoFrameRate, other.iVideoFrameRate)?false:(!JceUtil.equals(this.sCodec, other.sCodec)?false:JceUtil.equals(this.upStreamTpye, other.upStreamTpye)))))));
        }
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode over the same fields that equals
     * compares, so equal structs hash equally.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.iVideoBitRate), JceUtil.hashCode(this.iVideoFrameRate), JceUtil.hashCode(this.sCodec), JceUtil.hashCode(this.upStreamTpye)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote: the bytes go to a
     * JceInputStream through warp, then readFrom fills a new default instance.
     */
    public static final Parcelable.Creator<CloudGameUpstreamSuccessRsp> CREATOR = new Parcelable.Creator<CloudGameUpstreamSuccessRsp>() {
        public CloudGameUpstreamSuccessRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CloudGameUpstreamSuccessRsp result = new CloudGameUpstreamSuccessRsp();
            result.readFrom(stream);
            return result;
        }

        public CloudGameUpstreamSuccessRsp[] newArray(int size) {
            return new CloudGameUpstreamSuccessRsp[size];
        }
    };

    /**
     * Reads tags 0 to 7 as optional. For the numeric tags the current field value is passed as the
     * fallback for a missing tag, and that value is 0 right after construction.
     */
    public void readFrom(JceInputStream stream) {
        this.setSStreamName(stream.readString(0, false));
        this.setLUid(stream.read(this.lUid, 1, false));
        this.setIWidth(stream.read(this.iWidth, 2, false));
        this.setIHeight(stream.read(this.iHeight, 3, false));
        this.setIVideoBitRate(stream.read(this.iVideoBitRate, 4, false));
        this.setIVideoFrameRate(stream.read(this.iVideoFrameRate, 5, false));
        this.setSCodec(stream.readString(6, false));
        this.setUpStreamTpye(stream.read(this.upStreamTpye, 7, false));
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
