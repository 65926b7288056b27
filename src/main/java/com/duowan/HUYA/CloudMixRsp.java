/*
 * Carries the reply to a cloud mix request: a response code, the stream name and a sequence
 * number, encoded under JCE tags 0, 1 and 2. readFrom decodes those tags, equals compares all
 * three fields and display prints them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CloudMixRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;

    public String sStreamName = "";

    public long lSeqNum = 0L;

    /**
     * Starts with code 0, an empty stream name and sequence number 0.
     */
    public CloudMixRsp() {
        setIRspCode(this.iRspCode);
        setSStreamName(this.sStreamName);
        setLSeqNum(this.lSeqNum);
    }

    public void setIRspCode(int value) {
        this.iRspCode = value;
    }

    public void setSStreamName(String value) {
        this.sStreamName = value;
    }

    public void setLSeqNum(long value) {
        this.lSeqNum = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        CloudMixRsp t = (CloudMixRsp) o;
        return (JceUtil.equals(this.iRspCode, t.iRspCode) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.lSeqNum, t.lSeqNum));
    }

    /**
     * Returns 0 for every response after printing a stack trace.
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
     * Returns null if super.clone() throws CloneNotSupportedException with assertions off.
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
        _os.write(this.iRspCode, 0);
        // A null stream name leaves tag 1 out of the output.
        if (null != this.sStreamName)
            _os.write(this.sStreamName, 1);
        _os.write(this.lSeqNum, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The two numeric reads keep the current value when their tag is missing; the name is
        // replaced by readString's result.
        setIRspCode(_is.read(this.iRspCode, 0, false));
        setSStreamName(_is.readString(1, false));
        setLSeqNum(_is.read(this.lSeqNum, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.lSeqNum, "lSeqNum");
    }
}
