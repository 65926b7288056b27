/*
 * Carries a request for a page of comments: a user id struct, a parent id, a moment id and a page
 * number, at tags 0 to 3. readFrom and writeTo share these tag numbers, and the Parcelable code
 * stores the JCE bytes as one byte array. The UserId read template is static and is built on the
 * first decode.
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

public class CGCommentListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Read template for tag 0, created once on the first readFrom and shared across all requests.
     */
    public static UserId defaultId;
    public UserId tId = null;
    public String sParentId = "";
    public String sMomId = "";
    public int iPage = 0;
    /**
     * The setters receive the fields' own defaults, leaving tId null, both strings empty and iPage
     * 0.
     */
    public CGCommentListReq() {
        setTId(tId);
        setSParentId(sParentId);
        setSMomId(sMomId);
        setIPage(iPage);
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public void setSParentId(String sParentId) {
        this.sParentId = sParentId;
    }
    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }
    public void setIPage(int iPage) {
        this.iPage = iPage;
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
        _os.display(this.tId, "tId");
        _os.display(this.sParentId, "sParentId");
        _os.display(this.sMomId, "sMomId");
        _os.display(this.iPage, "iPage");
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
        // An exact class match is required, so subclass instances never compare equal.
        if (CGCommentListReq.class != otherClass)
            return false;
        CGCommentListReq other = (CGCommentListReq)o;
        return (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sParentId, other.sParentId) && JceUtil.equals(this.sMomId, other.sMomId) && JceUtil.equals(this.iPage, other.iPage));
    }
    @Override
    public int hashCode()
    {
        // Four slots in tag order, matching the four fields that equals compares.
        int [] a = new int[4];
        a[0] = JceUtil.hashCode(this.tId);
        a[1] = JceUtil.hashCode(this.sParentId);
        a[2] = JceUtil.hashCode(this.sMomId);
        a[3] = JceUtil.hashCode(this.iPage);
        return Arrays.hashCode(a);
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Builds the template before the first struct read; this is skipped when an earlier decode
        // already created it.
        if (null == defaultId) {
            defaultId = new UserId();
        }
        setTId((UserId) _is.read(defaultId, 0, false));
        // required=false on every tag, so a missing parent id or moment id does not throw.
        setSParentId(_is.readString(1, false));
        setSMomId(_is.readString(2, false));
        setIPage(_is.read(iPage, 3, false));
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null references are skipped, so a request with no tId writes only tags 1 to 3.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sParentId != null) {
            _os.write(this.sParentId, 1);
        }
        if (this.sMomId != null) {
            _os.write(this.sMomId, 2);
        }
        // iPage is always written, so page 0 still appears in the stream as tag 3.
        _os.write(this.iPage, 3);
    }
    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // flags is ignored; the whole request travels as one JCE-encoded byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<CGCommentListReq> CREATOR = new Parcelable.Creator<CGCommentListReq>()
    {
        @Override
        public CGCommentListReq createFromParcel(Parcel _p) {
            // Must read the same single byte array that writeToParcel wrote before decoding
            // through readFrom.
            byte [] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            CGCommentListReq _o = new CGCommentListReq();
            _o.readFrom(_is);
            return _o;
        }
        @Override
        public CGCommentListReq[] newArray(int size) {
            return new CGCommentListReq[size];
        }
    };
}
