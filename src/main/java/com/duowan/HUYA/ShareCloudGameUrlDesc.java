/*
 * Holds a share link, its description and a share code as three string fields, tags 0 to 2. It
 * converts between JCE bytes and an Android Parcel. writeToParcel stores the bytes from writeTo,
 * and CREATOR rebuilds an instance by running readFrom over them. Any field that is null is
 * skipped on write.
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

public class ShareCloudGameUrlDesc extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 分享url
     */
    public String sShareUrl = "";
    /**
     * 描述
     */
    public String sDesc = "";
    /**
     * 分享码
     */
    public String sShareCode = "";

    /**
     * Passes each declared initial value through its setter, so a new instance starts from those
     * initializers before any decode.
     */
    public ShareCloudGameUrlDesc() {
        setSShareUrl(this.sShareUrl);
        setSDesc(this.sDesc);
        setSShareCode(this.sShareCode);
    }

    public void setSShareUrl(String sShareUrl) { this.sShareUrl = sShareUrl; }

    public void setSDesc(String sDesc) { this.sDesc = sDesc; }

    public void setSShareCode(String sShareCode) { this.sShareCode = sShareCode; }

    /**
     * Wraps the Parcel's byte array in a JceInputStream and lets readFrom fill a new instance;
     * this works only while writeTo and readFrom agree on tags.
     */
    public static final Creator<ShareCloudGameUrlDesc> CREATOR = new Creator<ShareCloudGameUrlDesc>() {
        @Override
        public ShareCloudGameUrlDesc createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            ShareCloudGameUrlDesc _o = new ShareCloudGameUrlDesc();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public ShareCloudGameUrlDesc[] newArray(int size) { return new ShareCloudGameUrlDesc[size]; }
    };

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sShareUrl, "sShareUrl");
        _ds.display(sDesc, "sDesc");
        _ds.display(sShareCode, "sShareCode");
    }

    /**
     * Equal only to another instance of exactly this class whose three strings all match; hashCode
     * combines the same three strings.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (ShareCloudGameUrlDesc.class != other.getClass()) return false;
        ShareCloudGameUrlDesc o = (ShareCloudGameUrlDesc)other;
        return JceUtil.equals(sShareUrl, o.sShareUrl)
        && JceUtil.equals(sDesc, o.sDesc)
        && JceUtil.equals(sShareCode, o.sShareCode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(sShareUrl),
        JceUtil.hashCode(sDesc),
        JceUtil.hashCode(sShareCode)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Reads tags 0, 1 and 2 as optional strings, in the same order writeTo writes them.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setSShareUrl(_is.readString(0, false));
        setSDesc(_is.readString(1, false));
        setSShareCode(_is.readString(2, false));
    }

    /**
     * Each string is written only when non-null; if sDesc is null, for example, the output holds
     * tags 0 and 2 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sShareUrl != null) {
            _os.write(this.sShareUrl, 0);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 1);
        }
        if (this.sShareCode != null) {
            _os.write(this.sShareCode, 2);
        }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Encodes through writeTo and puts the bytes into the Parcel as one array for CREATOR to
     * decode.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
