/*
 * Holds the cloud-game post authorization response: a message string at JCE tag 0 and an auth code
 * int at tag 1. writeTo and readFrom use the same tag numbers. writeToParcel and CREATOR wrap that
 * encoding in a byte array and rebuild a new instance from it.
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
 * 云游戏发帖鉴权响应
 */
public class PostCGMomentAuthRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public int iAuthCode = 0;

    public void setIAuthCode(int iAuthCode) {
        this.iAuthCode = iAuthCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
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
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.iAuthCode, "iAuthCode");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an instance of this class,
        // even with matching fields.
        if (o == null || !PostCGMomentAuthRsp.class.equals(o.getClass())) {
            return false;
        }
        PostCGMomentAuthRsp t = (PostCGMomentAuthRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.iAuthCode, t.iAuthCode)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.sMessage);
        // With a as the message hash and b as the code hash, the result is (31 + a) * 31 + b. Two
        // zero hashes give 961.
        return Arrays.hashCode(new int[]{__result, JceUtil.hashCode(this.iAuthCode)});
    }

    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        // The current iAuthCode is passed as the default, so without tag 1 the field keeps its
        // prior value, which is 0 for a fresh instance.
        setIAuthCode(_is.read(this.iAuthCode, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing at tag 0, but the code at tag 1 is always written. For
        // example, sMessage null and iAuthCode 5 encode only tag 1.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iAuthCode, 1);
    }

    public PostCGMomentAuthRsp() {
        setSMessage("");
        setIAuthCode(this.iAuthCode);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCGMomentAuthRsp> CREATOR = new Parcelable.Creator<PostCGMomentAuthRsp>() {
        public PostCGMomentAuthRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp loads the parcel bytes into the stream, and readFrom then fills a freshly
            // constructed response.
            jis.warp(bytes);
            PostCGMomentAuthRsp jceStruct = new PostCGMomentAuthRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCGMomentAuthRsp[] newArray(int i) {
            return new PostCGMomentAuthRsp[i];
        }
    };
}
