/*
 * Holds a list of comment records at tag 0 and an int at tag 1, with JCE encode and decode that
 * share these tags. Decoding the list depends on a static template list that holds one
 * CGCommentInfo to supply the element type. The Parcelable methods move the JCE encoding as a
 * single byte array.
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

public class CGCommentListRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template for tag 0. It holds one CGCommentInfo, because the erased generic type alone does
     * not tell the reader which element type to build.
     */
    public static ArrayList<CGCommentInfo> defaultComments;
    public ArrayList<CGCommentInfo> vComment = null;
    public int iHasMore = 0;
    /**
     * Passes each field its own initial value, so vComment stays null and iHasMore stays 0.
     */
    public CGCommentListRsp() {
        setVComment(vComment);
        setIHasMore(iHasMore);
    }
    public void setVComment(ArrayList<CGCommentInfo> vComment) {
        this.vComment = vComment;
    }
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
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
        _os.display(this.vComment, "vComment");
        _os.display(this.iHasMore, "iHasMore");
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
        if (CGCommentListRsp.class != otherClass)
            return false;
        CGCommentListRsp other = (CGCommentListRsp)o;
        // Compares the list through JceUtil.equals and the int at tag 1, and only for objects of
        // exactly this class.
        return (JceUtil.equals(this.vComment, other.vComment) && JceUtil.equals(this.iHasMore, other.iHasMore));
    }
    @Override
    public int hashCode()
    {
        // Both slots follow tag order; the result equals 31*(31+a[0])+a[1], from Arrays.hashCode.
        int [] a = new int[2];
        a[0] = JceUtil.hashCode(this.vComment);
        a[1] = JceUtil.hashCode(this.iHasMore);
        return Arrays.hashCode(a);
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The one-element template is built only on the first decode and is then reused by every
        // instance.
        if (null == defaultComments) {
            defaultComments = new ArrayList<CGCommentInfo>();
            CGCommentInfo tmp0 = new CGCommentInfo();
            defaultComments.add(tmp0);
        }
        // Unchecked cast of the reader's result; an absent tag 0 does not throw because required
        // is false.
        setVComment((ArrayList<CGCommentInfo>) _is.read(defaultComments, 0, false));
        setIHasMore(_is.read(iHasMore, 1, false));
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list writes no tag 0, while iHasMore below is always written.
        if (this.vComment != null) {
            _os.write(this.vComment, 0);
        }
        _os.write(this.iHasMore, 1);
    }
    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // flags is unused; the parcel gets one byte array with the full encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<CGCommentListRsp> CREATOR = new Parcelable.Creator<CGCommentListRsp>()
    {
        @Override
        public CGCommentListRsp createFromParcel(Parcel _p) {
            // Decodes the parceled bytes into a fresh instance through readFrom, with the same
            // tags as writeTo.
            byte [] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            CGCommentListRsp _o = new CGCommentListRsp();
            _o.readFrom(_is);
            return _o;
        }
        @Override
        public CGCommentListRsp[] newArray(int size) {
            return new CGCommentListRsp[size];
        }
    };
}
