/*
 * Request message that carries a user id, a week-star type and a game id, using JCE tags 0, 1 and
 * 2, and that can also travel in an Android parcel. writeToParcel encodes through writeTo into one
 * byte array, and CREATOR decodes that array back through readFrom, so both routes share one
 * format. Decoding the nested user id relies on a static template object that readFrom creates
 * lazily.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekStarPropsIdsReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WeekStarPropsIdsReq> CREATOR = new Creator<WeekStarPropsIdsReq>() {
        public WeekStarPropsIdsReq[] newArray(int size) {
            return new WeekStarPropsIdsReq[size];
        }

        public WeekStarPropsIdsReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            WeekStarPropsIdsReq ret = new WeekStarPropsIdsReq();
            ret.readFrom(_is);
            return ret;
        }
    };
    /**
     * Template instance handed to the stream when decoding tag 0. It is created only while null
     * and is then shared by all instances of this class.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    public WeekStarPropsIdsReq() {
        this.setTUserId(this.tUserId);
        this.setIWeekStarType(this.iWeekStarType);
        this.setIGameID(this.iGameID);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setIWeekStarType(int iWeekStarType) {
        this.iWeekStarType = iWeekStarType;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else {
            if(object != null) {
                if(this.getClass() != object.getClass()) {
                    return false;
                }

                WeekStarPropsIdsReq other = (WeekStarPropsIdsReq)object;
                // Checks the user id first, then the two integers, and returns false at the first
                // field that differs. A class check above keeps subclasses from ever comparing
                // equal.
                return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.iWeekStarType, other.iWeekStarType)?false:JceUtil.equals(this.iGameID, other.iGameID));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Built from the same three fields that equals uses, which keeps hash codes consistent
        // with equality.
        int[] ret_others = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)};
        return Arrays.hashCode(ret_others);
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
        // A null user id is skipped, so tag 0 is optional in the encoded bytes. The integers at
        // tags 1 and 2 are always present.
        if(this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.iWeekStarType, 1);
        _os.write(this.iGameID, 2);
    }

    public void readFrom(JceInputStream _is) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // The tag numbers here must match those in writeTo. Each integer uses its current value as
        // the fallback, so an absent tag leaves that field unchanged.
        this.setTUserId((UserId)_is.read(cache_tUserId, 0, false));
        this.setIWeekStarType(_is.read(this.iWeekStarType, 1, false));
        this.setIGameID(_is.read(this.iGameID, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iWeekStarType, "iWeekStarType");
        _ds.display(this.iGameID, "iGameID");
    }

    /**
     * Serializes with writeTo and stores the bytes as one array. flags has no effect on the
     * output.
     */
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public int describeContents() {
        return 0;
    }
}
