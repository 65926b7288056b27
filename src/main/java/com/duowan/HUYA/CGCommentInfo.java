/*
 * Describes one comment as fifteen tagged fields: identifiers, author data, text, counters, status
 * values, position, nested replies and a parent id. readFrom decodes tags 0 to 14 in order, and
 * writeTo encodes them with the same numbers. Nested structs and the reply list are read through
 * static templates that are built on first use and shared by all instances. Parcel support stores
 * the whole JCE encoding as one byte array and rebuilds a new object from it, so both directions
 * rely on writeTo and readFrom agreeing.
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

public class CGCommentInfo extends JceStruct implements Cloneable, Parcelable
{
    public String sCommentId = "";
    public String sMomentId = "";
    public long lUid = 0L;
    /**
     * Read template for tag 3; lazily created in readFrom and shared by every instance.
     */
    public static CGMomUserInfo defaultUserInfo;
    public CGMomUserInfo tUserInfo = null;
    public String sContent = "";
    public long lCTime = 0L;
    public int iFavorCount = 0;
    public int iReplyCount = 0;
    public int iStatus = 0;
    public int iFavoredByOnwer = 0;
    /**
     * Read template for tag 10. The fully qualified name refers to the same CGMomPosition type
     * that tPosition uses.
     */
    public static com.duowan.HUYA.CGMomPosition defaultPosition;
    public CGMomPosition tPosition = null;
    public int iUserType = 0;
    /**
     * Read template for tag 12. It holds one element so that the reader has an element to take the
     * list's element type from, because the generic type is erased at run time.
     */
    public static ArrayList<CGCommentReplyInfo> defaultCommentReplies;
    public ArrayList<CGCommentReplyInfo> vCommentReply = null;
    public String sParentId = "";
    public int iOpt = 0;
    /**
     * Every setter gets the field's own initializer value, so construction leaves strings empty,
     * numbers 0 and object fields null.
     */
    public CGCommentInfo() {
        setSCommentId(sCommentId);
        setSMomentId(sMomentId);
        setLUid(lUid);
        setTUserInfo(tUserInfo);
        setSContent(sContent);
        setLCTime(lCTime);
        setIFavorCount(iFavorCount);
        setIReplyCount(iReplyCount);
        setIStatus(iStatus);
        setIFavoredByOnwer(iFavoredByOnwer);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setVCommentReply(vCommentReply);
        setSParentId(sParentId);
        setIOpt(iOpt);
    }
    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }
    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public void setTUserInfo(CGMomUserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }
    public void setSContent(String sContent) {
        this.sContent = sContent;
    }
    public void setLCTime(long lCTime) {
        this.lCTime = lCTime;
    }
    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }
    public void setIReplyCount(int iReplyCount) {
        this.iReplyCount = iReplyCount;
    }
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }
    public void setIFavoredByOnwer(int iFavoredByOnwer) {
        this.iFavoredByOnwer = iFavoredByOnwer;
    }
    public void setTPosition(CGMomPosition tPosition) {
        this.tPosition = tPosition;
    }
    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }
    public void setVCommentReply(ArrayList<CGCommentReplyInfo> vCommentReply) {
        this.vCommentReply = vCommentReply;
    }
    public void setSParentId(String sParentId) {
        this.sParentId = sParentId;
    }
    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Returns whatever super.clone yields; o stays null only if that call throws
            // CloneNotSupportedException.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sCommentId, "sCommentId");
        _os.display(this.sMomentId, "sMomentId");
        _os.display(this.lUid, "lUid");
        _os.display(this.tUserInfo, "tUserInfo");
        _os.display(this.sContent, "sContent");
        _os.display(this.lCTime, "lCTime");
        _os.display(this.iFavorCount, "iFavorCount");
        _os.display(this.iReplyCount, "iReplyCount");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.iFavoredByOnwer, "iFavoredByOnwer");
        _os.display(this.tPosition, "tPosition");
        _os.display(this.iUserType, "iUserType");
        _os.display(this.vCommentReply, "vCommentReply");
        _os.display(this.sParentId, "sParentId");
        _os.display(this.iOpt, "iOpt");
    }
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        Class<?> otherClass = o.getClass();
        if (CGCommentInfo.class != otherClass)
            return false;
        CGCommentInfo other = (CGCommentInfo)o;
        // Compares all fifteen fields in tag order through JceUtil.equals, and stops at the first
        // one that differs.
        return (JceUtil.equals(this.sCommentId, other.sCommentId) && JceUtil.equals(this.sMomentId, other.sMomentId) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.tUserInfo, other.tUserInfo) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.lCTime, other.lCTime) && JceUtil.equals(this.iFavorCount, other.iFavorCount) && JceUtil.equals(this.iReplyCount, other.iReplyCount) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iFavoredByOnwer, other.iFavoredByOnwer) && JceUtil.equals(this.tPosition, other.tPosition) && JceUtil.equals(this.iUserType, other.iUserType) && JceUtil.equals(this.vCommentReply, other.vCommentReply) && JceUtil.equals(this.sParentId, other.sParentId) && JceUtil.equals(this.iOpt, other.iOpt));
    }
    @Override
    public int hashCode()
    {
        // Uses one slot per field, indexed by the field's tag number, so the hash covers exactly
        // the fields that equals compares.
        int [] a = new int[15];
        a[0] = JceUtil.hashCode(this.sCommentId);
        a[1] = JceUtil.hashCode(this.sMomentId);
        a[2] = JceUtil.hashCode(this.lUid);
        a[3] = JceUtil.hashCode(this.tUserInfo);
        a[4] = JceUtil.hashCode(this.sContent);
        a[5] = JceUtil.hashCode(this.lCTime);
        a[6] = JceUtil.hashCode(this.iFavorCount);
        a[7] = JceUtil.hashCode(this.iReplyCount);
        a[8] = JceUtil.hashCode(this.iStatus);
        a[9] = JceUtil.hashCode(this.iFavoredByOnwer);
        a[10] = JceUtil.hashCode(this.tPosition);
        a[11] = JceUtil.hashCode(this.iUserType);
        a[12] = JceUtil.hashCode(this.vCommentReply);
        a[13] = JceUtil.hashCode(this.sParentId);
        a[14] = JceUtil.hashCode(this.iOpt);
        return Arrays.hashCode(a);
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Strings use readString and primitives use the typed read. Every call passes
        // required=false, so a stream that lacks any of these tags still decodes without throwing.
        setSCommentId(_is.readString(0, false));
        setSMomentId(_is.readString(1, false));
        setLUid(_is.read(lUid, 2, false));
        // The template is built only when it is still null, so later reads reuse the first
        // instance.
        if (null == defaultUserInfo) {
            defaultUserInfo = new CGMomUserInfo();
        }
        setTUserInfo((CGMomUserInfo) _is.read(defaultUserInfo, 3, false));
        setSContent(_is.readString(4, false));
        setLCTime(_is.read(lCTime, 5, false));
        setIFavorCount(_is.read(iFavorCount, 6, false));
        setIReplyCount(_is.read(iReplyCount, 7, false));
        setIStatus(_is.read(iStatus, 8, false));
        setIFavoredByOnwer(_is.read(iFavoredByOnwer, 9, false));
        if (null == defaultPosition) {
            defaultPosition = new com.duowan.HUYA.CGMomPosition();
        }
        // The cast matches the template's type; the reader returns an Object that must be
        // narrowed.
        setTPosition((CGMomPosition) _is.read(defaultPosition, 10, false));
        setIUserType(_is.read(iUserType, 11, false));
        // The template list gets exactly one CGCommentReplyInfo, and this happens only on the
        // first read. Later reads reuse that one-element list.
        if (null == defaultCommentReplies) {
            defaultCommentReplies = new ArrayList<CGCommentReplyInfo>();
            CGCommentReplyInfo tmp0 = new CGCommentReplyInfo();
            defaultCommentReplies.add(tmp0);
        }
        // Unchecked cast: the element type is known only through the template's single
        // CGCommentReplyInfo.
        setVCommentReply((ArrayList<CGCommentReplyInfo>) _is.read(defaultCommentReplies, 12, false));
        setSParentId(_is.readString(13, false));
        setIOpt(_is.read(iOpt, 14, false));
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Reference fields are written only when non-null, so a null string, struct or list leaves
        // its tag out of the stream.
        if (this.sCommentId != null) {
            _os.write(this.sCommentId, 0);
        }
        if (this.sMomentId != null) {
            _os.write(this.sMomentId, 1);
        }
        // Primitive fields are always written, including zero values such as lUid 0.
        _os.write(this.lUid, 2);
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 3);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 4);
        }
        _os.write(this.lCTime, 5);
        _os.write(this.iFavorCount, 6);
        _os.write(this.iReplyCount, 7);
        _os.write(this.iStatus, 8);
        _os.write(this.iFavoredByOnwer, 9);
        if (this.tPosition != null) {
            _os.write(this.tPosition, 10);
        }
        _os.write(this.iUserType, 11);
        // A null reply list omits tag 12, while an empty list is still written as that tag.
        if (this.vCommentReply != null) {
            _os.write(this.vCommentReply, 12);
        }
        if (this.sParentId != null) {
            _os.write(this.sParentId, 13);
        }
        // iOpt at tag 14 is the last field, matching the final read in readFrom.
        _os.write(this.iOpt, 14);
    }
    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // flags is not used; the parcel gets one byte array holding the full JCE encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<CGCommentInfo> CREATOR = new Parcelable.Creator<CGCommentInfo>()
    {
        @Override
        public CGCommentInfo createFromParcel(Parcel _p) {
            // Wraps the parceled bytes in a stream and decodes them into a new default-constructed
            // instance through readFrom.
            byte [] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            CGCommentInfo _o = new CGCommentInfo();
            _o.readFrom(_is);
            return _o;
        }
        @Override
        public CGCommentInfo[] newArray(int size) {
            return new CGCommentInfo[size];
        }
    };
}
