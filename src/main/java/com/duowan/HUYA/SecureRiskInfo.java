/*
 * Carries a risk-control notice made of an app id, a text body, a list of strings and a jump URL,
 * and encodes them as JCE tags 0 to 3 in that order. readFrom and writeTo must keep those tag
 * numbers in step. The Parcelable methods reuse them by storing the whole JCE encoding as one byte
 * array in the Parcel. The static cache_vHighText is made on the first read with one empty string
 * in it and then shared by every instance as the sample the list is decoded against.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 安全风控文案
 */
public class SecureRiskInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<SecureRiskInfo> CREATOR = new Creator<SecureRiskInfo>() {
        @Override
        public SecureRiskInfo createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            SecureRiskInfo res = new SecureRiskInfo();
            res.readFrom(is);
            return res;
        }

        @Override
        public SecureRiskInfo[] newArray(int size) {
            return new SecureRiskInfo[size];
        }
    };
    public static ArrayList<String> cache_vHighText;
    public String sAppId = "";
    public String sContent = "";
    /**
     * Starts null, unlike the string fields, which start empty; a null list is skipped by writeTo.
     */
    public ArrayList<String> vHighText = null;
    public String sJumpUrl = "";

    /**
     * Sets each field to its initial value; there is no constructor taking field values, so
     * callers fill them through the setters.
     */
    public SecureRiskInfo() {
        this.setSAppId("");
        this.setSContent(sContent);
        this.setVHighText(vHighText);
        this.setSJumpUrl(sJumpUrl);
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setVHighText(ArrayList<String> vHighText) {
        this.vHighText = vHighText;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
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
        _ds.display(sAppId, "sAppId");
        _ds.display(sContent, "sContent");
        _ds.display(vHighText, "vHighText");
        _ds.display(sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (SecureRiskInfo.class != p.getClass()) {
            return false;
        }
        SecureRiskInfo t = (SecureRiskInfo) p;
        // All four fields must match, compared through JceUtil in the same order they are tagged.
        return (JceUtil.equals(this.sAppId, t.sAppId)) &&
               (JceUtil.equals(this.sContent, t.sContent)) &&
               (JceUtil.equals(this.vHighText, t.vHighText)) &&
               (JceUtil.equals(this.sJumpUrl, t.sJumpUrl));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal notices share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sAppId), JceUtil.hashCode(sContent),
                JceUtil.hashCode(vHighText), JceUtil.hashCode(sJumpUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read as not required, so a stream that lacks any of tags 0 to 3 still
        // decodes.
        this.setSAppId(_is.readString(0, false));
        this.setSContent(_is.readString(1, false));
        // The single empty-string element is what marks the list as holding strings when the
        // stream decodes tag 2.
        if (null == cache_vHighText) {
            cache_vHighText = new ArrayList<String>();
            String item = "";
            cache_vHighText.add(item);

        }
        this.setVHighText((ArrayList<String>) _is.read(cache_vHighText, 2, false));
        this.setSJumpUrl(_is.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a null field leaves a gap in the tags
        // instead of an empty value.
        if (null != sAppId) {
            _os.write(sAppId, 0);
        }
        if (null != sContent) {
            _os.write(sContent, 1);
        }
        if (null != vHighText) {
            _os.write(vHighText, 2);
        }
        if (null != sJumpUrl) {
            _os.write(sJumpUrl, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
