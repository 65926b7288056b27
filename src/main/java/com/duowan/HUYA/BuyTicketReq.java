/*
 * Holds a ticket-purchase request (a UserId plus tid, sid, pid, lottery id and ticket count) and
 * encodes or decodes it as a JCE struct with tags 0 to 5 in field order. The class is final and,
 * unlike BuyBetNotice, not Parcelable. readFrom relies on a class-wide UserId template that is
 * created on first use and shared by every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BuyTicketReq extends JceStruct implements Cloneable {
    /**
     * Created lazily by readFrom and shared by all BuyTicketReq instances; its only use is as the
     * template argument when reading tag 0.
     */
    static UserId userIdCache;
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;
    public long lLotteryId = 0;
    public int iTicketNum = 0;

    public BuyTicketReq() {
        setTUserId(this.tUserId);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLPid(this.lPid);
        setLLotteryId(this.lLotteryId);
        setITicketNum(this.iTicketNum);
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLLotteryId(long lLotteryId) {
        this.lLotteryId = lLotteryId;
    }

    public void setITicketNum(int iTicketNum) {
        this.iTicketNum = iTicketNum;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BuyTicketReq other = (BuyTicketReq) o;
            // Short-circuits on the first differing field, checking tUserId first and iTicketNum
            // last.
            return !JceUtil.equals(this.tUserId, other.tUserId) ? false : (!JceUtil.equals(this.lTid, other.lTid) ? false : (!JceUtil.equals(this.lSid, other.lSid) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : (!JceUtil.equals(this.lLotteryId, other.lLotteryId) ? false : JceUtil.equals(this.iTicketNum, other.iTicketNum)))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception thrown and
        // caught right here, so all instances share one hash value; this still agrees with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUserId writes nothing for tag 0, while the five numeric fields are always
        // written.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lTid, 1);
        stream.write(this.lSid, 2);
        stream.write(this.lPid, 3);
        stream.write(this.lLotteryId, 4);
        stream.write(this.iTicketNum, 5);
    }

    public void readFrom(JceInputStream stream) {
        if (userIdCache == null) {
            userIdCache = new UserId();
        }

        // The cast relies on the template being a UserId; whatever stream.read returns for tag 0
        // becomes tUserId.
        this.setTUserId((UserId) stream.read(userIdCache, 0, false));
        this.setLTid(stream.read(this.lTid, 1, false));
        this.setLSid(stream.read(this.lSid, 2, false));
        this.setLPid(stream.read(this.lPid, 3, false));
        this.setLLotteryId(stream.read(this.lLotteryId, 4, false));
        this.setITicketNum(stream.read(this.iTicketNum, 5, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lTid, "lTid");
        displayer.display(this.lSid, "lSid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lLotteryId, "lLotteryId");
        displayer.display(this.iTicketNum, "iTicketNum");
    }
}
