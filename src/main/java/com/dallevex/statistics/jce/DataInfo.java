/*
 * Holds one string-to-string map and connects it to the struct serialization framework: writeTo
 * writes the map at tag 0, and readFrom reads it back from tag 0 as a required field, using a
 * shared sample map to tell the reader the key and value types. display prints the map under the
 * name mPair, and equals compares only the map contents.
 */
package com.dallevex.statistics.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class DataInfo extends JceStruct implements Cloneable{
    public Map<String, String> mPair = null;

    /**
     * Built on the first readFrom call and then reused by every instance; its single String entry
     * only tells the stream reader the element types.
     */
    public static volatile Map<String, String> pairSchema;  // super schema of property "mPair"

    public void setPair(Map<String, String> var) {
        mPair = var;
    }

    public DataInfo() {
        setPair(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public DataInfo(Map<String, String> var) {
        setPair(var);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(mPair, "mPair");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null != o && getClass() == o.getClass()) {
            DataInfo _o = (DataInfo) o;
            return JceUtil.equals(mPair, _o.mPair);
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == pairSchema) {
            Map<String, String> schema = new HashMap<String, String>();
            schema.put("", "");
            pairSchema = schema;
        }
        // Tag 0 must stay in step with the tag used in writeTo.
        setPair((Map) _is.read(pairSchema, 0, true));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(mPair, 0);
    }
}
