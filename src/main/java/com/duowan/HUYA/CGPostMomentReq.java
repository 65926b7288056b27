/*
 * Holds the fields of a request that posts a moment and converts them to and from the tagged JCE
 * binary form. writeTo emits each field under a fixed tag from 0 to 11, and readFrom reads the
 * same tags back, so the two must keep matching numbers and types. The Parcelable methods wrap
 * that encoding in a single byte array so an instance can be passed between Android components.
 * equals, hashCode and display all walk the same twelve fields in tag order.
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

public class CGPostMomentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CGPostMomentReq> CREATOR = new Creator<CGPostMomentReq>() {
        // Rebuilds a request from a parcel written by writeToParcel: the byte array is wrapped in
        // a JceInputStream and decoded by readFrom, so only bytes in this struct's tag layout
        // decode into matching fields.
        @Override // android.os.Parcelable.Creator
        public CGPostMomentReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CGPostMomentReq req = new CGPostMomentReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public CGPostMomentReq[] newArray(int size) {
            return new CGPostMomentReq[size];
        }
    };
    /**
     * Static prototypes handed to the input stream in readFrom so it knows which struct or element
     * type to build for a tag; each is created on the first read and then shared by every instance
     * of this class.
     */
    public static UserId defaultTId = null;
    public static CGMomPosition defaultTPosition = null;
    public static ArrayList<CGMomShareGameInfo> defaultVShareGameInfo = null;
    public static ArrayList<CGMomImageInfo> defaultVImageUrl = null;
    public static ArrayList<String> defaultVTags = null;

    /**
     * Reference fields left null are not written by writeTo, so their tags are absent from the
     * encoding.
     */
    public UserId tId = null;
    public String sTitle = "";
    public String sContent = "";
    public int iType = 0;
    public String sGameId = "";
    public ArrayList<CGMomImageInfo> vImageUrl = null;
    public CGMomPosition tPosition = null;
    public int iStatus = 0;
    public int iUserType = 0;
    public ArrayList<String> vTags = null;
    public ArrayList<CGMomShareGameInfo> vShareGameInfo = null;
    public String sUserInputContent = "";

    /**
     * Leaves the instance with tId null, empty strings, zero ints and null lists, the same values
     * the field initialisers already set.
     */
    public CGPostMomentReq() {
        setTId(null);
        setSTitle(this.sTitle);
        setSContent(this.sContent);
        setIType(this.iType);
        setSGameId(this.sGameId);
        setVImageUrl(this.vImageUrl);
        setTPosition(this.tPosition);
        setIStatus(this.iStatus);
        setIUserType(this.iUserType);
        setVTags(this.vTags);
        setVShareGameInfo(this.vShareGameInfo);
        setSUserInputContent(this.sUserInputContent);
    }

    /**
     * Returns the result of the superclass clone, or null if that throws
     * CloneNotSupportedException, so callers must check for null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb through a JceDisplayer at the given indent level, in
     * tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.vImageUrl, "vImageUrl");
        jceDisplayer.display(this.tPosition, "tPosition");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.vTags, "vTags");
        jceDisplayer.display(this.vShareGameInfo, "vShareGameInfo");
        jceDisplayer.display(this.sUserInputContent, "sUserInputContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || CGPostMomentReq.class != obj.getClass()) {
            return false;
        }
        CGPostMomentReq req = (CGPostMomentReq) obj;
        // Compares all twelve fields through JceUtil.equals, stopping at the first mismatch.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sTitle, req.sTitle) && JceUtil.equals(this.sContent, req.sContent) && JceUtil.equals(this.iType, req.iType) && JceUtil.equals(this.sGameId, req.sGameId) && JceUtil.equals(this.vImageUrl, req.vImageUrl) && JceUtil.equals(this.tPosition, req.tPosition) && JceUtil.equals(this.iStatus, req.iStatus) && JceUtil.equals(this.iUserType, req.iUserType) && JceUtil.equals(this.vTags, req.vTags) && JceUtil.equals(this.vShareGameInfo, req.vShareGameInfo) && JceUtil.equals(this.sUserInputContent, req.sUserInputContent);
    }

    @Override
    public int hashCode() {
        // Combines the per-field JceUtil hashes in the same field order that equals compares, so
        // equal requests produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.vImageUrl),
                JceUtil.hashCode(this.tPosition), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iUserType),
                JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.vShareGameInfo), JceUtil.hashCode(this.sUserInputContent)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The struct prototype is built only on the first call; later reads reuse the shared
        // instance.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Every field is overwritten from the stream, read by tag with required set to false, so a
        // missing tag does not stop the read; for the ints the current value is passed as the
        // fallback.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSTitle(jceInputStream.readString(1, false));
        setSContent(jceInputStream.readString(2, false));
        setIType(jceInputStream.read(this.iType, 3, false));
        setSGameId(jceInputStream.readString(4, false));
        // The one-element list tells the stream that tag 5 holds a list of CGMomImageInfo; the
        // placeholder element is a type sample, not data.
        if (defaultVImageUrl == null) {
            defaultVImageUrl = new ArrayList<>();
            defaultVImageUrl.add(new CGMomImageInfo());
        }
        setVImageUrl((ArrayList) jceInputStream.read(defaultVImageUrl, 5, false));
        if (defaultTPosition == null) {
            defaultTPosition = new CGMomPosition();
        }
        setTPosition((CGMomPosition) jceInputStream.read(defaultTPosition, 6, false));
        setIStatus(jceInputStream.read(this.iStatus, 7, false));
        setIUserType(jceInputStream.read(this.iUserType, 8, false));
        // The empty-string sample marks tag 9 as a list of strings.
        if (defaultVTags == null) {
            defaultVTags = new ArrayList<>();
            defaultVTags.add("");
        }
        setVTags((ArrayList) jceInputStream.read(defaultVTags, 9, false));
        if (defaultVShareGameInfo == null) {
            defaultVShareGameInfo = new ArrayList<>();
            defaultVShareGameInfo.add(new CGMomShareGameInfo());
        }
        setVShareGameInfo((ArrayList) jceInputStream.read(defaultVShareGameInfo, 10, false));
        setSUserInputContent(jceInputStream.readString(11, false));
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSUserInputContent(String sUserInputContent) {
        this.sUserInputContent = sUserInputContent;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setTPosition(CGMomPosition tPosition) {
        this.tPosition = tPosition;
    }

    public void setVImageUrl(ArrayList<CGMomImageInfo> vImageUrl) {
        this.vImageUrl = vImageUrl;
    }

    public void setVShareGameInfo(ArrayList<CGMomShareGameInfo> vShareGameInfo) {
        this.vShareGameInfo = vShareGameInfo;
    }

    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    /**
     * Tags 0 to 11 are written in ascending order and must match readFrom; null references are
     * skipped, while iType, iStatus and iUserType are always written, so a fresh instance encodes
     * tags 1, 2, 3, 4, 7, 8 and 11 but not 0, 5, 6, 9 or 10.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied into a local before its null check, so the check and the write use
        // the same reference.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 2);
        }
        jceOutputStream.write(this.iType, 3);
        String sGameId = this.sGameId;
        if (sGameId != null) {
            jceOutputStream.write(sGameId, 4);
        }
        ArrayList<CGMomImageInfo> vImageUrl = this.vImageUrl;
        if (vImageUrl != null) {
            jceOutputStream.write(vImageUrl, 5);
        }
        CGMomPosition tPosition = this.tPosition;
        if (tPosition != null) {
            jceOutputStream.write(tPosition, 6);
        }
        jceOutputStream.write(this.iStatus, 7);
        jceOutputStream.write(this.iUserType, 8);
        ArrayList<String> vTags = this.vTags;
        if (vTags != null) {
            jceOutputStream.write(vTags, 9);
        }
        ArrayList<CGMomShareGameInfo> vShareGameInfo = this.vShareGameInfo;
        if (vShareGameInfo != null) {
            jceOutputStream.write(vShareGameInfo, 10);
        }
        String sUserInputContent = this.sUserInputContent;
        if (sUserInputContent != null) {
            jceOutputStream.write(sUserInputContent, 11);
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors, only plain bytes.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole request with writeTo and stores it as one byte array; CREATOR reads that
     * array back, so the parcel format is just the JCE encoding.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }
}
