/*
 * Response message wrapping one live entrance item at JCE tag 0. readFrom decodes that tag, and
 * writeTo emits it when it is set. The Parcelable pair moves the same bytes through a parcel as
 * one byte array, so a parceled response round-trips the same way the JCE encoding does.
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

public class GetCGLiveEntranceItemRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Creator<GetCGLiveEntranceItemRsp> CREATOR = new Creator<GetCGLiveEntranceItemRsp>() {
        @Override
        public GetCGLiveEntranceItemRsp createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel; warp attaches the stream to it
            // before readFrom runs.
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            GetCGLiveEntranceItemRsp object = new GetCGLiveEntranceItemRsp();
            object.readFrom(input);
            return object;
        }

        @Override
        public GetCGLiveEntranceItemRsp[] newArray(int i) {
            return new GetCGLiveEntranceItemRsp[i];
        }
    };

    /**
     * tItem is already null from its initializer, so this constructor leaves a response with no
     * item.
     */
    public GetCGLiveEntranceItemRsp() {
        setItem(tItem);
    }

    public GetCGLiveEntranceItemRsp(CGLiveEntranceItem tItem) {
        setItem(tItem);
    }

    public CGLiveEntranceItem tItem = null;

    public void setItem(CGLiveEntranceItem tItem) {
        this.tItem = tItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(tItem, "tItem");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCGLiveEntranceItemRsp.class != o.getClass()) {
            return false;
        }
        GetCGLiveEntranceItemRsp _o = (GetCGLiveEntranceItemRsp) o;
        return JceUtil.equals(tItem, _o.tItem);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tItem)});
    }

    /**
     * Shared template, built lazily, that tells the stream which struct type to decode at tag 0.
     */
    public static CGLiveEntranceItem defaultItem;

    @Override
    public void readFrom(JceInputStream input) {
        if (defaultItem == null) {
            defaultItem = new CGLiveEntranceItem();
        }
        this.setItem((CGLiveEntranceItem) input.read(defaultItem, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // When tItem is null this writes no bytes at all for the struct.
        if (null != tItem) {
            output.write(tItem, 0);
        }
    }
}
