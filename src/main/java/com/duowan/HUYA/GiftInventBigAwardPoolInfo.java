/*
 * Holds a long score and three ints as JCE tags 0 to 3. Every field is primitive, so writeTo
 * always emits all four tags. readFrom reads the same tags back through the setters, equals
 * compares them field by field, and hashCode ignores them. With no Parcelable support, the object
 * travels only through the JCE streams.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftInventBigAwardPoolInfo extends JceStruct implements Cloneable {
    /**
     * The only long field, encoded at tag 0 ahead of the ints.
     */
    public long lAwardPoolScore = 0;
    public int iStatus = 0;
    public int iAwardGiftValue = 0;
    public int iAwardGiftCount = 0;

    public GiftInventBigAwardPoolInfo() {
        this.setLAwardPoolScore(this.lAwardPoolScore);
        this.setIStatus(this.iStatus);
        this.setIAwardGiftValue(this.iAwardGiftValue);
        this.setIAwardGiftCount(this.iAwardGiftCount);
    }

    public void setLAwardPoolScore(long lAwardPoolScore) {
        this.lAwardPoolScore = lAwardPoolScore;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIAwardGiftValue(int iAwardGiftValue) {
        this.iAwardGiftValue = iAwardGiftValue;
    }

    public void setIAwardGiftCount(int iAwardGiftCount) {
        this.iAwardGiftCount = iAwardGiftCount;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GiftInventBigAwardPoolInfo rhs = (GiftInventBigAwardPoolInfo) myObj;
        return JceUtil.equals(this.lAwardPoolScore, rhs.lAwardPoolScore) && JceUtil.equals(this.iStatus, rhs.iStatus) && JceUtil.equals(this.iAwardGiftValue, rhs.iAwardGiftValue) && JceUtil.equals(this.iAwardGiftCount, rhs.iAwardGiftCount);
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            // With only primitive fields, this shallow copy is fully independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match those in readFrom, or a round trip loses values.
        _os.write(this.lAwardPoolScore, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.iAwardGiftValue, 2);
        _os.write(this.iAwardGiftCount, 3);
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag leaves its field at the current value, because that value is passed as the
        // fallback and false marks the tag optional.
        this.setLAwardPoolScore(_is.read(this.lAwardPoolScore, 0, false));
        this.setIStatus(_is.read(this.iStatus, 1, false));
        this.setIAwardGiftValue(_is.read(this.iAwardGiftValue, 2, false));
        this.setIAwardGiftCount(_is.read(this.iAwardGiftCount, 3, false));
    }

    /**
     * Lists the four fields in tag order through a JceDisplayer built on the given builder and
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAwardPoolScore, "lAwardPoolScore");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iAwardGiftValue, "iAwardGiftValue");
        _ds.display(this.iAwardGiftCount, "iAwardGiftCount");
    }
}
