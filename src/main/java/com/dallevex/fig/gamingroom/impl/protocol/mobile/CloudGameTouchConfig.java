/*
 * Holds width, height and orientation as three ints, encoded as JCE tags 0, 1 and 2, and parcels
 * them by wrapping that encoding in one byte array. The parcel path calls writeTo and readFrom, so
 * both stay tied to the same tags. Unlike CaptureFrameSize, which numbers width and height from
 * tag 1, this struct starts at tag 0.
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

/**
 * 客户端手机屏幕尺寸
 */
public class CloudGameTouchConfig
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Turns the byte array from writeToParcel back into an object by decoding it with readFrom.
     */
    public static final Creator<CloudGameTouchConfig> CREATOR = new Creator<CloudGameTouchConfig>() {

        @Override
        public CloudGameTouchConfig createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream _ip = new JceInputStream();
            _ip.warp(b);
            CloudGameTouchConfig _object = new CloudGameTouchConfig();
            _object.readFrom(_ip);
            return _object;
        }

        @Override
        public CloudGameTouchConfig[] newArray(int size) {
            return new CloudGameTouchConfig[size];
        }
    };

    public int iWidth = 0;
    public int iHeight = 0;
    public int iOrientation = 0;

    /**
     * All three fields start at 0; the setters only reassign those zeros.
     */
    public CloudGameTouchConfig() {
        CloudGameTouchConfig.this.setIWidth(this.iWidth);
        CloudGameTouchConfig.this.setIHeight(this.iHeight);
        CloudGameTouchConfig.this.setIOrientation(this.iOrientation);
    }

    /**
     * Sets the three values in width, height, orientation order; no range or sign check is done.
     */
    public CloudGameTouchConfig(int iWidth, int iHeight, int iOrientation) {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
        this.setIOrientation(iOrientation);
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIOrientation(int iOrientation) {
        this.iOrientation = iOrientation;
    }

    /**
     * Returns super.clone's result, or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iOrientation, "iOrientation");
    }

    /**
     * Matches only the exact class, then compares width, height and orientation in turn.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class cls = o.getClass();
            if(CloudGameTouchConfig.class != cls) {
                return false;
            } else {
                CloudGameTouchConfig that = (CloudGameTouchConfig)o;
                return !JceUtil.equals(this.iWidth, that.iWidth)?false:(!JceUtil.equals(this.iHeight, that.iHeight)?false:(!JceUtil.equals(this.iOrientation, that.iOrientation)?false:true));
            }
        }
    }

    /**
     * For field hashes a, b, c Arrays.hashCode gives ((31+a)*31+b)*31+c, so equal fields give
     * equal hashes.
     */
    public int hashCode() {
        int[] result = new int[]{
                JceUtil.hashCode(this.iWidth),
                JceUtil.hashCode(this.iHeight),
                JceUtil.hashCode(this.iOrientation)

        };
        return  Arrays.hashCode(result);
    }

    /**
     * No tag is required; a missing one keeps the current value, so reading into a fresh object
     * yields 0 there.
     */
    public void readFrom(JceInputStream _is) {
        CloudGameTouchConfig.this.setIWidth(_is.read(this.iWidth, 0, false));
        CloudGameTouchConfig.this.setIHeight(_is.read(this.iHeight, 1, false));
        CloudGameTouchConfig.this.setIOrientation(_is.read(this.iOrientation, 2, false));
    }

    /**
     * Tag numbers here must match readFrom and the peer's definition.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWidth, 0);
        _os.write(this.iHeight, 1);
        _os.write(this.iOrientation, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the whole struct goes out as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
