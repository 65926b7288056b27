/*
 * Carries a notice made of a resource id, two strings, a string-to-string parameter map and a
 * second id. It is encoded as a JCE struct under tags 0 to 4 and can be passed between Android
 * components as a Parcelable. writeTo and readFrom must agree on those tag numbers. The parcel
 * path wraps the same encoding in one byte array, and CREATOR rebuilds a new instance through
 * readFrom. The static defaultParam map is shared by every instance and is created on the first
 * readFrom.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 认证牙牙进房间通知
 */
public class CertifiedUserEnterNotice extends JceStruct implements Parcelable, Cloneable {

    public long lResourceId = 0;
    public String sTagMsg = "";
    public String sPresenterNick = "";
    /**
     * Starts as null, unlike the strings, so a fresh instance leaves tag 3 out of the encoded
     * stream until a map is set.
     */
    public Map<String, String> mParam = null;
    public long lPid = 0;

    public CertifiedUserEnterNotice() {
        setLResourceId(lResourceId);
        setSTagMsg(sTagMsg);
        setSPresenterNick(sPresenterNick);
        setMParam(mParam);
        setLPid(lPid);
    }

    public void setLResourceId(long lResourceId) {
        this.lResourceId = lResourceId;
    }

    public void setSTagMsg(String sTagMsg) {
        this.sTagMsg = sTagMsg;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public void setMParam(Map<String, String> mParam) {
        this.mParam = mParam;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CertifiedUserEnterNotice t = (CertifiedUserEnterNotice) obj;
        return (JceUtil.equals(lResourceId, t.lResourceId)
                && JceUtil.equals(sTagMsg, t.sTagMsg)
                && JceUtil.equals(sPresenterNick, t.sPresenterNick)
                && JceUtil.equals(mParam, t.mParam)
                && JceUtil.equals(lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lResourceId), JceUtil.hashCode(sTagMsg),
                JceUtil.hashCode(sPresenterNick), JceUtil.hashCode(mParam), JceUtil.hashCode(lPid)});
    }

    /**
     * The copy is shallow: the clone and the original hold the same mParam map, so changing the
     * map through one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * The two long ids are always written, even when zero, while null strings and a null map are
     * skipped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lResourceId, 0);
        if (null != this.sTagMsg) {
            _os.write(this.sTagMsg, 1);
        }
        if (null != this.sPresenterNick) {
            _os.write(this.sPresenterNick, 2);
        }
        if (null != this.mParam) {
            _os.write(this.mParam, 3);
        }
        _os.write(this.lPid, 4);
    }

    /**
     * Template for reading tag 3, built lazily on the first readFrom and then reused by every
     * instance. Its single empty-string entry gives the stream a String key and a String value
     * type to go by.
     */
    static Map<String, String> defaultParam;

    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for each long tag, so on a freshly
        // constructed object an absent tag 0 or 4 reads as 0.
        setLResourceId(_is.read(this.lResourceId, 0, false));
        setSTagMsg(_is.readString(1, false));
        setSPresenterNick(_is.readString(2, false));
        if (null == defaultParam) {
            defaultParam = new HashMap<String, String>();
            defaultParam.put("", "");
        }
        setMParam((Map<String, String>) _is.read(defaultParam, 3, false));
        setLPid(_is.read(this.lPid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lResourceId, "lResourceId");
        _ds.display(this.sTagMsg, "sTagMsg");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.mParam, "mParam");
        _ds.display(this.lPid, "lPid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<CertifiedUserEnterNotice> CREATOR = new Creator() {
        public CertifiedUserEnterNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            CertifiedUserEnterNotice item = new CertifiedUserEnterNotice();
            item.readFrom(is);
            return item;
        }

        public CertifiedUserEnterNotice[] newArray(int size) {
            return new CertifiedUserEnterNotice[size];
        }
    };
}
