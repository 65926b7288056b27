/*
 * Holds a time of day as three ints, iHour, iMinues and iSeconds, on Jce tags 0, 1 and 2; with no
 * object fields there are no null checks and no static templates, so every field is always written
 * and read.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftInventOpenAwardPoolTime extends JceStruct implements Cloneable {
    public int iHour = 0;
    public int iMinues = 0;
    public int iSeconds = 0;

    /**
     * Setters receive the zero initializers, so a new instance reads as 0:0:0.
     */
    public GiftInventOpenAwardPoolTime() {
        setIHour(this.iHour);
        setIMinues(this.iMinues);
        setISeconds(this.iSeconds);
    }

    public void setIHour(int iHour) {
        this.iHour = iHour;
    }

    public void setIMinues(int iMinues) {
        this.iMinues = iMinues;
    }

    public void setISeconds(int iSeconds) {
        this.iSeconds = iSeconds;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        GiftInventOpenAwardPoolTime myObj = (GiftInventOpenAwardPoolTime) myClass;
        // Equal only when all three components match, so 1:00:00 and 0:60:00 are different values,
        // as nothing normalises them.
        return JceUtil.equals(this.iHour, myObj.iHour) && JceUtil.equals(this.iMinues, myObj.iMinues) && JceUtil.equals(this.iSeconds, myObj.iSeconds);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * For 20:30:00 this emits tag 0 = 20, tag 1 = 30 and tag 2 = 0, always in that order.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHour, 0);
        _os.write(this.iMinues, 1);
        _os.write(this.iSeconds, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read falls back to the field's current value, so a stream carrying only tag 0 = 8,
        // read into a fresh object, gives 8:0:0.
        setIHour(_is.read(this.iHour, 0, false));
        setIMinues(_is.read(this.iMinues, 1, false));
        setISeconds(_is.read(this.iSeconds, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHour, "iHour");
        _ds.display(this.iMinues, "iMinues");
        _ds.display(this.iSeconds, "iSeconds");
    }
}
