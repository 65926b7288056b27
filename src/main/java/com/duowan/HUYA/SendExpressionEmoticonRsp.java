/*
 * Holds a response made of a message string and a nested ExpressionEmoticonNotice, and converts it
 * to and from the JCE tagged binary format. writeTo emits the message at tag 0 and the notice at
 * tag 1, readFrom reads the same tags back, and display renders both fields as labelled text.
 * Every instance decodes the nested notice through one static prototype.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendExpressionEmoticonRsp extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom that finds it null, then reused by every instance. It is
     * passed to the stream to name the struct type to decode for tag 1.
     */
    static ExpressionEmoticonNotice cachedResult;
    public String sMessage = "";
    public ExpressionEmoticonNotice tResult = null;

    /**
     * Field initializers have already run, so these calls store the same empty string and null
     * again.
     */
    public SendExpressionEmoticonRsp() {
        setSMessage(sMessage);
        setTResult(tResult);
    }

    public void setSMessage(String v) {
        this.sMessage = v;
    }

    public void setTResult(ExpressionEmoticonNotice v) {
        this.tResult = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendExpressionEmoticonRsp other = (SendExpressionEmoticonRsp) obj;
        if (JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.tResult, other.tResult)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone and the original share the same
            // tResult object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the output, so a reader finds that tag absent rather than an
        // empty value.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.tResult != null) {
            _os.write(this.tResult, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional (false), so input that lacks either tag does not make the
        // read fail.
        setSMessage(_is.readString(0, false));
        if (cachedResult == null) {
            cachedResult = new ExpressionEmoticonNotice();
        }
        setTResult((ExpressionEmoticonNotice) _is.read(cachedResult, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tResult, "tResult");
    }
}
