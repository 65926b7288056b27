/*
 * Defines the request record for posting a moment and turns it to and from the JCE tagged binary
 * format, with Android Parcel support layered on top. Each field has a fixed numeric tag (0 to
 * 14); writeTo and readFrom must use the same tag for the same field, or a peer will read values
 * into the wrong slots. A Parcel carries the JCE bytes as a single byte array: writeToParcel
 * encodes, and CREATOR decodes into a fresh instance through readFrom. The static prototype
 * objects at the end are created on the first readFrom and shared by every instance.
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

public class PostMomentReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;
    public String sTitle = "";
    public String sContent = "";
    public int iType = 0;
    public long lVideoId = 0;
    public long lMomId = 0;
    /**
     * Unlike the other numeric fields, iStatus starts at 2, not 0. Because writeTo always emits
     * tag 6, a request built without calling setIStatus sends 2.
     */
    public int iStatus = 2;

    /**
     * The lists and nested structs start as null. writeTo leaves a null field off the wire, so the
     * peer sees that tag as absent, not as an empty list.
     */
    public ArrayList<String> vCoverUrl = null;
    public ArrayList<String> vBelongPlate = null;
    public ArrayList<String> vTags = null;
    public String sHtmlDoc = "";
    public String sUniqueFlag = "";
    public ArrayList<MomentAttachment> vMomentAttachment = null;
    public MomentLuckyDrawInfo tDrawInfo = null;
    public MomentVoteInfo tVote = null;

    /**
     * Field initializers have already run, so each setter receives the value its field already
     * holds. A new instance therefore keeps the declared defaults: empty strings, zero ids,
     * iStatus 2, null lists and structs.
     */
    public PostMomentReq() {
        this.setTId(this.tId);
        this.setSTitle(this.sTitle);
        this.setSContent(this.sContent);
        this.setIType(this.iType);
        this.setLVideoId(this.lVideoId);
        this.setLMomId(this.lMomId);
        this.setIStatus(this.iStatus);
        this.setVCoverUrl(this.vCoverUrl);
        this.setVBelongPlate(this.vBelongPlate);
        this.setVTags(this.vTags);
        this.setSHtmlDoc(this.sHtmlDoc);
        this.setSUniqueFlag(this.sUniqueFlag);
        this.setVMomentAttachment(this.vMomentAttachment);
        this.setTDrawInfo(this.tDrawInfo);
        this.setTVote(this.tVote);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setVCoverUrl(ArrayList<String> vCoverUrl) {
        this.vCoverUrl = vCoverUrl;
    }

    public void setVBelongPlate(ArrayList<String> vBelongPlate) {
        this.vBelongPlate = vBelongPlate;
    }

    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public void setSHtmlDoc(String sHtmlDoc) {
        this.sHtmlDoc = sHtmlDoc;
    }

    public void setSUniqueFlag(String sUniqueFlag) {
        this.sUniqueFlag = sUniqueFlag;
    }

    public void setVMomentAttachment(ArrayList<MomentAttachment> vMomentAttachment) {
        this.vMomentAttachment = vMomentAttachment;
    }

    public void setTDrawInfo(MomentLuckyDrawInfo tDrawInfo) {
        this.tDrawInfo = tDrawInfo;
    }

    public void setTVote(MomentVoteInfo tVote) {
        this.tVote = tVote;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to a
     * PostMomentReq. All fifteen fields are compared through JceUtil.equals, and the first
     * mismatch ends the check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PostMomentReq req = (PostMomentReq) other;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sTitle, req.sTitle) && JceUtil.equals(this.sContent, req.sContent) && JceUtil.equals(this.iType, req.iType) && JceUtil.equals(this.lVideoId, req.lVideoId) && JceUtil.equals(this.lMomId, req.lMomId) && JceUtil.equals(this.iStatus, req.iStatus) && JceUtil.equals(this.vCoverUrl, req.vCoverUrl) && JceUtil.equals(this.vBelongPlate, req.vBelongPlate) && JceUtil.equals(this.vTags, req.vTags) && JceUtil.equals(this.sHtmlDoc, req.sHtmlDoc) && JceUtil.equals(this.sUniqueFlag, req.sUniqueFlag) && JceUtil.equals(this.vMomentAttachment, req.vMomentAttachment) && JceUtil.equals(this.tDrawInfo, req.tDrawInfo) && JceUtil.equals(this.tVote, req.tVote);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same fifteen fields that equals compares, in tag order, so equal objects give
     * equal hashes. Adding a field to one method without the other breaks that contract.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.vCoverUrl), JceUtil.hashCode(this.vBelongPlate), JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.sHtmlDoc), JceUtil.hashCode(this.sUniqueFlag), JceUtil.hashCode(this.vMomentAttachment), JceUtil.hashCode(this.tDrawInfo), JceUtil.hashCode(this.tVote)});
    }

    /**
     * Delegates to super.clone(), which copies field references. The lists and nested structs are
     * therefore shared with the original. If CloneNotSupportedException is thrown, the assert
     * fires only when assertions are enabled; otherwise null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * Writes fields in ascending tag order. Reference fields are written only when non-null, so a
     * null sTitle produces no tag 1 at all.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sTitle != null) {
            stream.write(this.sTitle, 1);
        }

        if (this.sContent != null) {
            stream.write(this.sContent, 2);
        }

        // Primitive fields have no null state and are always written, even when zero.
        stream.write(this.iType, 3);
        stream.write(this.lVideoId, 4);
        stream.write(this.lMomId, 5);
        stream.write(this.iStatus, 6);
        if (this.vCoverUrl != null) {
            stream.write(this.vCoverUrl, 7);
        }

        if (this.vBelongPlate != null) {
            stream.write(this.vBelongPlate, 8);
        }

        if (this.vTags != null) {
            stream.write(this.vTags, 9);
        }

        if (this.sHtmlDoc != null) {
            stream.write(this.sHtmlDoc, 10);
        }

        if (this.sUniqueFlag != null) {
            stream.write(this.sUniqueFlag, 11);
        }

        if (this.vMomentAttachment != null) {
            stream.write(this.vMomentAttachment, 12);
        }

        if (this.tDrawInfo != null) {
            stream.write(this.tDrawInfo, 13);
        }

        if (this.tVote != null) {
            stream.write(this.tVote, 14);
        }

    }

    /**
     * Reads each tag as optional (the false argument), so bytes from a sender that omits some tags
     * still decode. The prototype statics are created here on first use, because the reader needs
     * an instance to know which type to build for a struct or list tag.
     */
    public void readFrom(JceInputStream stream) {
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }

        this.setTId((UserId) stream.read(tIdDefault, 0, false));
        this.setSTitle(stream.readString(1, false));
        this.setSContent(stream.readString(2, false));
        // The current field value is passed as the fallback for a missing tag. On a fresh
        // instance, an absent tag 6 leaves iStatus at 2.
        this.setIType(stream.read(this.iType, 3, false));
        this.setLVideoId(stream.read(this.lVideoId, 4, false));
        this.setLMomId(stream.read(this.lMomId, 5, false));
        this.setIStatus(stream.read(this.iStatus, 6, false));
        // The prototype list holds one element, an empty string, so the reader has an element type
        // to decode list entries with. Its contents are not copied into the result.
        if (vCoverUrlDefault == null) {
            vCoverUrlDefault = new ArrayList();
            vCoverUrlDefault.add("");
        }

        this.setVCoverUrl((ArrayList) stream.read(vCoverUrlDefault, 7, false));
        if (vBelongPlateDefault == null) {
            vBelongPlateDefault = new ArrayList();
            vBelongPlateDefault.add("");
        }

        this.setVBelongPlate((ArrayList) stream.read(vBelongPlateDefault, 8, false));
        if (vTagsDefault == null) {
            vTagsDefault = new ArrayList();
            vTagsDefault.add("");
        }

        this.setVTags((ArrayList) stream.read(vTagsDefault, 9, false));
        this.setSHtmlDoc(stream.readString(10, false));
        this.setSUniqueFlag(stream.readString(11, false));
        // The same one-element pattern applies here, with a MomentAttachment prototype telling the
        // reader how to decode each attachment entry.
        if (vMomentAttachmentDefault == null) {
            vMomentAttachmentDefault = new ArrayList();
            MomentAttachment attachment = new MomentAttachment();
            vMomentAttachmentDefault.add(attachment);
        }

        this.setVMomentAttachment((ArrayList) stream.read(vMomentAttachmentDefault, 12, false));
        if (tDrawInfoDefault == null) {
            tDrawInfoDefault = new MomentLuckyDrawInfo();
        }

        this.setTDrawInfo((MomentLuckyDrawInfo) stream.read(tDrawInfoDefault, 13, false));
        if (tVoteDefault == null) {
            tVoteDefault = new MomentVoteInfo();
        }

        this.setTVote((MomentVoteInfo) stream.read(tVoteDefault, 14, false));
    }

    /**
     * Appends each field with its name to builder, in tag order, at the given nesting level, for
     * debug output.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iType, "iType");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.vCoverUrl, "vCoverUrl");
        displayer.display(this.vBelongPlate, "vBelongPlate");
        displayer.display(this.vTags, "vTags");
        displayer.display(this.sHtmlDoc, "sHtmlDoc");
        displayer.display(this.sUniqueFlag, "sUniqueFlag");
        displayer.display(this.vMomentAttachment, "vMomentAttachment");
        displayer.display(this.tDrawInfo, "tDrawInfo");
        displayer.display(this.tVote, "tVote");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the whole JCE buffer as one Parcel byte array. The flags
     * argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Rebuilds a request from a Parcel written by writeToParcel. createFromParcel and newArray
     * forward to the typed helpers below.
     */
    public static final Creator<PostMomentReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public PostMomentReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Points the input stream at the byte array that was just read. readFrom then fills a
            // new instance that starts from constructor defaults.
            stream.warp(bytes);
            PostMomentReq req = new PostMomentReq();
            req.readFrom(stream);
            return req;
        }

        public PostMomentReq[] createArray(int size) {
            return new PostMomentReq[size];
        }
    };
    /**
     * Shared decoding prototypes, each null until the first readFrom call assigns it and then
     * reused by all instances.
     */
    static UserId tIdDefault;
    static ArrayList<String> vCoverUrlDefault;
    static ArrayList<String> vBelongPlateDefault;
    static ArrayList<String> vTagsDefault;
    static ArrayList<MomentAttachment> vMomentAttachmentDefault;
    static MomentLuckyDrawInfo tDrawInfoDefault;
    static MomentVoteInfo tVoteDefault;

}
