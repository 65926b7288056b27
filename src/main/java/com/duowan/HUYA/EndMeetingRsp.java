/*
 * Holds a single text field, sMessage, as a JCE struct and converts it between three forms: the
 * tagged JCE binary stream through writeTo and readFrom, an Android Parcel that carries that same
 * binary as one byte array, and a readable dump through display. writeToParcel and
 * CREATOR.createFromParcel both go through writeTo and readFrom, so tag 0 used there is the only
 * layout the Parcel form depends on.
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

public class EndMeetingRsp extends JceStruct implements Parcelable, Cloneable {

    public String sMessage = "";

    public EndMeetingRsp() {
        setSMessage(this.sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // an EndMeetingRsp, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((EndMeetingRsp) o).sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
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
        // A null sMessage writes nothing, so tag 0 is left out of the stream rather than being
        // encoded as an empty string.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as not required, so a stream that lacks it is read without an
        // exception.
        setSMessage(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<EndMeetingRsp> CREATOR = new Creator<EndMeetingRsp>() {
        public EndMeetingRsp createFromParcel(Parcel _is) {
            byte[] _bytes = _is.createByteArray();
            JceInputStream _iss = new JceInputStream();
            _iss.warp(_bytes);
            EndMeetingRsp _o = new EndMeetingRsp();
            _o.readFrom(_iss);
            return _o;
        }

        public EndMeetingRsp[] newArray(int _n) {
            return new EndMeetingRsp[_n];
        }
    };

    public int describeContents() {
        return 0;
    }
}
