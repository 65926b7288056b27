/*
 * Carries a request of six fields encoded with Jce tags 0 through 5 in declaration order: a
 * UserId, an int iGameId, a string sFilterTagId, a LocationPos, an int iPage and an int
 * iFlowFreeFlag. writeTo and readFrom are the only path in and out of the wire form, and they must
 * keep the same tag for each field. The class does not implement Parcelable, so it travels only as
 * Jce bytes. equals and hashCode cover all six fields, and clone gives a shallow copy.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FilterListReq extends JceStruct implements Cloneable {

    /**
     * Static prototypes for the two struct fields; each is built on first use in readFrom and
     * passed to the stream so it can tell which type to decode at tags 0 and 3.
     */
    static UserId defaultTId;
    static LocationPos defaultTLocation;
    public UserId tId = null;
    public int iGameId = 0;
    public String sFilterTagId = "";
    public LocationPos tLocation = null;
    public int iPage = 0;
    public int iFlowFreeFlag = 0;

    /**
     * Routes the initial values through the setters, so the struct fields start null, the string
     * starts empty and the three ints start at zero.
     */
    public FilterListReq() {
        setTId(this.tId);
        setIGameId(this.iGameId);
        setSFilterTagId(this.sFilterTagId);
        setTLocation(this.tLocation);
        setIPage(this.iPage);
        setIFlowFreeFlag(this.iFlowFreeFlag);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIGameId(int i) {
        this.iGameId = i;
    }

    public void setSFilterTagId(String str) {
        this.sFilterTagId = str;
    }

    public void setTLocation(LocationPos locationPos) {
        this.tLocation = locationPos;
    }

    public void setIPage(int i) {
        this.iPage = i;
    }

    public void setIFlowFreeFlag(int i) {
        this.iFlowFreeFlag = i;
    }

    /**
     * Two requests are equal only when all six fields match; the order of the checks only decides
     * how early a mismatch returns.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterListReq filterListReq = (FilterListReq) obj;
        if (!JceUtil.equals(this.tId, filterListReq.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.iGameId, filterListReq.iGameId)) {
            return false;
        }
        if (!JceUtil.equals(this.sFilterTagId, filterListReq.sFilterTagId)) {
            return false;
        }
        if (!JceUtil.equals(this.tLocation, filterListReq.tLocation)) {
            return false;
        }
        if (!JceUtil.equals(this.iPage, filterListReq.iPage)) {
            return false;
        }
        if (!JceUtil.equals(this.iFlowFreeFlag, filterListReq.iFlowFreeFlag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds an int array of the six per-field hashes in declaration order and hashes that
        // array, keeping hashCode in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.tLocation), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFlowFreeFlag)});
    }

    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId and LocationPos objects, so changing
            // them through one request shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    /**
     * Worked case: for a fresh instance, tId and tLocation are null, so tags 0 and 3 are skipped
     * and only tags 1, 2, 4 and 5 reach the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
        String str = this.sFilterTagId;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        LocationPos locationPos = this.tLocation;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 3);
        }
        jceOutputStream.write(this.iPage, 4);
        jceOutputStream.write(this.iFlowFreeFlag, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setIGameId(jceInputStream.read(this.iGameId, 1, false));
        // The string at tag 2 is read without a fallback value, unlike the ints, which pass their
        // current value to keep when the tag is absent.
        setSFilterTagId(jceInputStream.readString(2, false));
        // defaultTLocation is created only here, after tags 0 to 2 have been read, so the statics
        // are filled lazily in tag order.
        if (defaultTLocation == null) {
            defaultTLocation = new LocationPos();
        }
        setTLocation((LocationPos) jceInputStream.read(defaultTLocation, 3, false));
        setIPage(jceInputStream.read(this.iPage, 4, false));
        setIFlowFreeFlag(jceInputStream.read(this.iFlowFreeFlag, 5, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sFilterTagId, "sFilterTagId");
        jceDisplayer.display(this.tLocation, "tLocation");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iFlowFreeFlag, "iFlowFreeFlag");
    }
}
