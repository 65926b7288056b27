/*
 * Holds a request made of a UserId at tag 0 and a long lUid at tag 1, converted to and from the
 * JCE tagged binary format. writeTo and readFrom must keep those tags in step. writeToParcel
 * stores the encoded bytes as a single Parcel byte array, and CREATOR decodes it through readFrom.
 * The static UserId is shared by all instances and only serves as the read template for tag 0.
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

public class PostFavorReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and reused as the template for tag 0 by every later decode.
     */
    static UserId cachedTId;
    public static final Parcelable.Creator<PostFavorReq> CREATOR = new Parcelable.Creator<PostFavorReq>() {
        @Override // android.os.Parcelable.Creator
        public PostFavorReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PostFavorReq[] newArray(int i) {
            return allocArray(i);
        }

        // Reads the byte array written by writeToParcel and decodes it into a new request.
        public PostFavorReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PostFavorReq postFavorReq = new PostFavorReq();
            postFavorReq.readFrom(jceInputStream);
            return postFavorReq;
        }

        public PostFavorReq[] allocArray(int i) {
            return new PostFavorReq[i];
        }
    };
    public UserId tId = null;
    public long lUid = 0;

    /**
     * Leaves tId null and lUid 0.
     */
    public PostFavorReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PostFavorReq postFavorReq = (PostFavorReq) obj;
        // Both fields must match under JceUtil.equals; hashCode combines the same two.
        return JceUtil.equals(this.tId, postFavorReq.tId) && JceUtil.equals(this.lUid, postFavorReq.lUid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PostFavorReq) super.clone();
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
        jceOutputStream.write(this.lUid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
        // The current lUid is the default, so a payload without tag 1 leaves it unchanged.
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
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
