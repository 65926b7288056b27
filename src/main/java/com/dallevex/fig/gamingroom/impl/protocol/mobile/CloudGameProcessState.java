/*
 * Pairs an int state with an optional byte array, encoded as JCE tags 0 and 1, and parcels them by
 * wrapping that JCE encoding in a byte array. A null array is left out on write, and on read a
 * shared static one-byte template is created on first use and handed to the stream for tag 1.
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

//进程相关信息
public class CloudGameProcessState
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Reads the parcel's byte array and decodes it with readFrom into a fresh instance.
     */
    public static final Creator<CloudGameProcessState> CREATOR = new Creator<CloudGameProcessState>() {

        @Override
        public CloudGameProcessState createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream _ip = new JceInputStream();
            _ip.warp(b);
            CloudGameProcessState _object = new CloudGameProcessState();
            _object.readFrom(_ip);
            return _object;
        }

        @Override
        public CloudGameProcessState[] newArray(int size) {
            return new CloudGameProcessState[size];
        }
    };

    public int processState = 0;
    /**
     * Null until set or decoded; writeTo omits tag 1 while it is null.
     */
    public byte[] vBytes = null;

    public CloudGameProcessState() {
        CloudGameProcessState.this.setProcessState(this.processState);
        CloudGameProcessState.this.setVBytes(this.vBytes);
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to it change this object.
     */
    public void setVBytes(byte[] vBytes) {
        this.vBytes = vBytes;
    }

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
        _ds.display(this.processState, "processState");
        _ds.display(this.vBytes, "vBytes");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class cls = o.getClass();
            if(CloudGameProcessState.class != cls) {
                return false;
            } else {
                CloudGameProcessState that = (CloudGameProcessState)o;
                return !JceUtil.equals(this.processState, that.processState)?false:(!JceUtil.equals(this.vBytes, that.vBytes)?false:true);
            }
        }
    }

    /**
     * Hashes the state and the array together with Arrays.hashCode, which gives 31*(31+hs)+hb.
     */
    public int hashCode() {
        int[] result = new int[]{
                JceUtil.hashCode(this.processState),
                JceUtil.hashCode(this.vBytes)
        };
        return  Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        CloudGameProcessState.this.setProcessState(_is.read(this.processState, 0, false));
        // Created once on the first decode and then shared by every instance's later reads.
        if(defaultVBytes == null) {
            defaultVBytes = new byte[1];
            defaultVBytes[0] = 0;
        }

        // The template is passed as the default argument for tag 1, which is not required.
        CloudGameProcessState.this.setVBytes(_is.read(defaultVBytes, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.processState, 0);
        // Skipping null leaves tag 1 absent, which readFrom accepts because the tag is not
        // required.
        if(this.vBytes != null) {
            _os.write(this.vBytes, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static byte[] defaultVBytes;
}
