/*
 * Carries an item count and an item name, and converts them to and from the JCE tagged binary
 * format, with the count at tag 0 and the name at tag 1. writeTo, readFrom and display walk the
 * two fields in the same order, and equals compares both.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendGiftInfo extends JceStruct implements Cloneable {
    public long lItemCount = 0;
    public String sItemName = "";

    /**
     * Re-stores the initializer values, so a new instance has count 0 and an empty name.
     */
    public SendGiftInfo() {
        setLItemCount(lItemCount);
        setSItemName(sItemName);
    }

    public void setLItemCount(long v) {
        this.lItemCount = v;
    }

    public void setSItemName(String v) {
        this.sItemName = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendGiftInfo other = (SendGiftInfo) obj;
        if (JceUtil.equals(this.lItemCount, other.lItemCount) && JceUtil.equals(this.sItemName, other.sItemName)) {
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
            // Object.clone copies fields shallowly; a long and a String are all there is to copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The count is always written, even when it is 0, while the name below is skipped when
        // null.
        _os.write(this.lItemCount, 0);
        if (this.sItemName != null) {
            _os.write(this.sItemName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lItemCount is passed as the fallback for tag 0, and both tags are optional,
        // so a missing tag does not fail the read.
        setLItemCount(_is.read(this.lItemCount, 0, false));
        setSItemName(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lItemCount, "lItemCount");
        _ds.display(this.sItemName, "sItemName");
    }
}
