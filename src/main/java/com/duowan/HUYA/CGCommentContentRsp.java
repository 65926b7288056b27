/*
 * Holds a result code and one comment record, and converts them to and from the tagged JCE binary
 * form. readFrom and writeTo both use tag 0 for iCode and tag 1 for tComment, so the two methods
 * must keep the same tag numbers. writeToParcel and CREATOR carry that same encoding inside a
 * single byte array. A parcel round trip is therefore a JCE write followed by a JCE read into a
 * freshly constructed instance.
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

public class CGCommentContentRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;
    /**
     * Template handed to the reader for tag 1. It is created on the first readFrom call and then
     * shared by every instance of this class.
     */
    public static CGCommentInfo defaultComment;
    public CGCommentInfo tComment = null;
    /**
     * Each setter receives the field's own initial value, so a new instance keeps iCode 0 and
     * tComment null.
     */
    public CGCommentContentRsp() {
        setICode(0);
        setTComment(tComment);
    }
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public void setTComment(CGCommentInfo tComment) {
        this.tComment = tComment;
    }
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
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
        // Prints both fields in tag order through the JCE display helper, indented by level.
        _os.display(this.iCode, "iCode");
        _os.display(this.tComment, "tComment");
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
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (CGCommentContentRsp.class != otherClass)
            return false;
        CGCommentContentRsp other = (CGCommentContentRsp)o;
        return (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.tComment, other.tComment));
    }
    @Override
    public int hashCode()
    {
        // Combines the same two fields that equals compares, so equal objects hash alike;
        // Arrays.hashCode yields 31*(31+a[0])+a[1].
        int [] a = new int[2];
        a[0] = JceUtil.hashCode(this.iCode);
        a[1] = JceUtil.hashCode(this.tComment);
        return Arrays.hashCode(a);
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Required is false, so an absent tag does not throw; the current iCode is passed in as
        // the value to fall back on.
        setICode(_is.read(iCode, 0, false));
        if (null == defaultComment) {
            defaultComment = new CGCommentInfo();
        }
        setTComment((CGCommentInfo) _is.read(defaultComment, 1, false));
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCode, 0);
        // A null comment writes nothing for tag 1, and the read side then sees that tag as absent.
        if (this.tComment != null) {
            _os.write(this.tComment, 1);
        }
    }
    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<CGCommentContentRsp> CREATOR = new Parcelable.Creator<CGCommentContentRsp>()
    {
        @Override
        public CGCommentContentRsp createFromParcel(Parcel _p) {
            // Reads back the one byte array that writeToParcel wrote, then decodes it with the
            // same tags as readFrom.
            byte [] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            CGCommentContentRsp _o = new CGCommentContentRsp();
            _o.readFrom(_is);
            return _o;
        }
        @Override
        public CGCommentContentRsp[] newArray(int size) {
            return new CGCommentContentRsp[size];
        }
    };
}
