/*
 * Request struct with a user id, a game id string and a page number, encoded as JCE tags 0, 1 and
 * 2. readFrom decodes them in tag order using a shared UserId prototype built on first use.
 * writeTo writes the same tags, leaving out the user id or game id when it is null. Parcel support
 * reuses the JCE bytes: writeToParcel encodes them, and the CREATOR decodes them into a fresh
 * instance.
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

public class GetCloudGameLiveListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array written by writeToParcel.
     */
    public static final Creator<GetCloudGameLiveListReq> CREATOR = new Creator<GetCloudGameLiveListReq>() {
        @Override
        public GetCloudGameLiveListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameLiveListReq getCloudGameLiveListReq = new GetCloudGameLiveListReq();
            getCloudGameLiveListReq.readFrom(jceInputStream);
            return getCloudGameLiveListReq;
        }

        @Override
        public GetCloudGameLiveListReq[] newArray(int i) {
            return new GetCloudGameLiveListReq[i];
        }
    };
    // Prototype instance used by readFrom to decode the nested struct.
    public static UserId cache_tId;
    public int iPage = 0;
    public String sGameId = "";
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters re-apply the defaults: null user, empty game id, page 0.
     */
    public GetCloudGameLiveListReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setIPage(this.iPage);
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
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

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.iPage, "iPage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj == null || GetCloudGameLiveListReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameLiveListReq getCloudGameLiveListReq = (GetCloudGameLiveListReq) obj;
        if (!JceUtil.equals(this.tId, getCloudGameLiveListReq.tId) || !JceUtil.equals(this.sGameId, getCloudGameLiveListReq.sGameId) || !JceUtil.equals(this.iPage, getCloudGameLiveListReq.iPage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iPage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created once, on the first decode by any instance, and is shared
        // afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        // this.iPage is handed to the stream as the fallback for a missing tag 2.
        setIPage(jceInputStream.read(this.iPage, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, tId null, game id "" and page 3 encode tags 1 and 2 only; the empty string
        // is non-null and so is still written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        // The page number is always written, zero included.
        jceOutputStream.write(this.iPage, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes into a fresh stream so the parcel carries only this struct.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
