/*
 * Holds the publish response: a message string at JCE tag 0 and a moment id string at tag 1. Both
 * strings are written only when non-null and read back by tag. Parceling carries that encoding as
 * a byte array and decodes it into a new instance.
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
 * 发表云游戏帖子响应
 */
public class PostCloudGameMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public String sMomentId = "";

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    /**
     * Shallow copy. The two fields are immutable strings, so sharing them has no side effects.
     */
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
        displayer.display(this.sMomentId, "sMomentId");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        // Exact class comparison excludes subclasses, even when both strings match.
        if (o == null || !PostCloudGameMomentRsp.class.equals(o.getClass())) {
            return false;
        }
        PostCloudGameMomentRsp t = (PostCloudGameMomentRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.sMomentId, t.sMomentId)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.sMessage);
        // Computes (31 + a) * 31 + b from the two string hashes. Two zero hashes give 961.
        return Arrays.hashCode(new int[]{__result, JceUtil.hashCode(this.sMomentId)});
    }

    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        // Decodes tags 0 and 1 in the same order that writeTo emits them.
        setSMomentId(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // With sMessage null and sMomentId set, only tag 1 is emitted.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.sMomentId != null) {
            _os.write(this.sMomentId, 1);
        }
    }

    public PostCloudGameMomentRsp() {
        // Sets sMessage to the same empty string as its initializer.
        setSMessage("");
        setSMomentId(this.sMomentId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCloudGameMomentRsp> CREATOR = new Parcelable.Creator<PostCloudGameMomentRsp>() {
        public PostCloudGameMomentRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp loads the parcel bytes, and readFrom then decodes them into a new response.
            jis.warp(bytes);
            PostCloudGameMomentRsp jceStruct = new PostCloudGameMomentRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCloudGameMomentRsp[] newArray(int i) {
            return new PostCloudGameMomentRsp[i];
        }
    };
}
