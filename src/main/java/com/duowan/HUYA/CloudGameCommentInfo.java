/*
 * Carries nine fields under tags 0 to 8 (two longs, three strings, another long, two ints and a
 * list of Integers) and moves them through the JCE tagged binary format for both JCE streams and
 * Android Parcels. readFrom and writeTo walk the tags in the same order, and each field's tag must
 * stay equal in both. writeToParcel stores the JCE bytes as one parcel byte array, and CREATOR
 * decodes them into a new instance. A static one-element sample list, built on the first read,
 * tells the stream the element type of tag 8.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameCommentInfo extends JceStruct implements Cloneable, Parcelable {
    public long lCommentId = 0;

    public long lUid = 0;

    public String sAvatarUrl = "";

    public String sNick = "";

    public String sContent = "";

    public long lCommentTime = 0;

    public int iLikeCount = 0;

    public int iIsLike = 0;

    public ArrayList<Integer> vStatus = null;

    /**
     * Runs every initialiser through its setter: numbers start at 0, the strings start empty and
     * vStatus starts as null.
     */
    public CloudGameCommentInfo() {
        setLCommentId(this.lCommentId);
        setLUid(this.lUid);
        setSAvatarUrl(this.sAvatarUrl);
        setSNick(this.sNick);
        setSContent(this.sContent);
        setLCommentTime(this.lCommentTime);
        setILikeCount(this.iLikeCount);
        setIIsLike(this.iIsLike);
        setVStatus(this.vStatus);
    }

    public void setLCommentId(long j) {
        this.lCommentId = j;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSAvatarUrl(String str) {
        this.sAvatarUrl = str;
    }

    public void setSNick(String str) {
        this.sNick = str;
    }

    public void setSContent(String str) {
        this.sContent = str;
    }

    public void setLCommentTime(long j) {
        this.lCommentTime = j;
    }

    public void setILikeCount(int i) {
        this.iLikeCount = i;
    }

    public void setIIsLike(int i) {
        this.iIsLike = i;
    }

    public void setVStatus(ArrayList<Integer> arrayList) {
        this.vStatus = arrayList;
    }

    /**
     * The copy is shallow, so the clone shares its vStatus list with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lCommentId, "lCommentId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.lCommentTime, "lCommentTime");
        jceDisplayer.display(this.iLikeCount, "iLikeCount");
        jceDisplayer.display(this.iIsLike, "iIsLike");
        jceDisplayer.display(this.vStatus, "vStatus");
    }

    /**
     * The nine fields are compared in tag order and the && chain stops at the first one that
     * differs; the class must match exactly.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameCommentInfo.class == obj.getClass()) {
            CloudGameCommentInfo cloudGameCommentInfo = (CloudGameCommentInfo) obj;
            if (JceUtil.equals(this.lCommentId, cloudGameCommentInfo.lCommentId) && JceUtil.equals(this.lUid, cloudGameCommentInfo.lUid) && JceUtil.equals(this.sAvatarUrl, cloudGameCommentInfo.sAvatarUrl) && JceUtil.equals(this.sNick, cloudGameCommentInfo.sNick) && JceUtil.equals(this.sContent, cloudGameCommentInfo.sContent) && JceUtil.equals(this.lCommentTime, cloudGameCommentInfo.lCommentTime) && JceUtil.equals(this.iLikeCount, cloudGameCommentInfo.iLikeCount) && JceUtil.equals(this.iIsLike, cloudGameCommentInfo.iIsLike) && JceUtil.equals(this.vStatus, cloudGameCommentInfo.vStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each field's JceUtil hash goes into an int array that Arrays.hashCode folds into one value,
     * so objects that are equal under equals get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCommentId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lCommentTime), JceUtil.hashCode(this.iLikeCount), JceUtil.hashCode(this.iIsLike), JceUtil.hashCode(this.vStatus)});
    }

    /**
     * Tags 0 to 8 are read in order and none is required; for the long and int fields the current
     * value is handed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLCommentId(jceInputStream.read(this.lCommentId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
        setSNick(jceInputStream.readString(3, false));
        setSContent(jceInputStream.readString(4, false));
        setLCommentTime(jceInputStream.read(this.lCommentTime, 5, false));
        setILikeCount(jceInputStream.read(this.iLikeCount, 6, false));
        setIIsLike(jceInputStream.read(this.iIsLike, 7, false));
        // The list holding one 0 only marks tag 8 as a list of ints; it is built once and reused
        // by every instance.
        if (defaultVStatus == null) {
            defaultVStatus = new ArrayList<>();
            defaultVStatus.add(0);
        }
        setVStatus((ArrayList) jceInputStream.read(defaultVStatus, 8, false));
    }

    /**
     * Primitive fields are always written, while null strings and a null vStatus are skipped; a
     * default instance writes tags 0 to 7 as zeros or empty strings and leaves out tag 8.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lCommentId, 0);
        jceOutputStream.write(this.lUid, 1);
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 3);
        }
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 4);
        }
        jceOutputStream.write(this.lCommentTime, 5);
        jceOutputStream.write(this.iLikeCount, 6);
        jceOutputStream.write(this.iIsLike, 7);
        if (this.vStatus != null) {
            jceOutputStream.write(this.vStatus, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static and created lazily by readFrom, so every instance shares the same sample list.
     */
    public static ArrayList<Integer> defaultVStatus;

    public static final Parcelable.Creator<CloudGameCommentInfo> CREATOR = new Parcelable.Creator<CloudGameCommentInfo>() {
        // Turns the byte array written by writeToParcel back into an instance through readFrom.
        public CloudGameCommentInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameCommentInfo cloudGameCommentInfo = new CloudGameCommentInfo();
            cloudGameCommentInfo.readFrom(jceInputStream);
            return cloudGameCommentInfo;
        }

        public CloudGameCommentInfo[] newArray(int i) {
            return new CloudGameCommentInfo[i];
        }
    };
}
