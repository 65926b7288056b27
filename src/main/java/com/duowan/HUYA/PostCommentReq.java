/*
 * Holds a comment request: a UserId, four long ids, the comment text, a sBelongPlate string and a
 * list of CommentAttach items, encoded to and from the JCE tagged binary format under tags 0 to 7
 * in declaration order. writeTo and readFrom must keep the same tag for each field. Parcel support
 * stores the encoded bytes as one byte array and rebuilds the object through readFrom in CREATOR.
 * The two static cached fields are shared by all instances and act only as type templates while
 * decoding tags 0 and 7.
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

public class PostCommentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created the first time readFrom runs and passed as the template for the UserId at tag 0;
     * shared by every request.
     */
    static UserId cachedTId;
    /**
     * Holds a single empty CommentAttach so the stream knows the element type when it decodes the
     * list at tag 7.
     */
    static ArrayList<CommentAttach> cachedVCommentAttach;
    public static final Parcelable.Creator<PostCommentReq> CREATOR = new Parcelable.Creator<PostCommentReq>() {
        @Override // android.os.Parcelable.Creator
        public PostCommentReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PostCommentReq[] newArray(int i) {
            return allocArray(i);
        }

        // Reads the byte array that writeToParcel put in the parcel and decodes it into a newly
        // constructed request.
        public PostCommentReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PostCommentReq postCommentReq = new PostCommentReq();
            postCommentReq.readFrom(jceInputStream);
            return postCommentReq;
        }

        public PostCommentReq[] allocArray(int i) {
            return new PostCommentReq[i];
        }
    };
    public UserId tId = null;
    public long lParentId = 0;
    public long lMomId = 0;
    public String sContent = "";
    public long lReplyToUid = 0;
    public long lReplyToComId = 0;
    public String sBelongPlate = "";
    public ArrayList<CommentAttach> vCommentAttach = null;

    /**
     * Using each field's initializer leaves tId and vCommentAttach null, all four longs 0 and both
     * strings empty.
     */
    public PostCommentReq() {
        setTId(this.tId);
        setLParentId(this.lParentId);
        setLMomId(this.lMomId);
        setSContent(this.sContent);
        setLReplyToUid(this.lReplyToUid);
        setLReplyToComId(this.lReplyToComId);
        setSBelongPlate(this.sBelongPlate);
        setVCommentAttach(this.vCommentAttach);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLParentId(long j) {
        this.lParentId = j;
    }

    public void setLMomId(long j) {
        this.lMomId = j;
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    public void setLReplyToUid(long j) {
        this.lReplyToUid = j;
    }

    public void setLReplyToComId(long j) {
        this.lReplyToComId = j;
    }

    public void setSBelongPlate(String str) {
        this.sBelongPlate = str;
    }

    public void setVCommentAttach(ArrayList<CommentAttach> arrayList) {
        this.vCommentAttach = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PostCommentReq postCommentReq = (PostCommentReq) obj;
        // All eight fields must match under JceUtil.equals; hashCode combines the same eight in
        // the same order, so equal requests hash alike.
        return JceUtil.equals(this.tId, postCommentReq.tId) && JceUtil.equals(this.lParentId, postCommentReq.lParentId) && JceUtil.equals(this.lMomId, postCommentReq.lMomId) && JceUtil.equals(this.sContent, postCommentReq.sContent) && JceUtil.equals(this.lReplyToUid, postCommentReq.lReplyToUid) && JceUtil.equals(this.lReplyToComId, postCommentReq.lReplyToComId) && JceUtil.equals(this.sBelongPlate, postCommentReq.sBelongPlate) && JceUtil.equals(this.vCommentAttach, postCommentReq.vCommentAttach);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lReplyToUid), JceUtil.hashCode(this.lReplyToComId), JceUtil.hashCode(this.sBelongPlate), JceUtil.hashCode(this.vCommentAttach)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PostCommentReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lParentId, 1);
        jceOutputStream.write(this.lMomId, 2);
        String str = this.sContent;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        jceOutputStream.write(this.lReplyToUid, 4);
        jceOutputStream.write(this.lReplyToComId, 5);
        String str2 = this.sBelongPlate;
        if (str2 != null) {
            jceOutputStream.write(str2, 6);
        }
        ArrayList<CommentAttach> arrayList = this.vCommentAttach;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 7);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
        // Each long read passes the current value as the default, so a missing tag keeps it, which
        // is 0 on a new instance.
        setLParentId(jceInputStream.read(this.lParentId, 1, false));
        setLMomId(jceInputStream.read(this.lMomId, 2, false));
        setSContent(jceInputStream.readString(3, false));
        setLReplyToUid(jceInputStream.read(this.lReplyToUid, 4, false));
        setLReplyToComId(jceInputStream.read(this.lReplyToComId, 5, false));
        setSBelongPlate(jceInputStream.readString(6, false));
        // Built once on the first decode and reused afterwards; the single element only marks the
        // element type.
        if (cachedVCommentAttach == null) {
            cachedVCommentAttach = new ArrayList<>();
            cachedVCommentAttach.add(new CommentAttach());
        }
        setVCommentAttach((ArrayList) jceInputStream.read(cachedVCommentAttach, 7, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lParentId, "lParentId");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lReplyToUid, "lReplyToUid");
        jceDisplayer.display(this.lReplyToComId, "lReplyToComId");
        jceDisplayer.display(this.sBelongPlate, "sBelongPlate");
        jceDisplayer.display(this.vCommentAttach, "vCommentAttach");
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
