/*
 * Holds a comment response: a CommentInfo at tag 0, a message string at tag 1 and an int status at
 * tag 2, converted to and from the JCE tagged binary format. writeTo and readFrom must keep these
 * tags in step. Parcel support wraps the encoded bytes in one Parcel byte array, and CREATOR
 * decodes them with readFrom into a new instance. The static CommentInfo is shared by all
 * instances and is only the template used to decode tag 0.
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

public class PostCommentRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Lazily created by readFrom and reused by every later decode as the type template for tag 0.
     */
    static CommentInfo cachedTComment;
    public static final Parcelable.Creator<PostCommentRsp> CREATOR = new Parcelable.Creator<PostCommentRsp>() {
        @Override // android.os.Parcelable.Creator
        public PostCommentRsp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PostCommentRsp[] newArray(int i) {
            return allocArray(i);
        }

        // Expects the byte array written by writeToParcel and decodes it into a newly constructed
        // response.
        public PostCommentRsp parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PostCommentRsp postCommentRsp = new PostCommentRsp();
            postCommentRsp.readFrom(jceInputStream);
            return postCommentRsp;
        }

        public PostCommentRsp[] allocArray(int i) {
            return new PostCommentRsp[i];
        }
    };
    public CommentInfo tComment = null;
    public String sMsg = "";
    public int iOptStatus = 0;

    /**
     * Leaves tComment null, sMsg empty and iOptStatus 0.
     */
    public PostCommentRsp() {
        setTComment(this.tComment);
        setSMsg(this.sMsg);
        setIOptStatus(this.iOptStatus);
    }

    public void setTComment(CommentInfo commentInfo) {
        this.tComment = commentInfo;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public void setIOptStatus(int i) {
        this.iOptStatus = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PostCommentRsp postCommentRsp = (PostCommentRsp) obj;
        // Equality checks all three fields with JceUtil.equals, including the nested CommentInfo;
        // hashCode mixes the same three.
        return JceUtil.equals(this.tComment, postCommentRsp.tComment) && JceUtil.equals(this.sMsg, postCommentRsp.sMsg) && JceUtil.equals(this.iOptStatus, postCommentRsp.iOptStatus);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tComment), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iOptStatus)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PostCommentRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CommentInfo commentInfo = this.tComment;
        if (commentInfo != null) {
            jceOutputStream.write(commentInfo, 0);
        }
        String str = this.sMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iOptStatus, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTComment == null) {
            cachedTComment = new CommentInfo();
        }
        // The read is optional, so a payload without tag 0 still decodes.
        setTComment((CommentInfo) jceInputStream.read(cachedTComment, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        // The current status is the default, so if tag 2 is absent it stays 0 on a new instance.
        setIOptStatus(jceInputStream.read(this.iOptStatus, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tComment, "tComment");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iOptStatus, "iOptStatus");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
