/*
 * Request message holding a user id, an integer iWeekDelta and a week-star type, encoded with JCE
 * tags 0, 1 and 2. Unlike the other messages next to it, it is final and not Parcelable, so it
 * moves only through JceOutputStream and JceInputStream. Decoding the user id uses a static
 * template created the first time readFrom runs.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WeekStarPropsReq extends JceStruct implements Cloneable {
    /**
     * Sample UserId given to the stream so it knows what type to build for tag 0. It is created
     * lazily and shared by every instance.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public int iWeekDelta = 0;
    public int iWeekStarType = 0;

    public WeekStarPropsReq() {
        this.setTUserId(this.tUserId);
        this.setIWeekDelta(this.iWeekDelta);
        this.setIWeekStarType(this.iWeekStarType);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setIWeekDelta(int iWeekDelta) {
        this.iWeekDelta = iWeekDelta;
    }

    public void setIWeekStarType(int iWeekStarType) {
        this.iWeekStarType = iWeekStarType;
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else {
            if(object != null) {
                if(this.getClass() != object.getClass()) {
                    return false;
                }

                WeekStarPropsReq other = (WeekStarPropsReq)object;
                // Compares the user id, then iWeekDelta, then the week-star type, and returns
                // false at the first difference.
                return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.iWeekDelta, other.iWeekDelta)?false:JceUtil.equals(this.iWeekStarType, other.iWeekStarType));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return ret;
    }

    public void writeTo(JceOutputStream _os) {
        // The user id is written only when it is non-null. Both integers are always written, at
        // tags 1 and 2.
        if(this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.iWeekDelta, 1);
        _os.write(this.iWeekStarType, 2);
    }

    public void readFrom(JceInputStream _is) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Reads all three tags as optional. A missing integer tag keeps the field's current value,
        // because that value is passed in as the default.
        this.setTUserId((UserId)_is.read(cache_tUserId, 0, false));
        this.setIWeekDelta(_is.read(this.iWeekDelta, 1, false));
        this.setIWeekStarType(_is.read(this.iWeekStarType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iWeekDelta, "iWeekDelta");
        _ds.display(this.iWeekStarType, "iWeekStarType");
    }
}
