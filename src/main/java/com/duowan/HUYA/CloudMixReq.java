/*
 * Carries one cloud mix request: a session key, operation and type codes, the mix settings in a
 * nested CloudMixDetail, a user id, stream name, sequence number and room id. writeTo encodes them
 * under JCE tags 0 to 3 and 5 to 8, and readFrom decodes the same tags. Tag 4 is used by neither
 * method, so the two must keep the same numbering. Nested structs are decoded through shared
 * static prototypes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CloudMixReq extends JceStruct implements Cloneable {
    public CloudMixSessionKey tSessionKey = null;

    public int iOp = 0;

    public int iType = 0;

    public CloudMixDetail tMixDetail = null;

    public long lUid = 0L;

    public String sStreamName = "";

    public long lSeqNum = 0L;

    public long lRoomId = 0L;

    /**
     * Reapplies the initial values: null key and detail, zero numbers, empty stream name.
     */
    public CloudMixReq() {
        setTSessionKey(this.tSessionKey);
        setIOp(this.iOp);
        setIType(this.iType);
        setTMixDetail(this.tMixDetail);
        setLUid(this.lUid);
        setSStreamName(this.sStreamName);
        setLSeqNum(this.lSeqNum);
        setLRoomId(this.lRoomId);
    }

    public void setTSessionKey(CloudMixSessionKey value) {
        this.tSessionKey = value;
    }

    public void setIOp(int value) {
        this.iOp = value;
    }

    public void setIType(int value) {
        this.iType = value;
    }

    public void setTMixDetail(CloudMixDetail value) {
        this.tMixDetail = value;
    }

    public void setLUid(long value) {
        this.lUid = value;
    }

    public void setSStreamName(String value) {
        this.sStreamName = value;
    }

    public void setLSeqNum(long value) {
        this.lSeqNum = value;
    }

    public void setLRoomId(long value) {
        this.lRoomId = value;
    }

    /**
     * All eight fields must match; the nested key and detail are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        CloudMixReq t = (CloudMixReq) o;
        return (JceUtil.equals(this.tSessionKey, t.tSessionKey) && JceUtil.equals(this.iOp, t.iOp) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.tMixDetail, t.tMixDetail) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.lSeqNum, t.lSeqNum) && JceUtil.equals(this.lRoomId, t.lRoomId));
    }

    /**
     * Returns 0 for every request after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The result is null if super.clone() throws CloneNotSupportedException and assertions are
     * disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The session key, detail and stream name are written only when non-null, so setting any
        // of them to null drops its tag from the output.
        if (null != this.tSessionKey)
            _os.write(this.tSessionKey, 0);
        _os.write(this.iOp, 1);
        _os.write(this.iType, 2);
        if (null != this.tMixDetail)
            _os.write(this.tMixDetail, 3);
        _os.write(this.lUid, 5);
        if (null != this.sStreamName)
            _os.write(this.sStreamName, 6);
        _os.write(this.lSeqNum, 7);
        _os.write(this.lRoomId, 8);
    }

    public void readFrom(JceInputStream _is) {
        // The prototype is created on the first call and then shared by every later decode.
        if (null == defaultSessionKey)
            defaultSessionKey = new CloudMixSessionKey();
        setTSessionKey((CloudMixSessionKey) _is.read(defaultSessionKey, 0, false));
        setIOp(_is.read(this.iOp, 1, false));
        setIType(_is.read(this.iType, 2, false));
        if (null == defaultMixDetail)
            defaultMixDetail = new CloudMixDetail();
        setTMixDetail((CloudMixDetail) _is.read(defaultMixDetail, 3, false));
        // Tag 5 comes straight after tag 3, matching writeTo.
        setLUid(_is.read(this.lUid, 5, false));
        // Unlike the numeric reads, no current value is passed, so the stored name is whatever
        // readString returns for tag 6.
        setSStreamName(_is.readString(6, false));
        setLSeqNum(_is.read(this.lSeqNum, 7, false));
        setLRoomId(_is.read(this.lRoomId, 8, false));
    }

    /**
     * Prints all eight fields with their names at indentation _level; nested structs go through
     * the same JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tSessionKey, "tSessionKey");
        _ds.display(this.iOp, "iOp");
        _ds.display(this.iType, "iType");
        _ds.display(this.tMixDetail, "tMixDetail");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.lSeqNum, "lSeqNum");
        _ds.display(this.lRoomId, "lRoomId");
    }

    // Prototype instances that tell the decoder the type of each struct field.
    static CloudMixSessionKey defaultSessionKey;

    static CloudMixDetail defaultMixDetail;
}
