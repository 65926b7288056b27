/*
 * Holds one moment record of 26 JCE tagged fields, numbered 0 to 25, mixing ids, counters,
 * strings, string lists and nested CommentInfo, VideoInfo and MomentAttachment values. writeTo and
 * readFrom define the wire layout and must give each field the same tag. Android parceling reuses
 * them by carrying writeTo's output as one byte array, which CREATOR feeds back into readFrom.
 * equals, hashCode and display walk the fields in the same tag order. The static list and struct
 * prototypes are shared by all instances and filled in lazily on the first decode.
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

public class MomentInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Element prototypes for readFrom. Each list is built on first use with one sample element, so
     * the stream can tell what type the decoded list holds, and each is shared by every instance
     * after that.
     */
    static ArrayList<CommentInfo> commentInfoListDefault;
    /**
     * Struct prototype for tag 14, built on the first readFrom and shared like the list
     * prototypes.
     */
    static VideoInfo videoInfoDefault;
    static ArrayList<String> keyWordListDefault;
    static ArrayList<String> coverUrlListDefault;
    static ArrayList<String> tagListDefault;
    static ArrayList<String> belongPlateListDefault;
    static ArrayList<MomentAttachment> momentAttachmentListDefault;

    public static final Parcelable.Creator<MomentInfo> CREATOR = new Parcelable.Creator<MomentInfo>() {
        @Override
        public MomentInfo createFromParcel(Parcel _oIn) {
            // Consumes the byte array that writeToParcel wrote with writeByteArray, then decodes
            // the JCE bytes inside it field by field into a new instance.
            byte bytes[] = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MomentInfo _jstr = new MomentInfo();
            _jstr.readFrom(_is);
            return _jstr;
        }

        @Override
        public MomentInfo[] newArray(int i) {
            return new MomentInfo[i];
        }
    };


    /**
     * This field is tag 0. It and the other primitive fields are always encoded, even when zero,
     * while string, list and struct fields are encoded only when not null.
     */
    public long lMomId = 0;


    public int iType = 0;


    public long lUid = 0;


    /**
     * Strings start as empty rather than null, so a fresh instance writes tags 3 to 6 and tag 18
     * as empty strings.
     */
    public String sNickName = "";


    public String sIconUrl = "";

    public String sTitle = "";

    public String sContent = "";


    public int iFavorCount = 0;


    public int iCommentCount = 0;


    public int iShareCount = 0;


    /**
     * Lists and the nested struct start as null, so a fresh instance omits tags 10, 14, 15, 17,
     * 19, 20 and 23 from its encoding.
     */
    public ArrayList<CommentInfo> vComment = null;


    public int iCTime = 0;


    public int iStatus = 0;


    public int iOpt = 0;


    public VideoInfo tVideoInfo = null;


    public ArrayList<String> vKeyWord = null;


    public int iHasDraw = 0;


    public ArrayList<String> vCoverUrl = null;


    public String sHtmlDoc = "";


    public ArrayList<String> vTags = null;


    public ArrayList<String> vBelongPlate = null;


    public int iBrowseCount = 0;


    public int iCardType = 0;


    public ArrayList<MomentAttachment> vMomentAttachment = null;


    public int iStepOnCount = 0;


    public int iUserOpt = 0;

    /**
     * Each setter is handed the field's own initializer, so construction leaves zeros, empty
     * strings and null lists exactly as declared.
     */
    public MomentInfo() {
        setLMomId(this.lMomId);
        setIType(this.iType);
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setSIconUrl(this.sIconUrl);
        setSTitle(this.sTitle);
        setSContent(this.sContent);
        setIFavorCount(this.iFavorCount);
        setICommentCount(this.iCommentCount);
        setIShareCount(this.iShareCount);
        setVComment(this.vComment);
        setICTime(this.iCTime);
        setIStatus(this.iStatus);
        setIOpt(this.iOpt);
        setTVideoInfo(this.tVideoInfo);
        setVKeyWord(this.vKeyWord);
        setIHasDraw(this.iHasDraw);
        setVCoverUrl(this.vCoverUrl);
        setSHtmlDoc(this.sHtmlDoc);
        setVTags(this.vTags);
        setVBelongPlate(this.vBelongPlate);
        setIBrowseCount(this.iBrowseCount);
        setICardType(this.iCardType);
        setVMomentAttachment(this.vMomentAttachment);
        setIStepOnCount(this.iStepOnCount);
        setIUserOpt(this.iUserOpt);
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through that reference show
     * up in this object and in its next encoding.
     */
    public void setVComment(ArrayList<CommentInfo> vComment) {
        this.vComment = vComment;
    }

    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public void setTVideoInfo(VideoInfo tVideoInfo) {
        this.tVideoInfo = tVideoInfo;
    }

    public void setVKeyWord(ArrayList<String> vKeyWord) {
        this.vKeyWord = vKeyWord;
    }

    public void setIHasDraw(int iHasDraw) {
        this.iHasDraw = iHasDraw;
    }

    public void setVCoverUrl(ArrayList<String> vCoverUrl) {
        this.vCoverUrl = vCoverUrl;
    }

    public void setSHtmlDoc(String sHtmlDoc) {
        this.sHtmlDoc = sHtmlDoc;
    }

    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public void setVBelongPlate(ArrayList<String> vBelongPlate) {
        this.vBelongPlate = vBelongPlate;
    }

    public void setIBrowseCount(int iBrowseCount) {
        this.iBrowseCount = iBrowseCount;
    }

    public void setICardType(int iCardType) {
        this.iCardType = iCardType;
    }

    public void setVMomentAttachment(ArrayList<MomentAttachment> vMomentAttachment) {
        this.vMomentAttachment = vMomentAttachment;
    }

    public void setIStepOnCount(int iStepOnCount) {
        this.iStepOnCount = iStepOnCount;
    }

    public void setIUserOpt(int iUserOpt) {
        this.iUserOpt = iUserOpt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing runtime classes rather than using instanceof keeps subclass instances from
        // ever comparing equal to a MomentInfo.
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        MomentInfo other = (MomentInfo) obj;
        // All 26 fields are compared, with lists and nested structs going through JceUtil.equals.
        // Two moments that differ only in one counter, such as iBrowseCount, are therefore
        // unequal.
        return JceUtil.equals(this.lMomId, other.lMomId)
                && JceUtil.equals(this.iType, other.iType)
                && JceUtil.equals(this.lUid, other.lUid)
                && JceUtil.equals(this.sNickName, other.sNickName)
                && JceUtil.equals(this.sIconUrl, other.sIconUrl)
                && JceUtil.equals(this.sTitle, other.sTitle)
                && JceUtil.equals(this.sContent, other.sContent)
                && JceUtil.equals(this.iFavorCount, other.iFavorCount)
                && JceUtil.equals(this.iCommentCount, other.iCommentCount)
                && JceUtil.equals(this.iShareCount, other.iShareCount)
                && JceUtil.equals(this.vComment, other.vComment)
                && JceUtil.equals(this.iCTime, other.iCTime)
                && JceUtil.equals(this.iStatus, other.iStatus)
                && JceUtil.equals(this.iOpt, other.iOpt)
                && JceUtil.equals(this.tVideoInfo, other.tVideoInfo)
                && JceUtil.equals(this.vKeyWord, other.vKeyWord)
                && JceUtil.equals(this.iHasDraw, other.iHasDraw)
                && JceUtil.equals(this.vCoverUrl, other.vCoverUrl)
                && JceUtil.equals(this.sHtmlDoc, other.sHtmlDoc)
                && JceUtil.equals(this.vTags, other.vTags)
                && JceUtil.equals(this.vBelongPlate, other.vBelongPlate)
                && JceUtil.equals(this.iBrowseCount, other.iBrowseCount)
                && JceUtil.equals(this.iCardType, other.iCardType)
                && JceUtil.equals(this.vMomentAttachment, other.vMomentAttachment)
                && JceUtil.equals(this.iStepOnCount, other.iStepOnCount)
                && JceUtil.equals(this.iUserOpt, other.iUserOpt);
    }

    @Override
    public int hashCode() {
        // The per-field hashes are gathered over the same fields, in the same order, as equals, so
        // equal objects hash alike. Arrays.hashCode starts from 1 and folds each value in as 31 *
        // running + next.
        int[] iResult = new int[]{JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sIconUrl),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.iFavorCount),
                JceUtil.hashCode(this.iCommentCount),
                JceUtil.hashCode(this.iShareCount),
                JceUtil.hashCode(this.vComment),
                JceUtil.hashCode(this.iCTime),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.iOpt),
                JceUtil.hashCode(this.tVideoInfo),
                JceUtil.hashCode(this.vKeyWord),
                JceUtil.hashCode(this.iHasDraw),
                JceUtil.hashCode(this.vCoverUrl),
                JceUtil.hashCode(this.sHtmlDoc),
                JceUtil.hashCode(this.vTags),
                JceUtil.hashCode(this.vBelongPlate),
                JceUtil.hashCode(this.iBrowseCount),
                JceUtil.hashCode(this.iCardType),
                JceUtil.hashCode(this.vMomentAttachment),
                JceUtil.hashCode(this.iStepOnCount),
                JceUtil.hashCode(this.iUserOpt)};
        return Arrays.hashCode(iResult);
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // A CloneNotSupportedException here makes the assert fail when assertions are enabled,
            // and leaves null to be returned when they are not.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags run from 0 to 25 in field order. readFrom must use the same number for each field,
        // because a reader expecting iFavorCount at tag 7 would misread any renumbered field.
        _os.write(this.lMomId, 0);
        _os.write(this.iType, 1);
        _os.write(this.lUid, 2);
        // Null strings are skipped rather than encoded, so a null sNickName reaches the reader as
        // a missing tag 3.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 3);
        }
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 4);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle,5);
        }
        if (null != this.sContent) {
            _os.write(this.sContent,6);
        }
        // Counters are written unconditionally, so zero values still take up space under tags 7, 8
        // and 9.
        _os.write(this.iFavorCount, 7);
        _os.write(this.iCommentCount, 8);
        _os.write(this.iShareCount, 9);
        // Each list is written whole under a single tag. An empty but non-null list is still
        // written, unlike a null one.
        if (null != this.vComment) {
            _os.write(this.vComment, 10);
        }
        _os.write(this.iCTime, 11);
        _os.write(this.iStatus, 12);
        _os.write(this.iOpt, 13);
        if (null != this.tVideoInfo) {
            _os.write(this.tVideoInfo, 14);
        }
        if (null != this.vKeyWord) {
            _os.write(this.vKeyWord, 15);
        }
        _os.write(this.iHasDraw, 16);
        if (null != this.vCoverUrl) {
            _os.write(this.vCoverUrl, 17);
        }
        if (null != this.sHtmlDoc) {
            _os.write(this.sHtmlDoc, 18);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 19);
        }
        if (null != this.vBelongPlate) {
            _os.write(this.vBelongPlate, 20);
        }
        _os.write(this.iBrowseCount, 21);
        _os.write(this.iCardType, 22);
        if (null != this.vMomentAttachment) {
            _os.write(this.vMomentAttachment, 23);
        }
        _os.write(this.iStepOnCount, 24);
        _os.write(this.iUserOpt, 25);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All reads are optional. Each primitive read passes the field's current value as the
        // fallback, which for a freshly constructed instance is 0.
        this.setLMomId(_is.read(this.lMomId, 0, false));
        this.setIType(_is.read(this.iType, 1, false));
        this.setLUid(_is.read(this.lUid, 2, false));
        // Strings are read without a fallback value, so the setter stores whatever readString
        // returns for tags 3 to 6.
        this.setSNickName(_is.readString(3, false));
        this.setSIconUrl(_is.readString(4, false));
        this.setSTitle(_is.readString(5, false));
        this.setSContent(_is.readString(6,false));
        this.setIFavorCount(_is.read(this.iFavorCount, 7, false));
        this.setICommentCount(_is.read(this.iCommentCount, 8, false));
        this.setIShareCount(_is.read(this.iShareCount, 9, false));
        // Builds the CommentInfo list prototype once. Its single CommentInfo element tells the
        // stream to decode each element of tag 10 as that struct.
        if (null == commentInfoListDefault) {
            commentInfoListDefault = new ArrayList<>();
            CommentInfo _tempStruct = new CommentInfo();
            commentInfoListDefault.add(_tempStruct);
        }
        this.setVComment((ArrayList<CommentInfo>) _is.read(commentInfoListDefault,10, false));
        this.setICTime(_is.read(this.iCTime, 11, false));
        this.setIStatus(_is.read(this.iStatus, 12, false));
        this.setIOpt(_is.read(this.iOpt, 13, false));
        if (null == videoInfoDefault) {
            videoInfoDefault = new VideoInfo();
        }
        // tVideoInfo is decoded as a VideoInfo because videoInfoDefault is passed as the prototype
        // for tag 14.
        this.setTVideoInfo((VideoInfo) _is.read(videoInfoDefault,14, false));
        // The one empty string in this prototype marks tag 15 as a list of strings. The same
        // pattern repeats for tags 17, 19 and 20, each with its own shared list.
        if (null == keyWordListDefault) {
            keyWordListDefault = new ArrayList<>();
            keyWordListDefault.add("");
        }
        this.setVKeyWord((ArrayList<String>) _is.read(keyWordListDefault,15, false));
        this.setIHasDraw(_is.read(this.iHasDraw, 16, false));
        if (null == coverUrlListDefault) {
            coverUrlListDefault = new ArrayList<>();
            coverUrlListDefault.add("");
        }
        this.setVCoverUrl((ArrayList<String>) _is.read(coverUrlListDefault,17, false));
        // Tag 18 sits between the cover URL list at 17 and the tag list at 19, matching the order
        // used in writeTo.
        this.setSHtmlDoc(_is.readString(18,false));
        if (null == tagListDefault) {
            tagListDefault = new ArrayList<>();
            tagListDefault.add("");
        }
        this.setVTags((ArrayList<String>) _is.read(tagListDefault,19, false));
        if (null == belongPlateListDefault) {
            belongPlateListDefault = new ArrayList<>();
            belongPlateListDefault.add("");
        }
        this.setVBelongPlate((ArrayList<String>) _is.read(belongPlateListDefault,20, false));
        this.setIBrowseCount(_is.read(this.iBrowseCount,21, false));
        this.setICardType(_is.read(this.iCardType,22, false));
        // Applies the same lazy prototype pattern to tag 23, with one MomentAttachment as the
        // element sample.
        if (null == momentAttachmentListDefault) {
            momentAttachmentListDefault = new ArrayList<>();
            MomentAttachment _tempStruct = new MomentAttachment();
            momentAttachmentListDefault.add(_tempStruct);
        }
        this.setVMomentAttachment((ArrayList<MomentAttachment>) _is.read(momentAttachmentListDefault,23, false));
        // Tags 24 and 25 close the record, mirroring the last two writes in writeTo.
        this.setIStepOnCount(_is.read(this.iStepOnCount,24, false));
        this.setIUserOpt(_is.read(this.iUserOpt,25, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at the given nesting level, in tag order, to produce
        // human-readable dumps. It plays no part in encoding.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMomId,"lMomId");
        _ds.display(this.iType,"iType");
        _ds.display(this.lUid,"lUid");
        _ds.display(this.sNickName,"sNickName");
        _ds.display(this.sIconUrl,"sIconUrl");
        _ds.display(this.sTitle,"sTitle");
        _ds.display(this.sContent,"sContent");
        _ds.display(this.iFavorCount,"iFavorCount");
        _ds.display(this.iCommentCount,"iCommentCount");
        _ds.display(this.iShareCount,"iShareCount");
        _ds.display(this.vComment,"vComment");
        _ds.display(this.iCTime,"iCTime");
        _ds.display(this.iStatus,"iStatus");
        _ds.display(this.iOpt,"iOpt");
        _ds.display(this.tVideoInfo,"tVideoInfo");
        _ds.display(this.vKeyWord,"vKeyWord");
        _ds.display(this.iHasDraw,"iHasDraw");
        _ds.display(this.vCoverUrl,"vCoverUrl");
        _ds.display(this.sHtmlDoc,"sHtmlDoc");
        _ds.display(this.vTags,"vTags");
        _ds.display(this.vBelongPlate,"vBelongPlate");
        _ds.display(this.iBrowseCount,"iBrowseCount");
        _ds.display(this.iCardType,"iCardType");
        _ds.display(this.vMomentAttachment,"vMomentAttachment");
        _ds.display(this.iStepOnCount,"iStepOnCount");
        _ds.display(this.iUserOpt,"iUserOpt");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh JCE stream is filled by writeTo and its bytes are stored as one array, the exact
        // form CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no special objects such as file descriptors, since it
        // carries only a byte array.
        return 0;
    }

}
