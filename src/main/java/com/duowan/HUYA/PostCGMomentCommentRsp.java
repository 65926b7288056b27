/*
 * Holds the comment post response: a message string at JCE tag 0 and a comment id string at tag 1.
 * Both fields are written only when non-null and read back by tag. The parcel methods move that
 * same encoding as a byte array.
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
 * 发评论/回复评论响应
 */
public class PostCGMomentCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public String sCommentId = "";

    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Shallow copy. Both fields are immutable strings, so sharing them with the original has no
     * side effects.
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
        displayer.display(this.sCommentId, "sCommentId");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || !PostCGMomentCommentRsp.class.equals(o.getClass())) {
            return false;
        }
        PostCGMomentCommentRsp t = (PostCGMomentCommentRsp) o;
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.sCommentId, t.sCommentId)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.sMessage);
        // The result is (31 + a) * 31 + b for the two string hashes. Two zero hashes give 961.
        return Arrays.hashCode(new int[]{__result, JceUtil.hashCode(this.sCommentId)});
    }

    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        // Both fields are replaced with what readString returns for tags 0 and 1, in the same
        // order writeTo emits them.
        setSCommentId(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Either string may be skipped. A response with both fields null encodes to no tags at
        // all.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.sCommentId != null) {
            _os.write(this.sCommentId, 1);
        }
    }

    public PostCGMomentCommentRsp() {
        // This is the same value as the field initializer, so the no-arg constructor adds nothing
        // beyond it.
        setSMessage("");
        setSCommentId(this.sCommentId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCGMomentCommentRsp> CREATOR = new Parcelable.Creator<PostCGMomentCommentRsp>() {
        public PostCGMomentCommentRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp loads the parcel bytes before readFrom decodes them into a new response.
            jis.warp(bytes);
            PostCGMomentCommentRsp jceStruct = new PostCGMomentCommentRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCGMomentCommentRsp[] newArray(int i) {
            return new PostCGMomentCommentRsp[i];
        }
    };
}
