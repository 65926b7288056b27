/*
 * Holds a request made of a user id, an integer option code and a comment, and converts it to and
 * from the Jce tagged binary format, with tId at tag 0, iOpt at tag 1 and tComment at tag 2.
 * writeTo and readFrom must use the same tags, since every other path is built on them. Android
 * parcel support wraps that encoding: writeToParcel stores the Jce bytes as one byte array, and
 * CREATOR reads the array back into a new instance through readFrom. The two static prototype
 * fields are shared by all instances and are created lazily on the first decode.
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

public class SetCommentTopOperaionReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<SetCommentTopOperaionReq> CREATOR = new Creator<SetCommentTopOperaionReq>() {
        @Override
        public SetCommentTopOperaionReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SetCommentTopOperaionReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the single byte array written by writeToParcel, so the parcel has to hold
        // exactly that array at its current position.
        public SetCommentTopOperaionReq readFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SetCommentTopOperaionReq setCommentTopOperaionReq = new SetCommentTopOperaionReq();
            setCommentTopOperaionReq.readFrom(jceInputStream);
            return setCommentTopOperaionReq;
        }

        public SetCommentTopOperaionReq[] createArray(int size) {
            return new SetCommentTopOperaionReq[size];
        }
    };
    // Prototype values passed to JceInputStream.read to decode the matching fields
    static UserId cacheTId;
    static CommentInfo cacheTComment;
    public UserId tId = null;
    public int iOpt = 0;
    public CommentInfo tComment = null;

    /**
     * Passes each field's default through its setter, so a new instance starts with tId null, iOpt
     * 0 and tComment null.
     */
    public SetCommentTopOperaionReq() {
        setTId(this.tId);
        setIOpt(this.iOpt);
        setTComment(this.tComment);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIOpt(int i) {
        this.iOpt = i;
    }

    public void setTComment(CommentInfo commentInfo) {
        this.tComment = commentInfo;
    }

    /**
     * Two requests are equal only when all three fields match under JceUtil.equals; hashCode uses
     * the same three fields, so equal requests also hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetCommentTopOperaionReq setCommentTopOperaionReq = (SetCommentTopOperaionReq) obj;
        if (JceUtil.equals(this.tId, setCommentTopOperaionReq.tId) && JceUtil.equals(this.iOpt, setCommentTopOperaionReq.iOpt) && JceUtil.equals(this.tComment, setCommentTopOperaionReq.tComment)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.tComment)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId and CommentInfo
     * objects as the original. Because the class implements Cloneable, the catch branch is not
     * expected to run.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Null object fields are left out of the stream, so a reader finds no tag 0 or 2. iOpt is a
     * primitive and is written at tag 1 every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iOpt, 1);
        if (this.tComment != null) {
            jceOutputStream.write(this.tComment, 2);
        }
    }

    /**
     * Every read passes false, so none of the tags is required. For iOpt the current value is
     * passed as the fallback, so a stream without tag 1 leaves iOpt as it was.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cacheTId, 0, false));
        setIOpt(jceInputStream.read(this.iOpt, 1, false));
        if (cacheTComment == null) {
            cacheTComment = new CommentInfo();
        }
        setTComment((CommentInfo) jceInputStream.read(cacheTComment, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iOpt, "iOpt");
        jceDisplayer.display(this.tComment, "tComment");
    }

    /**
     * The flags argument is not used. The whole struct goes into the parcel as one Jce byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
