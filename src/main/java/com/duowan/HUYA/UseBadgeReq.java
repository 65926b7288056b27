/*
 * Holds a badge request made of a user id, badge id, target uid and badge type, and converts it to
 * and from the JCE tagged binary format. writeTo emits tags 0 to 3 and readFrom reads the same
 * tags back, so the tag numbers in the two methods must stay paired. equals and hashCode cover all
 * four fields, so two requests decoded from the same bytes compare equal.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UseBadgeReq extends JceStruct
        implements Cloneable
{
    // Template instance the input stream uses to decode tag 0.
    static UserId cache_tUserId;

    public UserId tUserId = null;

    public long lBadgeId = 0L;

    public long lToUid = 0L;

    public int iBadgeType = 0;

    public UseBadgeReq()
    {
        // Passes each field's initial value through its setter, which leaves every value
        // unchanged.
        setTUserId(this.tUserId);
        setLBadgeId(this.lBadgeId);
        setLToUid(this.lToUid);
        setIBadgeType(this.iBadgeType);
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public void setLBadgeId(long lBadgeId)
    {
        this.lBadgeId = lBadgeId;
    }

    public void setLToUid(long lToUid)
    {
        this.lToUid = lToUid;
    }

    public void setIBadgeType(int iBadgeType)
    {
        this.iBadgeType = iBadgeType;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        UseBadgeReq req = (UseBadgeReq)o;
        return (JceUtil.equals(this.tUserId, req.tUserId)) && (JceUtil.equals(this.lBadgeId, req.lBadgeId)) && (JceUtil.equals(this.lToUid, req.lToUid)) && (JceUtil.equals(this.iBadgeType, req.iBadgeType));
    }

    public int hashCode()
    {
        return ((((1 * 31 + JceUtil.hashCode(this.tUserId)) * 31 + JceUtil.hashCode(this.lBadgeId)) * 31 + JceUtil.hashCode(this.lToUid)) * 31 + JceUtil.hashCode(this.iBadgeType));
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            // Object.clone makes a shallow copy, so the copy shares the same UserId object as this
            // one.
            copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null user id is left out, so its tag is absent from the output; the three numeric
        // fields are always written.
        if (this.tUserId != null)
            stream.write(this.tUserId, 0);
        stream.write(this.lBadgeId, 1);
        stream.write(this.lToUid, 2);
        stream.write(this.iBadgeType, 3);
    }

    public void readFrom(JceInputStream stream)
    {
        // The template is made on the first read and reused by every later read of any instance.
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        setTUserId((UserId)stream.read(cache_tUserId, 0, false));
        // Each call passes the current field value and marks the tag optional with false.
        setLBadgeId(stream.read(this.lBadgeId, 1, false));
        setLToUid(stream.read(this.lToUid, 2, false));
        setIBadgeType(stream.read(this.iBadgeType, 3, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lBadgeId, "lBadgeId");
        displayer.display(this.lToUid, "lToUid");
        displayer.display(this.iBadgeType, "iBadgeType");
    }
}
