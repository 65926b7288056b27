/*
 * Response struct holding a CloudGameMsgSession, a sync key and an integer iOver, encoded as JCE
 * tags 0, 1 and 2 in that order. writeToParcel and the CREATOR move it through an Android Parcel
 * by encoding it to JCE bytes and decoding those bytes back with readFrom, so the parcel form and
 * the stream form are the same bytes. equals, hashCode and display each cover the same three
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

public class GetCloudGameHistoryMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, going through the default
     * constructor and then readFrom.
     */
    public static final Creator<GetCloudGameHistoryMsgRsp> CREATOR = new Creator<GetCloudGameHistoryMsgRsp>() {
        @Override
        public GetCloudGameHistoryMsgRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameHistoryMsgRsp getCloudGameHistoryMsgRsp = new GetCloudGameHistoryMsgRsp();
            getCloudGameHistoryMsgRsp.readFrom(jceInputStream);
            return getCloudGameHistoryMsgRsp;
        }

        @Override
        public GetCloudGameHistoryMsgRsp[] newArray(int i) {
            return new GetCloudGameHistoryMsgRsp[i];
        }
    };
    // Prototype instance used by readFrom to decode the nested struct.
    public static CloudGameMsgSession cache_tMsgSession;
    public int iOver = 0;
    public String sSyncKey = "";
    public CloudGameMsgSession tMsgSession = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passing each field to its own setter leaves the defaults unchanged: session null, key empty,
     * iOver 0.
     */
    public GetCloudGameHistoryMsgRsp() {
        setTMsgSession(this.tMsgSession);
        setSSyncKey(this.sSyncKey);
        setIOver(this.iOver);
    }

    public void setIOver(int i) {
        this.iOver = i;
    }

    public void setSSyncKey(String str) {
        this.sSyncKey = str;
    }

    public void setTMsgSession(CloudGameMsgSession cloudGameMsgSession) {
        this.tMsgSession = cloudGameMsgSession;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing when cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tMsgSession, "tMsgSession");
        jceDisplayer.display(this.sSyncKey, "sSyncKey");
        jceDisplayer.display(this.iOver, "iOver");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances are never equal to this type.
        if (obj == null || GetCloudGameHistoryMsgRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameHistoryMsgRsp getCloudGameHistoryMsgRsp = (GetCloudGameHistoryMsgRsp) obj;
        // Stops at the first field that differs.
        if (!JceUtil.equals(this.tMsgSession, getCloudGameHistoryMsgRsp.tMsgSession) || !JceUtil.equals(this.sSyncKey, getCloudGameHistoryMsgRsp.sSyncKey) || !JceUtil.equals(this.iOver, getCloudGameHistoryMsgRsp.iOver)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMsgSession), JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.iOver)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once and shared by every instance; later decodes reuse it as the pattern for tag
        // 0.
        if (cache_tMsgSession == null) {
            cache_tMsgSession = new CloudGameMsgSession();
        }
        setTMsgSession((CloudGameMsgSession) jceInputStream.read(cache_tMsgSession, 0, false));
        setSSyncKey(jceInputStream.readString(1, false));
        // this.iOver is handed to the stream as the fallback value for a missing tag 2.
        setIOver(jceInputStream.read(this.iOver, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null session or key is skipped, so the encoded form lacks that tag, while iOver is
        // always written; a default instance therefore encodes only tags 1 and 2, because sSyncKey
        // is "" and not null.
        CloudGameMsgSession cloudGameMsgSession = this.tMsgSession;
        if (cloudGameMsgSession != null) {
            jceOutputStream.write(cloudGameMsgSession, 0);
        }
        String str = this.sSyncKey;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iOver, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses a fresh stream per call, and its bytes become the parcel payload.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
