/*
 * Carries a result code, a message and an optional moment record in answer to a post request,
 * encoded under JCE tags 0 to 2. readFrom and writeTo share these tag numbers, and the Parcelable
 * methods pass the same encoding as one byte array.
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

public class CGPostMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CGPostMomentRsp> CREATOR = new Creator<CGPostMomentRsp>() {
        @Override // android.os.Parcelable.Creator
        public CGPostMomentRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CGPostMomentRsp rsp = new CGPostMomentRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public CGPostMomentRsp[] newArray(int size) {
            return new CGPostMomentRsp[size];
        }
    };
    /**
     * Shared prototype telling the stream which struct type to decode for tag 2; created on the
     * first readFrom and reused afterwards by every instance.
     */
    public static CGMomentInfo defaultTMomentInfo = null;

    public int iCode = 0;
    public String sMsg = "";
    public CGMomentInfo tMomentInfo = null;

    /**
     * Starts with iCode 0, an empty message and no moment info.
     */
    public CGPostMomentRsp() {
        setICode(0);
        setSMsg(this.sMsg);
        setTMomentInfo(this.tMomentInfo);
    }

    /**
     * Yields the superclass clone, or null if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.tMomentInfo, "tMomentInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; the three fields are then compared
        // with JceUtil.equals.
        if (obj == null || CGPostMomentRsp.class != obj.getClass()) {
            return false;
        }
        CGPostMomentRsp rsp = (CGPostMomentRsp) obj;
        return JceUtil.equals(this.iCode, rsp.iCode) && JceUtil.equals(this.sMsg, rsp.sMsg) && JceUtil.equals(this.tMomentInfo, rsp.tMomentInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tMomentInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iCode as the fallback keeps it when tag 0 is absent; sMsg and
        // tMomentInfo are replaced by whatever the stream returns for tags 1 and 2.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        if (defaultTMomentInfo == null) {
            defaultTMomentInfo = new CGMomentInfo();
        }
        setTMomentInfo((CGMomentInfo) jceInputStream.read(defaultTMomentInfo, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTMomentInfo(CGMomentInfo tMomentInfo) {
        this.tMomentInfo = tMomentInfo;
    }

    /**
     * iCode is always written, while a null sMsg or tMomentInfo is skipped; for example iCode 0,
     * sMsg "ok" and no moment info encode only tags 0 and 1.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
        CGMomentInfo tMomentInfo = this.tMomentInfo;
        if (tMomentInfo != null) {
            jceOutputStream.write(tMomentInfo, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds just the writeTo bytes, which CREATOR decodes again through readFrom.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }
}
