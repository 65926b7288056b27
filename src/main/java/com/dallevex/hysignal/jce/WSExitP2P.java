/*
 * Carries an optional list of group id strings under JCE tag 0 and can also pass through an
 * Android Parcel. To parcel it, the struct is first JCE-encoded with writeTo and the bytes are
 * stored as one byte array. CREATOR reverses this by wrapping that array in a JceInputStream and
 * calling readFrom on a fresh instance. A null list writes nothing and decodes back to null,
 * because tag 0 is read as optional.
 */
package com.dallevex.hysignal.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2P extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<String> vGroupId = null;

    /**
     * Shared by all instances and created lazily on the first readFrom.
     */
    public static ArrayList<String> cache_vGroupId;

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public WSExitP2P() {
        this.setVGroupId((ArrayList)null);
    }

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy: the clone and the original share the same list object; null comes back
            // if cloning is refused.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vGroupId, "vGroupId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (WSExitP2P.class != other.getClass()) {
            return false;
        } else {
            WSExitP2P that = (WSExitP2P)other;
            return JceUtil.equals(this.vGroupId, that.vGroupId);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vGroupId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // template element tells the stream which list type to read
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList();
            cache_vGroupId.add("");
        }

        this.setVGroupId((ArrayList)stream.read((Object)cache_vGroupId, 0, false));
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.vGroupId) {
            stream.write(this.vGroupId, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream per call, so the parcel receives exactly this struct's encoded bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public static final Creator<WSExitP2P> CREATOR = new Creator<WSExitP2P>() {
        @Override
        public WSExitP2P createFromParcel(Parcel source) {
            // Must read the same single byte array that writeToParcel wrote, at the same position
            // in the parcel.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            WSExitP2P WSExitP2P = new WSExitP2P();
            WSExitP2P.readFrom(jceInputStream);
            return WSExitP2P;
        }

        @Override
        public WSExitP2P[] newArray(int size) {
            return new WSExitP2P[size];
        }
    };
}
