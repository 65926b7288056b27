/*
 * Response message that holds a list of CGMomentInfo entries at JCE tag 0 and a seed at tag 1.
 * writeTo, readFrom and the Parcelable methods share one format: the Parcel carries the JCE byte
 * encoding, and readFrom rebuilds the object from it. equals and hashCode cover both fields.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CGGameMomentListRsp extends JceStruct implements Cloneable, Parcelable {
    //动态列表
    public ArrayList<CGMomentInfo> vMoments = null;

    //下次拉取数据种子
    public long lSeed = 0;

    public CGGameMomentListRsp() {
        // vMoments starts null, not empty, so writeTo omits tag 0 for a response whose list was
        // never set.
        setVMoments(null);
        setLSeed(this.lSeed);
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setVMoments(ArrayList<CGMomentInfo> vMoments) {
        this.vMoments = vMoments;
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
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.vMoments, "vMoments");
        _out.display(this.lSeed, "lSeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (CGGameMomentListRsp.class != o.getClass()) {
            return false;
        }
        CGGameMomentListRsp t = (CGGameMomentListRsp)o;
        // Both the list and the seed must match for two responses to be equal.
        return (JceUtil.equals(this.vMoments, t.vMoments) && JceUtil.equals(this.lSeed, t.lSeed));
    }

    public int hashCode() {
        int[] a = new int[2];

        a[0] = JceUtil.hashCode(this.vMoments);

        a[1] = JceUtil.hashCode(this.lSeed);

        return Arrays.hashCode(a);
    }

    /**
     * Static template for decoding tag 0. It is created once on the first readFrom and then shared
     * by all instances.
     */
    public static ArrayList<CGMomentInfo> defaultVMoments = null;

    public void readFrom(JceInputStream _is) {
        if (null == defaultVMoments) {
            defaultVMoments = new ArrayList<CGMomentInfo>();
            // The single placeholder element gives the reader a sample of the element type to
            // build for each list entry.
            CGMomentInfo tmp0 = new CGMomentInfo();
            defaultVMoments.add(tmp0);
        }
        // The reader's result replaces the current list unconditionally, since no null check sits
        // here.
        setVMoments((ArrayList<CGMomentInfo>)_is.read(defaultVMoments, 0, false));
        setLSeed(_is.read(this.lSeed, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.vMoments) {
            _os.write(this.vMoments, 0);
        }
        // The seed is written even when it is zero; only the list can be absent from the stream.
        _os.write(this.lSeed, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decoding unwraps the single byte array written by writeToParcel and runs it through readFrom
     * on a fresh instance.
     */
    public static final Creator<CGGameMomentListRsp> CREATOR = new Creator<CGGameMomentListRsp>(){
        public CGGameMomentListRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CGGameMomentListRsp result = new CGGameMomentListRsp();
            result.readFrom(_is);
            return result;
        }
        public CGGameMomentListRsp[] newArray(int size) {
            return new CGGameMomentListRsp[size];
        }};
}
