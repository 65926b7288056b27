/*
 * Request wrapping only a user identity, encoded as optional JCE tag 0; it implements no
 * Parcelable support, so it moves only through writeTo and readFrom. A static UserId template,
 * shared by all instances, is created on the first decode.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCloudGameFirstChargeGiftInfoReq extends JceStruct implements Cloneable {

    /**
     * 用户信息
     */
    public UserId tId = null;


    public GetCloudGameFirstChargeGiftInfoReq()
    {
        setTId(tId);
    }

    public void setTId(UserId pTId)
    {
        this.tId = pTId;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tId, "tId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Only an object of exactly this class can match; the single field is then compared with
        // JceUtil.equals.
        if (obj == null || GetCloudGameFirstChargeGiftInfoReq.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameFirstChargeGiftInfoReq o = (GetCloudGameFirstChargeGiftInfoReq) obj;
        return JceUtil.equals(this.tId, o.tId);
    }

    public int hashCode()
    {
        int[] iValues = new int[1];
        iValues[0] = JceUtil.hashCode(this.tId);

        return Arrays.hashCode(iValues);
    }

    public static UserId tIdCache;

    public void readFrom(JceInputStream jis)
    {
        if (null == tIdCache)
        {
            tIdCache = new UserId();
        }
        this.setTId((UserId) jis.read(tIdCache, 0, false));
    }

    public void writeTo(JceOutputStream jos)
    {
        // A null tId writes nothing at all, which leaves an empty encoding.
        if (null != this.tId)
        {
            jos.write(this.tId, 0);
        }
    }

    /**
     * Sets tId through the same setter that the no-argument constructor uses.
     */
    public GetCloudGameFirstChargeGiftInfoReq(UserId tId)
    {
        this.setTId(tId);
    }

}
