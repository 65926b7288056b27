/*
 * Bundles eight values (two longs, three strings, two ints and a long) for JCE streams and Android
 * parcels. writeTo emits them as tags 1 to 8, and readFrom reads the same tags back as optional,
 * so those tag numbers must stay in step between the two methods. The Parcelable code wraps that
 * encoding in a single byte array. equals, hashCode and display walk all eight fields in one fixed
 * order.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameArchiveInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * lArchiveId, lUid and the three strings get their defaults in the constructor rather than
     * here. The two ints and lCreationTime are set at declaration.
     */
    public long lArchiveId;
    public long lUid;
    public String sArchiveKey;
    public String sArchiveMd5;
    public String sGameId;
    public int iArchiveVersion = 0;
    public int iArchiveSize = 0;
    public long lCreationTime = 0;

    /**
     * Leaves every number at 0 and every string empty. Because no string is null, a fresh instance
     * encodes all eight tags.
     */
    public GameArchiveInfo() {
        this.lArchiveId = 0L;
        this.lUid = 0L;
        this.sGameId = "";
        this.sArchiveKey = "";
        this.sArchiveMd5 = "";
        setLArchiveId(0L);
        setLUid(this.lUid);
        setSGameId(this.sGameId);
        setSArchiveKey(this.sArchiveKey);
        setSArchiveMd5(this.sArchiveMd5);
        setIArchiveVersion(this.iArchiveVersion);
        setIArchiveSize(this.iArchiveSize);
        setLCreationTime(this.lCreationTime);
    }

    public void setIArchiveSize(int i) {
        this.iArchiveSize = i;
    }

    public void setIArchiveVersion(int i) {
        this.iArchiveVersion = i;
    }

    public void setLArchiveId(long j) {
        this.lArchiveId = j;
    }

    /**
     * The copy is shallow, but every field is a primitive or an immutable String, so the clone
     * shares nothing changeable with its source. The method returns null if the copy is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setLCreationTime(long j) {
        this.lCreationTime = j;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lArchiveId, "lArchiveId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sArchiveKey, "sArchiveKey");
        jceDisplayer.display(this.sArchiveMd5, "sArchiveMd5");
        jceDisplayer.display(this.iArchiveVersion, "iArchiveVersion");
        jceDisplayer.display(this.iArchiveSize, "iArchiveSize");
        jceDisplayer.display(this.lCreationTime, "lCreationTime");
    }

    public void setSArchiveKey(String str) {
        this.sArchiveKey = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameArchiveInfo.class != obj.getClass()) {
            return false;
        }
        GameArchiveInfo gameArchiveInfo = (GameArchiveInfo) obj;
        // All eight fields must match, and the chain stops at the first mismatch, starting with
        // lArchiveId.
        return JceUtil.equals(this.lArchiveId, gameArchiveInfo.lArchiveId) && JceUtil.equals(this.lUid, gameArchiveInfo.lUid) && JceUtil.equals(this.sGameId, gameArchiveInfo.sGameId) && JceUtil.equals(this.sArchiveKey, gameArchiveInfo.sArchiveKey) && JceUtil.equals(this.sArchiveMd5, gameArchiveInfo.sArchiveMd5) && JceUtil.equals(this.iArchiveVersion, gameArchiveInfo.iArchiveVersion) && JceUtil.equals(this.iArchiveSize, gameArchiveInfo.iArchiveSize) && JceUtil.equals(this.lCreationTime, gameArchiveInfo.lCreationTime);
    }

    public void setSArchiveMd5(String str) {
        this.sArchiveMd5 = str;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public int hashCode() {
        // The eight field hashes go into an int array in a fixed order. Reordering them changes
        // the hash values but not which objects are equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lArchiveId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sArchiveKey), JceUtil.hashCode(this.sArchiveMd5), JceUtil.hashCode(this.iArchiveVersion), JceUtil.hashCode(this.iArchiveSize), JceUtil.hashCode(this.lCreationTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current field value as the result to use when its tag is
        // absent. For example, a stream lacking tag 7 leaves iArchiveSize at its prior value,
        // which is 0 on a new instance.
        setLArchiveId(jceInputStream.read(this.lArchiveId, 1, false));
        setLUid(jceInputStream.read(this.lUid, 2, false));
        // String reads take no fallback value, so a missing tag 3, 4 or 5 sets that field to
        // whatever readString returns for an absent tag.
        setSGameId(jceInputStream.readString(3, false));
        setSArchiveKey(jceInputStream.readString(4, false));
        setSArchiveMd5(jceInputStream.readString(5, false));
        setIArchiveVersion(jceInputStream.read(this.iArchiveVersion, 6, false));
        setIArchiveSize(jceInputStream.read(this.iArchiveSize, 7, false));
        setLCreationTime(jceInputStream.read(this.lCreationTime, 8, false));
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must equal those in readFrom. Swapping two tags of the same type, such
        // as 6 and 7, would silently exchange iArchiveVersion and iArchiveSize on the round trip.
        jceOutputStream.write(this.lArchiveId, 1);
        jceOutputStream.write(this.lUid, 2);
        String str = this.sGameId;
        // Null strings are skipped instead of written. The matching reads are optional, so the
        // stream stays decodable.
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        String str2 = this.sArchiveKey;
        if (str2 != null) {
            jceOutputStream.write(str2, 4);
        }
        String str3 = this.sArchiveMd5;
        if (str3 != null) {
            jceOutputStream.write(str3, 5);
        }
        jceOutputStream.write(this.iArchiveVersion, 6);
        jceOutputStream.write(this.iArchiveSize, 7);
        jceOutputStream.write(this.lCreationTime, 8);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Serialises through writeTo and stores the result in the parcel as one byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GameArchiveInfo> CREATOR = new Parcelable.Creator<GameArchiveInfo>() {
        public GameArchiveInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a fresh default instance, so numeric fields absent from the bytes keep
            // the constructor's zeros.
            jceInputStream.warp(createByteArray);
            GameArchiveInfo gameArchiveInfo = new GameArchiveInfo();
            gameArchiveInfo.readFrom(jceInputStream);
            return gameArchiveInfo;
        }

        public GameArchiveInfo[] newArray(int i) {
            return new GameArchiveInfo[i];
        }
    };
}
