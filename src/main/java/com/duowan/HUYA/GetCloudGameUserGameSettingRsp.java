/*
 * Carries a result code and an optional CloudGameUserGameSettingInfo as a response, encoded as JCE
 * tag 0 and tag 1. readFrom, writeTo and the Parcelable pair share that layout, so Parcel
 * transport is just the JCE bytes in a byte array.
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

public class GetCloudGameUserGameSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameUserGameSettingRsp> CREATOR = new Creator<GetCloudGameUserGameSettingRsp>() {
        @Override
        public GetCloudGameUserGameSettingRsp[] newArray(int size) {
            return new GetCloudGameUserGameSettingRsp[size];
        }

        @Override
        public GetCloudGameUserGameSettingRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserGameSettingRsp value = new GetCloudGameUserGameSettingRsp();
            value.readFrom(jce);
            return value;
        }
    };
    /**
     * Type template for tag 1, created on the first read and reused by every later readFrom.
     */
    public static CloudGameUserGameSettingInfo defaultTSettingInfo;
    public int iCode = 0;
    public CloudGameUserGameSettingInfo tSettingInfo = null;

    /**
     * Re-applies the initializers, leaving iCode at 0 and tSettingInfo null.
     */
    public GetCloudGameUserGameSettingRsp() {
        setICode(this.iCode);
        setTSettingInfo(this.tSettingInfo);
    }

    public void setICode(int value) {
        this.iCode = value;
    }

    public void setTSettingInfo(CloudGameUserGameSettingInfo value) {
        this.tSettingInfo = value;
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.tSettingInfo, "tSettingInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCloudGameUserGameSettingRsp.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserGameSettingRsp t = (GetCloudGameUserGameSettingRsp) o;
        // Equality requires the exact same class, the same iCode, and settings that JceUtil
        // considers equal.
        return JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.tSettingInfo, t.tSettingInfo);
    }

    public int hashCode() {
        int[] i = {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tSettingInfo)};
        // Two-field hash: 31 * (31 + code hash) + settings hash; for example, a code hash of 1 and
        // a settings hash of 0 give 31 * 32 + 0 = 992.
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        // The current iCode is the fallback, so a stream without tag 0 leaves it unchanged.
        setICode(_is.read(this.iCode, 0, false));
        if (defaultTSettingInfo == null) {
            defaultTSettingInfo = new CloudGameUserGameSettingInfo();
        }
        setTSettingInfo((CloudGameUserGameSettingInfo) _is.read(defaultTSettingInfo, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // iCode is always written, so tag 0 is present even for a zero code; tag 1 is written only
        // when settings exist.
        _os.write(this.iCode, 0);
        CloudGameUserGameSettingInfo cloudGameUserGameSettingInfo = this.tSettingInfo;
        if (cloudGameUserGameSettingInfo != null) {
            _os.write(cloudGameUserGameSettingInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo so the parcel bytes are exactly what readFrom expects when
        // CREATOR decodes them.
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
