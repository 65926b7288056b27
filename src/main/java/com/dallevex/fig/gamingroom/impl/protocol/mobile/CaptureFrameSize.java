/*
 * Width and height pair encoded as a JCE struct under tags 1 and 2, and parcelled by wrapping that
 * JCE encoding in a byte array. writeToParcel and CREATOR go through writeTo and readFrom, so
 * parcel and stream share one wire form. CloudGameCaptureParam stores two of these for its
 * resolution fields.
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

public class CaptureFrameSize extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it into a new instance with
     * readFrom.
     */
    public static final Parcelable.Creator<CaptureFrameSize> CREATOR = new Parcelable.Creator<CaptureFrameSize>() {
        @Override
        public CaptureFrameSize createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream _ip = new JceInputStream();
            _ip.warp(b);
            CaptureFrameSize _object = new CaptureFrameSize();
            _object.readFrom(_ip);
            return _object;
        }

        @Override
        public CaptureFrameSize[] newArray(int size) {
            return new CaptureFrameSize[size];
        }
    };
    public int iWidth = 0;
    public int iHeight = 0;

    /**
     * Both fields stay 0; the setters only reassign the initial zeros.
     */
    public CaptureFrameSize() {
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
    }

    public CaptureFrameSize(int iWidth, int iHeight) {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
    }

    /**
     * Only an object of exactly this class with equal width and height matches; subclasses never
     * do.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class cls = o.getClass();
            if(CaptureFrameSize.class != cls) {
                return false;
            } else {
                CaptureFrameSize that = (CaptureFrameSize)o;
                return !JceUtil.equals(this.iWidth, that.iWidth)?false:(!JceUtil.equals(this.iHeight, that.iHeight)?false:true);
            }
        }
    }

    @Override
    public int hashCode() {
        int[] result = new int[]{
                JceUtil.hashCode(this.iWidth),
                JceUtil.hashCode(this.iHeight)
        };
        // Arrays.hashCode gives 31*(31+hw)+hh for the width and height hashes, so the fields
        // equals compares decide the hash.
        return  Arrays.hashCode(result);
    }

    /**
     * Neither tag is required; a missing tag keeps the field's current value, so a fresh object
     * reads it as 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIWidth(_is.read(this.iWidth, 1, false));
        this.setIHeight(_is.read(this.iHeight, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags start at 1 here; they must match readFrom and the peer's definition, or existing
        // data decodes into the wrong fields.
        _os.write(this.iWidth, 1);
        _os.write(this.iHeight, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
