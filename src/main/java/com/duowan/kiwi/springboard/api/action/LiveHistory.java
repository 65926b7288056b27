/*
 * Holds the action, source type and video id of the live_history action, with JCE encoding and
 * Android parceling. The fields map to JCE tags 0, 1 and 2. writeToParcel puts the encoded bytes
 * into the parcel as one array, and CREATOR rebuilds an instance from that array through readFrom.
 * equals and hashCode compare the same three fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveHistory extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LiveHistory> CREATOR;
    /**
     * sourcetype and vid default to their own names, and action defaults to the action string. A
     * stream read replaces all three.
     */
    public String action = "live_history";
    public String sourcetype = "sourcetype";
    public String vid = "vid";

    public LiveHistory() {
        setAction(this.action);
        setSourcetype(this.sourcetype);
        setVid(this.vid);
    }

    public void setAction(String newAction) {
        this.action = newAction;
    }

    public void setSourcetype(String newSourcetype) {
        this.sourcetype = newSourcetype;
    }

    public void setVid(String newVid) {
        this.vid = newVid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so instances of subclasses never compare equal to this
        // type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHistory liveHistory = (LiveHistory) o;
        return (true && JceUtil.equals(this.action, liveHistory.action)) && JceUtil.equals(this.sourcetype, liveHistory.sourcetype) && JceUtil.equals(this.vid, liveHistory.vid);
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field codes a, b, c as ((31 + a) * 31 + b) * 31 + c, so
        // swapping the array order would change every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.sourcetype), JceUtil.hashCode(this.vid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null field produces no tag. With vid null, only tags 0 and 1 are emitted.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.sourcetype != null) {
            _os.write(this.sourcetype, 1);
        }
        if (this.vid != null) {
            _os.write(this.vid, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 2 as optional, mirroring writeTo. Each field takes whatever readString
        // returns, so the defaults do not survive a read.
        setAction(_is.readString(0, false));
        setSourcetype(_is.readString(1, false));
        setVid(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.sourcetype, "sourcetype");
        _ds.display(this.vid, "vid");
    }

    static {
        CREATOR = new Creator<LiveHistory>() {
            // Unwraps the byte array written by writeToParcel and decodes it into a new instance.
            public LiveHistory parseParcel(Parcel _p) {
                byte[] _b0 = _p.createByteArray();
                JceInputStream _jis0 = new JceInputStream();
                _jis0.warp(_b0);
                LiveHistory _op = new LiveHistory();
                _op.readFrom(_jis0);
                return _op;
            }

            public LiveHistory createFromParcel(Parcel _p) {
                return parseParcel(_p);
            }

            public LiveHistory[] createArray(int _l) {
                return new LiveHistory[_l];
            }

            public LiveHistory[] newArray(int _l) {
                return createArray(_l);
            }
        };
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The parcel always gets the full JCE encoding as a single
     * byte array.
     */
    public void writeToParcel(Parcel _p, int _flag) {
        JceOutputStream _jos0 = new JceOutputStream();
        writeTo(_jos0);
        _p.writeByteArray(_jos0.toByteArray());
    }
}
