/*
 * A request that holds a user identity on JCE tag 0 and a share URL on tag 1. writeTo emits only
 * the fields that are non-null. readFrom reads both tags as optional and uses a static UserId
 * prototype to decode tag 0. Android parcelling reuses the same JCE bytes: writeToParcel stores
 * the encoded array, and the CREATOR decodes it back through readFrom.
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

public class UserShareCloudGameFromUrlReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserShareCloudGameFromUrlReq> CREATOR = new Parcelable.Creator<UserShareCloudGameFromUrlReq>() {
        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameFromUrlReq[] newArray(int i) {
            return new UserShareCloudGameFromUrlReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameFromUrlReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserShareCloudGameFromUrlReq userShareCloudGameFromUrlReq = new UserShareCloudGameFromUrlReq();
            userShareCloudGameFromUrlReq.readFrom(jceInputStream);
            return userShareCloudGameFromUrlReq;
        }
    };
    /**
     * Shared by all instances as the decode prototype for tag 0. It is built lazily on the first
     * readFrom and then reused.
     */
    public static UserId cache_tId;
    /**
     * User identity on tag 0. It is null until set and is left out of the encoding while null.
     */
    public UserId tId;
    /**
     * Share URL on tag 1; it defaults to the empty string.
     */
    public String sShareUrl;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public UserShareCloudGameFromUrlReq() {
        this.tId = null;
        this.sShareUrl = "";
        setTId(this.tId);
        setSShareUrl(this.sShareUrl);
    }

    /**
     * The defaults are assigned first and then overwritten by the arguments, which are stored as
     * given, null included.
     */
    public UserShareCloudGameFromUrlReq(UserId userId, String str) {
        this.tId = null;
        this.sShareUrl = "";
        setTId(userId);
        setSShareUrl(str);
    }

    public void setSShareUrl(String str) {
        this.sShareUrl = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sShareUrl, "sShareUrl");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserShareCloudGameFromUrlReq.class != obj.getClass()) {
            return false;
        }
        UserShareCloudGameFromUrlReq userShareCloudGameFromUrlReq = (UserShareCloudGameFromUrlReq) obj;
        // Both fields must match through JceUtil.equals, checked in tag order.
        return JceUtil.equals(this.tId, userShareCloudGameFromUrlReq.tId) && JceUtil.equals(this.sShareUrl, userShareCloudGameFromUrlReq.sShareUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Two-element hash: 31*(31 + h0) + h1, with h0 and h1 the JceUtil hashes of tId and
        // sShareUrl.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sShareUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached prototype only tells the stream which struct type to decode. The value the
        // stream returns is what ends up in tId.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // The URL is read as optional tag 1, after tag 0, matching the order writeTo uses.
        setSShareUrl(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sShareUrl;
        // A null URL is skipped rather than written, so the receiver sees tag 1 as absent.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
