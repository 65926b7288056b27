/*
 * Carries a reply made of a result code, a message and a GuildBaseInfo, encoded as JCE tags 0, 1
 * and 2. writeToParcel puts writeTo's byte output into a Parcel, and CREATOR reads that array back
 * through readFrom. cache_tInfo, shared by all instances, is created on the first decode and
 * serves as the template for tag 2. equals and hashCode both cover the three fields.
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

public class GetGuildBaseRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetGuildBaseRsp> CREATOR = new Parcelable.Creator<GetGuildBaseRsp>() {
        // Decodes only the byte array that writeToParcel wrote, filling a new instance via
        // readFrom.
        public GetGuildBaseRsp createFromParcel(Parcel _os) {
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetGuildBaseRsp res = new GetGuildBaseRsp();
            res.readFrom(_is);
            return res;
        }

        public GetGuildBaseRsp[] newArray(int len) {
            return new GetGuildBaseRsp[len];
        }
    };
    /**
     * 返回值
     */
    public int iCode = 0;
    /**
     * 错误描述
     */
    public String sMsg = "";
    /**
     * 返回的GuildBaseInfo
     */
    public GuildBaseInfo tInfo = null;

    public GetGuildBaseRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setTInfo(this.tInfo);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTInfo(GuildBaseInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuildBaseRsp other = (GetGuildBaseRsp) o;
        if (!JceUtil.equals(this.iCode, other.iCode) || !JceUtil.equals(this.sMsg, other.sMsg) || !JceUtil.equals(this.tInfo, other.tInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes of iCode, sMsg and tInfo in that order, the same fields equals
        // compares.
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.iCode);
        iArr[1] = JceUtil.hashCode(this.sMsg);
        iArr[2] = JceUtil.hashCode(this.tInfo);
        return Arrays.hashCode(iArr);
    }

    public Object clone() {
        try {
            // Shallow copy: tInfo is shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // iCode is always written at tag 0; sMsg and tInfo are written only when non-null, so a
        // reply without info has no tag 2.
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.tInfo != null) {
            _os.write((JceStruct) this.tInfo, 2);
        }
    }

    /**
     * Declared among the methods but static all the same; readFrom creates it once and reuses it
     * for every later decode.
     */
    static GuildBaseInfo cache_tInfo = null;

    public void readFrom(JceInputStream _is) {
        // Order and tags follow writeTo; all three reads are optional, so a missing tag 0 leaves
        // iCode as it was.
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        if (cache_tInfo == null) {
            cache_tInfo = new GuildBaseInfo();
        }
        setTInfo((GuildBaseInfo) _is.read((JceStruct) cache_tInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display((JceStruct) this.tInfo, "tInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the Parcel holds just the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
