/*
 * Holds a request to post a comment or a reply on a cloud-game moment. The fields are a UserId at
 * JCE tag 0, a moment id at tag 1 and a list of CloudGameMomentPostContent items at tag 2. The two
 * reply fields sit at tags 3 and 4. writeTo emits the tags in ascending order, readFrom reads them
 * back by the same numbers, and the parcel methods carry that encoding as one byte array.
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
 * 发评论/回复评论请求
 */
public class PostCGMomentCommentReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sMomentId = "";
    public ArrayList<CloudGameMomentPostContent> vContent = null;
    public String sReplyCommentId = "";
    public long lReplyUid = 0;

    /**
     * Lazily built, class-wide templates that readFrom hands to the stream to decode tags 0 and 2.
     * This code never stores them in an instance's fields.
     */
    public static UserId defaultTId;
    public static ArrayList<CloudGameMomentPostContent> defaultVContent;

    public void setLReplyUid(long lReplyUid) {
        this.lReplyUid = lReplyUid;
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setSReplyCommentId(String sReplyCommentId) {
        this.sReplyCommentId = sReplyCommentId;
    }

    /**
     * Shallow copy, so tId and the vContent list are shared with the original; adding to one list
     * changes both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sMomentId, "sMomentId");
        displayer.display(this.vContent, "vContent");
        displayer.display(this.sReplyCommentId, "sReplyCommentId");
        displayer.display(this.lReplyUid, "lReplyUid");
    }

    public void setVContent(ArrayList<CloudGameMomentPostContent> vContent) {
        this.vContent = vContent;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || !PostCGMomentCommentReq.class.equals(o.getClass())) {
            return false;
        }
        PostCGMomentCommentReq t = (PostCGMomentCommentReq) o;
        // Each field goes through JceUtil.equals, and the exact class check above rules out
        // subclasses.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sMomentId, t.sMomentId) || !JceUtil.equals(this.vContent, t.vContent) || !JceUtil.equals(this.sReplyCommentId, t.sReplyCommentId) || !JceUtil.equals(this.lReplyUid, t.lReplyUid)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.tId);
        int __result2 = JceUtil.hashCode(this.sMomentId);
        // Arrays.hashCode over five parts. If every part hashes to 0, the result is 31^5 =
        // 28629151.
        return Arrays.hashCode(new int[]{__result, __result2, JceUtil.hashCode(this.vContent), JceUtil.hashCode(this.sReplyCommentId), JceUtil.hashCode(this.lReplyUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSMomentId(_is.readString(1, false));
        // The template list holds one CloudGameMomentPostContent so the stream knows the element
        // type for tag 2. It is built once and reused by every later readFrom.
        if (defaultVContent == null) {
            defaultVContent = new ArrayList<>();
            defaultVContent.add(new CloudGameMomentPostContent());
        }
        setVContent((ArrayList) _is.read(defaultVContent, 2, false));
        setSReplyCommentId(_is.readString(3, false));
        // The current lReplyUid is passed as the default, so a stream without tag 4 keeps the
        // existing value, which is 0 in a new instance.
        setLReplyUid(_is.read(this.lReplyUid, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sMomentId != null) {
            _os.write(this.sMomentId, 1);
        }
        // A null vContent emits no tag 2, whereas an empty non-null list is still written.
        if (this.vContent != null) {
            _os.write(this.vContent, 2);
        }
        if (this.sReplyCommentId != null) {
            _os.write(this.sReplyCommentId, 3);
        }
        // The uid at tag 4 is always written as a long, even when it is 0.
        _os.write(this.lReplyUid, 4);
    }

    public PostCGMomentCommentReq() {
        setTId((UserId) null);
        setSMomentId(this.sMomentId);
        // vContent stays null until it is set or decoded.
        setVContent(this.vContent);
        setSReplyCommentId(this.sReplyCommentId);
        setLReplyUid(this.lReplyUid);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCGMomentCommentReq> CREATOR = new Parcelable.Creator<PostCGMomentCommentReq>() {
        public PostCGMomentCommentReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            PostCGMomentCommentReq jceStruct = new PostCGMomentCommentReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCGMomentCommentReq[] newArray(int i) {
            return new PostCGMomentCommentReq[i];
        }
    };
}
