/*
 * A paged list request that carries a user identity, a page number and a sort selector on JCE tags
 * 0, 1 and 2. writeTo skips a null tId but always writes both ints. readFrom reads all three tags
 * as optional and decodes tag 0 through a static UserId prototype. writeToParcel and the CREATOR
 * move the struct across Android parcels as its JCE byte encoding, so a parcel round trip yields
 * the same field values as a direct JCE round trip.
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

public class UserShareCloudGameListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserShareCloudGameListReq> CREATOR = new Parcelable.Creator<UserShareCloudGameListReq>() {
        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameListReq[] newArray(int i) {
            return new UserShareCloudGameListReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserShareCloudGameListReq userShareCloudGameListReq = new UserShareCloudGameListReq();
            userShareCloudGameListReq.readFrom(jceInputStream);
            return userShareCloudGameListReq;
        }
    };
    /**
     * Decode prototype for tag 0, shared by every instance and built lazily in readFrom.
     */
    public static UserId cache_tId;
    /**
     * Page number on tag 1; it defaults to 0.
     */
    public int iPage;
    /**
     * Sort selector on tag 2; it defaults to 0.
     */
    public int iSortType;
    /**
     * User identity on tag 0. It is null by default and omitted from the encoding while null.
     */
    public UserId tId;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Fields start as a null tId, page 0 and sort type 0.
     */
    public UserShareCloudGameListReq() {
        this.tId = null;
        this.iPage = 0;
        this.iSortType = 0;
        setTId(this.tId);
        setIPage(this.iPage);
        setISortType(this.iSortType);
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setISortType(int i) {
        this.iSortType = i;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iSortType, "iSortType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserShareCloudGameListReq.class != obj.getClass()) {
            return false;
        }
        UserShareCloudGameListReq userShareCloudGameListReq = (UserShareCloudGameListReq) obj;
        // All three fields must match, and the exact-class check excludes subclasses.
        return JceUtil.equals(this.tId, userShareCloudGameListReq.tId) && JceUtil.equals(this.iPage, userShareCloudGameListReq.iPage) && JceUtil.equals(this.iSortType, userShareCloudGameListReq.iSortType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Three-element hash: 31*(31*(31 + a) + b) + c, with a, b and c the JceUtil hashes of tId,
        // iPage and iSortType.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iSortType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The returned struct, not the shared prototype, is stored in tId.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // When tag 1 or tag 2 is missing, the current value stays, so decoding into a fresh object
        // leaves 0.
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setISortType(jceInputStream.read(this.iSortType, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Both ints are written even when 0, so the receiver always sees tags 1 and 2.
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iSortType, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The arguments are stored as given, after the defaults. No range check is made on the page or
     * the sort type.
     */
    public UserShareCloudGameListReq(UserId userId, int i, int i2) {
        this.tId = null;
        this.iPage = 0;
        this.iSortType = 0;
        setTId(userId);
        setIPage(i);
        setISortType(i2);
    }
}
