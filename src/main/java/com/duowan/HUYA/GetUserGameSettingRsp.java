/*
 * Carries an int result code at tag 0 and a string-to-string map at tag 1, in the Jce tagged
 * format and inside Android parcels. writeTo always emits iCode, but emits the map only when it is
 * non-null, and readFrom treats both tags as optional. For parcels, the whole struct becomes one
 * byte array through writeTo. CREATOR decodes that array through readFrom on a new instance, so
 * both paths stay tied to the same tag layout. The map template used for decoding is a static
 * field that all instances share.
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

public class GetUserGameSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom call, never by the constructor, and then reused by
     * every later decode in any instance.
     */
    public static Map<String, String> defaultMpSettingInfo;
    public static final Parcelable.Creator<GetUserGameSettingRsp> CREATOR = new Parcelable.Creator<GetUserGameSettingRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserGameSettingRsp createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote. The constructor's
            // defaults (code 0, null map) stay in place for any tag the stream lacks.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserGameSettingRsp _object = new GetUserGameSettingRsp();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserGameSettingRsp[] newArray(int size) {
            return new GetUserGameSettingRsp[size];
        }
    };
    public int iCode;
    public Map<String, String> mpSettingInfo;

    /**
     * Starts with code 0 and no map, so writing a fresh instance produces only tag 0 with value 0.
     */
    public GetUserGameSettingRsp() {
        this.iCode = 0;
        this.mpSettingInfo = null;
        setICode(this.iCode);
        setMpSettingInfo(this.mpSettingInfo);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setMpSettingInfo(Map<String, String> mpSettingInfo) {
        this.mpSettingInfo = mpSettingInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.mpSettingInfo, "mpSettingInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserGameSettingRsp.class != o.getClass()) {
            return false;
        }
        GetUserGameSettingRsp t = (GetUserGameSettingRsp) o;
        // Uses the same two fields as hashCode, so equal responses give equal hash codes.
        return JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.mpSettingInfo, t.mpSettingInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.iCode);
        iArr[1] = JceUtil.hashCode(this.mpSettingInfo);
        // With per-field hashes a and b, this returns 31*(31+a)+b.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserGameSettingRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The current iCode is passed in as the fallback value. That is 0 on a fresh instance,
        // which is what CREATOR relies on.
        setICode(_is.read(this.iCode, 0, false));
        // template map with one entry telling the stream the key and value types
        if (defaultMpSettingInfo == null) {
            defaultMpSettingInfo = new HashMap<>();
            defaultMpSettingInfo.put("", "");
        }
        // The raw Map cast accepts whatever map the stream builds. Its String key and value typing
        // comes only from the declared field type.
        setMpSettingInfo((Map) _is.read(defaultMpSettingInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // Only a null map is skipped. An empty but non-null map is still written at tag 1, so
        // readers can tell the two apart by the tag's presence.
        if (this.mpSettingInfo != null) {
            _os.write(this.mpSettingInfo, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
