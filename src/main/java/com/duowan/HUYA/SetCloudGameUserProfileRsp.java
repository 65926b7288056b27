/*
 * Holds the reply to a profile change: a result code, its message and a user profile, as tags 0 to
 * 2. It moves between JCE bytes and an Android Parcel. writeToParcel packs writeTo's bytes into
 * the Parcel, and CREATOR decodes them with readFrom on a fresh instance. Both directions depend
 * on the same tag numbers. iCode is always encoded, and sMsg and tProfile only when non-null.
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

public class SetCloudGameUserProfileRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 错误码描述 
     */
    public String sMsg = "";
    /**
     * 用户信息
     */
    public CloudGameUserProfile tProfile = null;

    /**
     * Static, so one instance is shared by all replies; readFrom creates it on first use and
     * passes it to the stream as the type to decode for tag 2.
     */
    public static CloudGameUserProfile tProfileTemplate = null;

    /**
     * Re-applies each field's declared initial value through its setter, giving readFrom a blank
     * object with those defaults.
     */
    public SetCloudGameUserProfileRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setTProfile(this.tProfile);
    }

    public void setICode(int iCode) { this.iCode = iCode; }

    public void setSMsg(String sMsg) { this.sMsg = sMsg; }

    public void setTProfile(CloudGameUserProfile tProfile) { this.tProfile = tProfile; }

    /**
     * Turns the Parcel's single byte array back into an object by wrapping it and calling
     * readFrom, the inverse of writeToParcel.
     */
    public static final Creator<SetCloudGameUserProfileRsp> CREATOR = new Creator<SetCloudGameUserProfileRsp>() {
        @Override
        public SetCloudGameUserProfileRsp createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            SetCloudGameUserProfileRsp _o = new SetCloudGameUserProfileRsp();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public SetCloudGameUserProfileRsp[] newArray(int size) { return new SetCloudGameUserProfileRsp[size]; }
    };

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMsg, "sMsg");
        _ds.display(tProfile, "tProfile");
    }

    /**
     * Equality needs the exact same class and equal code, message and profile; hashCode is built
     * from the same three fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (SetCloudGameUserProfileRsp.class != other.getClass()) return false;
        SetCloudGameUserProfileRsp o = (SetCloudGameUserProfileRsp)other;
        return JceUtil.equals(iCode, o.iCode)
        && JceUtil.equals(sMsg, o.sMsg)
        && JceUtil.equals(tProfile, o.tProfile);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iCode),
        JceUtil.hashCode(sMsg),
        JceUtil.hashCode(tProfile)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Decodes tags 0, 1 and 2 in the same order writeTo emits them, none of them required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
        // The template is built before the tag 2 read because that read needs a
        // CloudGameUserProfile sample to know what to decode.
        if (tProfileTemplate == null) {
            tProfileTemplate = new CloudGameUserProfile();
        }
        setTProfile((CloudGameUserProfile) _is.read(tProfileTemplate, 2, false));
    }

    /**
     * A null sMsg or tProfile produces no tag at all, so on decode that field is simply absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.tProfile != null) {
            _os.write(this.tProfile, 2);
        }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Serializes via writeTo and stores the result as one byte array, which is what CREATOR
     * expects to read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
