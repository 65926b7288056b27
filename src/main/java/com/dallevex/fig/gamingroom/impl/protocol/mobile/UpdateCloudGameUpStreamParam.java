/*
 * Wraps a single CloudGameUpstreamParam as a JCE struct under tag 0, so it can be encoded or
 * carried through an Android parcel. writeToParcel encodes it to one byte array, and CREATOR
 * decodes that array through readFrom. equals and hashCode depend only on the wrapped object.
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

public class UpdateCloudGameUpStreamParam extends JceStruct implements Cloneable, Parcelable {

    public CloudGameUpstreamParam params = null;

    public UpdateCloudGameUpStreamParam() {
        setParams(params);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void setParams(CloudGameUpstreamParam params) {
        this.params = params;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public void writeTo(JceOutputStream stream) {
        // When params is null nothing is written, which gives an empty encoding with no tag 0.
        if(null != this.params) {
            stream.write(this.params, 0);
        }

    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.params, "params");
    }

    /**
     * Two wrappers are equal when they have exactly this class and their params compare equal
     * through JceUtil.
     */
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null) {
            return false;
        } else if(UpdateCloudGameUpStreamParam.class != object.getClass()) {
            return false;
        } else {
            UpdateCloudGameUpStreamParam other = (UpdateCloudGameUpStreamParam)object;
            return JceUtil.equals(this.params, other.params);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.params)};
        return Arrays.hashCode(hashes);
    }

    public static final Parcelable.Creator<UpdateCloudGameUpStreamParam> CREATOR = new Parcelable.Creator<UpdateCloudGameUpStreamParam>() {
        public UpdateCloudGameUpStreamParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UpdateCloudGameUpStreamParam result = new UpdateCloudGameUpStreamParam();
            result.readFrom(stream);
            return result;
        }

        public UpdateCloudGameUpStreamParam[] newArray(int size) {
            return new UpdateCloudGameUpStreamParam[size];
        }
    };
    /**
     * Template instance passed to read for tag 0. It is created on the first readFrom and shared
     * across all instances of this class.
     */
    public static CloudGameUpstreamParam defaultParams;

    public void readFrom(JceInputStream stream) {
        if(null == defaultParams) {
            defaultParams = new CloudGameUpstreamParam();
        }

        // Tag 0 is optional; the value that read returns is cast to CloudGameUpstreamParam before
        // it is stored.
        this.setParams((CloudGameUpstreamParam)stream.read(defaultParams, 0, false));
    }

    /**
     * Wraps an existing param object; setParams stores the reference itself, so later changes to
     * that object show through this wrapper.
     */
    public UpdateCloudGameUpStreamParam(CloudGameUpstreamParam param) {
        setParams(param);
    }

    public int describeContents() {
        return 0;
    }
}
