/*
 * Holds a request made of a UserId, a moment id string and an int operation type, and converts it
 * to and from the JCE tagged format. writeTo and readFrom use tags 0, 1 and 2 in matching order.
 * The Parcelable side stores that encoding as a single byte array, so both forms share one layout.
 * The static cache_tId is created during the first readFrom and reused by all instances
 * afterwards.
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

public class OperateCloudGameMomentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OperateCloudGameMomentReq> CREATOR = new Parcelable.Creator<OperateCloudGameMomentReq>() {
        @Override // android.os.Parcelable.Creator
        public OperateCloudGameMomentReq[] newArray(int size) {
            return new OperateCloudGameMomentReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public OperateCloudGameMomentReq createFromParcel(Parcel parcel) {
            // Wraps the byte array stored by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OperateCloudGameMomentReq operateCloudGameMomentReq = new OperateCloudGameMomentReq();
            operateCloudGameMomentReq.readFrom(jceInputStream);
            return operateCloudGameMomentReq;
        }
    };
    // Template instance reused when reading the tId field
    public static UserId cache_tId;
    public int iOptType;
    public String sMomentId;
    public UserId tId;

    /**
     * Defaults are no user, an empty moment id and type 0; with tId null, tag 0 is not written.
     */
    public OperateCloudGameMomentReq() {
        setTId(null);
        setSMomentId("");
        setIOptType(0);
    }

    public void setIOptType(int iOptType) {
        this.iOptType = iOptType;
    }

    public void setSMomentId(String str) {
        this.sMomentId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null instead of throwing when the superclass copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMomentId, "sMomentId");
        jceDisplayer.display(this.iOptType, "iOptType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires exactly this class, so a subclass never matches, and then requires all
            // three fields to be equal via JceUtil.equals.
            if (obj != null && OperateCloudGameMomentReq.class == obj.getClass()) {
                OperateCloudGameMomentReq operateCloudGameMomentReq = (OperateCloudGameMomentReq) obj;
                if (!JceUtil.equals(this.tId, operateCloudGameMomentReq.tId) || !JceUtil.equals(this.sMomentId, operateCloudGameMomentReq.sMomentId) || !JceUtil.equals(this.iOptType, operateCloudGameMomentReq.iOptType)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.iOptType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The static template is created lazily and shared by every instance; it tells the stream
        // which struct type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes each tag optional; the tags must stay in step with writeTo.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSMomentId(jceInputStream.readString(1, false));
        setIOptType(jceInputStream.read(this.iOptType, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null object fields are left out, so their tags are absent, while the int at tag 2 is
        // always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sMomentId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iOptType, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the result as one byte array, the form that
        // createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The defaults are assigned first and then overwritten by the arguments; null arguments are
     * kept as given and later skipped by writeTo.
     */
    public OperateCloudGameMomentReq(UserId userId, String str, int iOptType) {
        this.tId = null;
        this.sMomentId = "";
        this.iOptType = 0;
        setTId(userId);
        setSMomentId(str);
        setIOptType(iOptType);
    }
}
