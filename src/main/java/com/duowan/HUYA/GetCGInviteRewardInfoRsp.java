/*
 * Response message with one long value, iAddTime, stored under JCE tag 0. readFrom keeps the
 * current value when tag 0 is absent, and writeTo always emits it because a primitive cannot be
 * null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCGInviteRewardInfoRsp extends JceStruct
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

    public GetCGInviteRewardInfoRsp() {
        setAddTime(this.iAddTime);
    }

    /**
     * Declared as long despite the i prefix, so readFrom uses the long overload of read and
     * writeTo uses the long overload of write.
     */
    public long iAddTime = 0L;

    public void setAddTime(long addTime) {
        this.iAddTime = addTime;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer ds = new JceDisplayer(stringBuilder, level);
        ds.display(iAddTime, "iAddTime");
    }

    @Override
    public boolean equals(Object obj) {
        // Only the identity check or an exact class match followed by the single field comparison
        // can return true.
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCGInviteRewardInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetCGInviteRewardInfoRsp getCGInviteRewardInfoRsp = (GetCGInviteRewardInfoRsp) obj;
        return JceUtil.equals(iAddTime, getCGInviteRewardInfoRsp.iAddTime);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array, using the same formula as the multi-field
        // messages.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iAddTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setAddTime(jceInputStream.read(this.iAddTime, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAddTime, 0);
    }
}
