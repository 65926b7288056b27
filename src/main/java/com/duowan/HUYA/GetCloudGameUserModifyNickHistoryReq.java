/*
 * Packs a request for one user's nickname-change history: a UserId, a long uid, a position and a
 * count. The request moves between JCE tagged streams and Android Parcels. writeTo and readFrom
 * both use tags 0 to 3 in the same order, and writeToParcel and CREATOR wrap those two methods
 * around a single byte array, so a parcel round trip works only while the tags stay matched. The
 * static cache_tId is created on the first readFrom and is shared by every instance.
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

public class GetCloudGameUserModifyNickHistoryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserModifyNickHistoryReq> CREATOR = new Parcelable.Creator<GetCloudGameUserModifyNickHistoryReq>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserModifyNickHistoryReq createFromParcel(Parcel parcel) {
            // createByteArray reads back the one array that writeToParcel stored with
            // writeByteArray, so the two sides must keep writing and reading exactly that single
            // array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserModifyNickHistoryReq getCloudGameUserModifyNickHistoryReq = new GetCloudGameUserModifyNickHistoryReq();
            // readFrom fills the fresh instance from the wrapped bytes, and that instance is what
            // the creator hands back.
            getCloudGameUserModifyNickHistoryReq.readFrom(jceInputStream);
            return getCloudGameUserModifyNickHistoryReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserModifyNickHistoryReq[] newArray(int i2) {
            // Returns an array of nulls of the asked length; the elements are filled by the
            // caller.
            return new GetCloudGameUserModifyNickHistoryReq[i2];
        }
    };
    /**
     * Static, lazily built UserId passed to the stream read as the template for tag 0; being
     * static, it is one object for all instances and threads.
     */
    public static UserId cache_tId;
    public int iCount = 0;
    public int iPos = 0;
    public long lUid = 0L;
    public UserId tId = null;

    /**
     * Each setter only assigns, so a new request has tId null and lUid, iPos and iCount at zero,
     * which is what writeTo sends if nothing else is set.
     */
    public GetCloudGameUserModifyNickHistoryReq() {
        setTId(null);
        setLUid(this.lUid);
        setIPos(this.iPos);
        setICount(this.iCount);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies shallowly, so the clone shares the same UserId object as the
            // original; the catch returns null only if the class stopped implementing Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iCount, "iCount");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance is never equal to one of this class, even
        // with equal fields.
        if (GetCloudGameUserModifyNickHistoryReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameUserModifyNickHistoryReq getCloudGameUserModifyNickHistoryReq = (GetCloudGameUserModifyNickHistoryReq) obj;
        if (!JceUtil.equals(this.tId, getCloudGameUserModifyNickHistoryReq.tId)) {
            return false;
        }
        return JceUtil.equals(this.lUid, getCloudGameUserModifyNickHistoryReq.lUid) && JceUtil.equals(this.iPos, getCloudGameUserModifyNickHistoryReq.iPos) && JceUtil.equals(this.iCount, getCloudGameUserModifyNickHistoryReq.iCount);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tags 0, 1, 2 and 3 read here must be the ones writeTo writes; if one side changes
        // alone, a round trip through writeToParcel and CREATOR puts values into the wrong fields.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIPos(jceInputStream.read(this.iPos, 2, false));
        setICount(jceInputStream.read(this.iCount, 3, false));
    }

    public void setICount(int i2) {
        this.iCount = i2;
    }

    public void setIPos(int i2) {
        this.iPos = i2;
    }

    public void setLUid(long j2) {
        this.lUid = j2;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the stream, while lUid, iPos and iCount are always written;
        // for example, a new request with lUid set to 5 writes only tags 1, 2 and 3.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iPos, 2);
        jceOutputStream.write(this.iCount, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors, which fits
        // because only a byte array is written.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        // The flags argument is ignored; the whole struct goes into the parcel as one JCE-encoded
        // byte array built by writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
