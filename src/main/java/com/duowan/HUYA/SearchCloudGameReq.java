/*
 * Holds a game search request made of a user id and a keyword, and converts it to and from the
 * tagged JCE binary form. writeTo and readFrom pair each field with a fixed tag (tId 0, sKeyword
 * 1). The Parcelable side reuses them: writeToParcel wraps the JCE bytes as one byte array, and
 * CREATOR unwraps that array and calls readFrom on a new instance. The static cache_tId is created
 * on the first read and then shared by all instances as the prototype the stream reads the user id
 * against.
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

/**
 * 搜索游戏
 */
public class SearchCloudGameReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Must stay the exact inverse of writeToParcel: it expects a single byte array holding JCE
     * bytes, not fields written one by one.
     */
    public static final Creator<SearchCloudGameReq> CREATOR = new Creator<SearchCloudGameReq>() {
        @Override
        public SearchCloudGameReq createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            SearchCloudGameReq res = new SearchCloudGameReq();
            res.readFrom(is);
            return res;
        }

        @Override
        public SearchCloudGameReq[] newArray(int size) {
            return new SearchCloudGameReq[size];
        }
    };
    public static UserId cache_tId;
    public UserId tId = null;
    public String sKeyword = "";

    public SearchCloudGameReq() {
        this.setTId(tId);
        this.setSKeyword(sKeyword);
    }

    /**
     * Stores the arguments as given; a null tId or sKeyword is kept and later skipped by writeTo.
     */
    public SearchCloudGameReq(UserId tId, String sKeyword) {
        this.setTId(tId);
        this.setSKeyword(sKeyword);
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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
        _ds.display(tId, "tId");
        _ds.display(sKeyword, "sKeyword");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (SearchCloudGameReq.class != p.getClass()) {
            return false;
        }
        SearchCloudGameReq t = (SearchCloudGameReq) p;
        return (JceUtil.equals(this.tId, t.tId)) &&
               (JceUtil.equals(this.sKeyword, t.sKeyword));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal requests hash alike; with
        // field hashes 2 and 3, Arrays.hashCode gives 31*(31*1+2)+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sKeyword)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Neither field is required, so a stream lacking tag 0 or 1 still reads; the tags must
        // match those used in writeTo.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSKeyword(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the output rather than written, which the non-required reads
        // in readFrom tolerate.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sKeyword) {
            _os.write(sKeyword, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
