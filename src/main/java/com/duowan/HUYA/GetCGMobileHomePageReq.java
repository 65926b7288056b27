/*
 * Request message with one user id under JCE tag 0, encoded and decoded only through writeTo and
 * readFrom, since it is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCGMobileHomePageReq extends JceStruct
        implements Cloneable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * When this body runs, tId already holds null from its initializer, so the setter changes
     * nothing.
     */
    public GetCGMobileHomePageReq() {
        setTId(this.tId);
    }

    public GetCGMobileHomePageReq(UserId userId) {
        setTId(userId);
    }

    public UserId tId = null;

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer ds = new JceDisplayer(stringBuilder, level);
        ds.display(tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; the single tId comparison decides the
        // rest.
        if (obj == null || GetCGMobileHomePageReq.class != obj.getClass()) {
            return false;
        }
        GetCGMobileHomePageReq getCGMobileHomePageReq = (GetCGMobileHomePageReq) obj;
        return JceUtil.equals(tId, getCGMobileHomePageReq.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    /**
     * Built on the first decode and shared by all instances as the type template for tag 0.
     */
    public static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId) jceInputStream.read(defaultUserId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId keeps the output empty, and tag 0 then reads as absent on the other
        // side.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
    }
}
