/*
 * Carries a paged request: a UserId under JCE tag 0, a page number under tag 1 and a game type
 * under tag 2. writeTo writes tags 0, 1 and 2 in order, and readFrom reads them back in that
 * order, so the two must be edited together. writeToParcel keeps that encoding as one Parcel byte
 * array, and CREATOR decodes it into a new instance. equals, hashCode and display cover all three
 * fields.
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

public class GetCloudGameBaseInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameBaseInfoReq> CREATOR;
    /**
     * Shared struct prototype, made on the first readFrom, that only tells the stream what type
     * tag 0 holds.
     */
    public static UserId defaultTId;
    public int iGameType = 0;
    public int iPage = 0;
    public UserId tId = null;

    static {
        CREATOR = new Creator<GetCloudGameBaseInfoReq>() {
            public GetCloudGameBaseInfoReq createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCloudGameBaseInfoReq getCloudGameBaseInfoReq = new GetCloudGameBaseInfoReq();
                getCloudGameBaseInfoReq.readFrom(inputStream);
                return getCloudGameBaseInfoReq;
            }

            public GetCloudGameBaseInfoReq[] newArray(int i) {
                return new GetCloudGameBaseInfoReq[i];
            }
        };
    }

    public void setIGameType(int newVal) {
        this.iGameType = newVal;
    }

    public void setIPage(int newVal) {
        this.iPage = newVal;
    }

    public void setTId(UserId newVal) {
        this.tId = newVal;
    }

    /**
     * Shallow copy: the clone shares the UserId object, while the two ints are copied by value.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iGameType, "iGameType");
    }

    public boolean equals(Object obj) {


        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameBaseInfoReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameBaseInfoReq getCloudGameBaseInfoReq = (GetCloudGameBaseInfoReq) obj;
        // Fields are compared in the same order hashCode hashes them, so equal requests give equal
        // hashes.
        return JceUtil.equals(this.tId, getCloudGameBaseInfoReq.tId) && JceUtil.equals(this.iPage, getCloudGameBaseInfoReq.iPage) && JceUtil.equals(this.iGameType, getCloudGameBaseInfoReq.iGameType);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iGameType)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // All three tags are optional; each int passes its current value as the fallback if its
        // tag is missing.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setIGameType(jceInputStream.read(this.iGameType, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null tId is skipped, so a request with tId null, page 2 and type 0 encodes only tags 1
        // and 2.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iGameType, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The second argument becomes iPage (tag 1) and the third becomes iGameType (tag 2); for
     * example (id, 2, 7) encodes 2 under tag 1 and 7 under tag 2.
     */
    public GetCloudGameBaseInfoReq(UserId userId, int i, int i2) {
        setTId(userId);
        setIPage(i);
        setIGameType(i2);
    }

    /**
     * Leaves tId null and both ints at 0.
     */
    public GetCloudGameBaseInfoReq() {
        setTId(null);
        setIPage(this.iPage);
        setIGameType(this.iGameType);
    }
}
