/*
 * Paged request struct with a user id, a page number, a tab type and a list context, encoded as
 * JCE tags 0 to 3. readFrom lazily builds two shared prototypes, one for each nested struct, and
 * decodes the tags in order. writeTo emits the same tags but skips the two object fields when they
 * are null. Parcel support wraps the same JCE bytes: writeToParcel encodes them, and the CREATOR
 * decodes them into a new instance.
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

public class GetCloudGameHomePageViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Must read the array in the same form that writeToParcel wrote it, as a single byte array.
     */
    public static final Creator<GetCloudGameHomePageViewCardReq> CREATOR = new Creator<GetCloudGameHomePageViewCardReq>() {
        @Override
        public GetCloudGameHomePageViewCardReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameHomePageViewCardReq getCloudGameHomePageViewCardReq = new GetCloudGameHomePageViewCardReq();
            getCloudGameHomePageViewCardReq.readFrom(jceInputStream);
            return getCloudGameHomePageViewCardReq;
        }

        @Override
        public GetCloudGameHomePageViewCardReq[] newArray(int i) {
            return new GetCloudGameHomePageViewCardReq[i];
        }
    };
    // Prototype instances used by readFrom to decode the nested structs.
    public static CloudGameViewCardListContext cache_tContext;
    public static UserId cache_tId;
    public int iPage = 0;
    public int iTabType = 0;
    public CloudGameViewCardListContext tContext = null;
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Re-applies the field initialisers through the setters, so the defaults stay null, 0, 0 and
     * null.
     */
    public GetCloudGameHomePageViewCardReq() {
        setTId(this.tId);
        setIPage(this.iPage);
        setITabType(this.iTabType);
        setTContext(this.tContext);
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setITabType(int i) {
        this.iTabType = i;
    }

    public void setTContext(CloudGameViewCardListContext cloudGameViewCardListContext) {
        this.tContext = cloudGameViewCardListContext;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iTabType, "iTabType");
        jceDisplayer.display(this.tContext, "tContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares only against the exact same class, so subclasses never match.
        if (obj == null || GetCloudGameHomePageViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameHomePageViewCardReq getCloudGameHomePageViewCardReq = (GetCloudGameHomePageViewCardReq) obj;
        if (!JceUtil.equals(this.tId, getCloudGameHomePageViewCardReq.tId) || !JceUtil.equals(this.iPage, getCloudGameHomePageViewCardReq.iPage) || !JceUtil.equals(this.iTabType, getCloudGameHomePageViewCardReq.iTabType) || !JceUtil.equals(this.tContext, getCloudGameHomePageViewCardReq.tContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the four fields in the order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iTabType), JceUtil.hashCode(this.tContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The two prototypes are created independently on first use, each just before the tag that
        // needs it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // The current page and tab values serve as fallbacks when tag 1 or tag 2 is absent.
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setITabType(jceInputStream.read(this.iTabType, 2, false));
        if (cache_tContext == null) {
            cache_tContext = new CloudGameViewCardListContext();
        }
        // Tag 3 is optional like the others, so a stream that stops after tag 2 still decodes.
        setTContext((CloudGameViewCardListContext) jceInputStream.read(cache_tContext, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, a request with tId set, page 2, tab 1 and no context encodes tags 0, 1 and
        // 2, and a decode of it sees no tag 3.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Integers are written unconditionally, zero included.
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iTabType, 2);
        CloudGameViewCardListContext cloudGameViewCardListContext = this.tContext;
        if (cloudGameViewCardListContext != null) {
            jceOutputStream.write(cloudGameViewCardListContext, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes to a new stream so the parcel holds exactly one struct.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores each argument as given; passing null for the user id or the context means that tag is
     * left out when the struct is encoded.
     */
    public GetCloudGameHomePageViewCardReq(UserId userId, int i, int i2, CloudGameViewCardListContext cloudGameViewCardListContext) {
        setTId(userId);
        setIPage(i);
        setITabType(i2);
        setTContext(cloudGameViewCardListContext);
    }
}
