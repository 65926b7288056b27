/*
 * Holds a request made of a list of Long ids, two long ids, an int id, a nested
 * interactiveComInfoDynamic, two strings and a long, and converts it between plain fields, tagged
 * JCE bytes and an Android Parcel. writeTo and readFrom pair each field with a fixed tag from 0 to
 * 7. The Parcel path wraps those same bytes, so writeToParcel and CREATOR both depend on writeTo
 * and readFrom staying in step. readFrom uses two static template objects that every instance of
 * the class shares.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NotifyComStatusReq
        extends JceStruct
        implements Parcelable , Cloneable {

    /**
     * Written under tag 0, but only when non-null. A request whose list was never set carries no
     * tag 0 at all.
     */
    public ArrayList<Long> vPushUid = null;
    public long lPushTopCid = 0L;
    public long lPushSubCid = 0L;
    public int iComID = 0;
    public interactiveComInfoDynamic cominfo = null;
    public String HUrl = "";
    public String VUrl = "";
    public long lPresenter = 0L;

    /**
     * Calling each setter with the field's own value changes nothing, so a new request starts with
     * null vPushUid and cominfo, zero numbers and empty strings.
     */
    public NotifyComStatusReq() {
        setVPushUid(this.vPushUid);
        setLPushTopCid(this.lPushTopCid);
        setLPushSubCid(this.lPushSubCid);
        setIComID(this.iComID);
        setCominfo(this.cominfo);
        setHUrl(this.HUrl);
        setVUrl(this.VUrl);
        setLPresenter(this.lPresenter);
    }

    public void setVPushUid(ArrayList<Long> vPushUid) {
        this.vPushUid = vPushUid;
    }

    public void setLPushTopCid(long lPushTopCid) {
        this.lPushTopCid = lPushTopCid;
    }

    public void setLPushSubCid(long lPushSubCid) {
        this.lPushSubCid = lPushSubCid;
    }

    public void setIComID(int iComID) {
        this.iComID = iComID;
    }

    public void setCominfo(interactiveComInfoDynamic cominfo) {
        this.cominfo = cominfo;
    }

    public void setHUrl(String HUrl) {
        this.HUrl = HUrl;
    }

    public void setVUrl(String VUrl) {
        this.VUrl = VUrl;
    }

    public void setLPresenter(long lPresenter) {
        this.lPresenter = lPresenter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        NotifyComStatusReq t = (NotifyComStatusReq) o;
        // Compares all eight fields through JceUtil.equals. The getClass check makes an instance
        // of a subclass unequal to this class even when every field matches.
        return (JceUtil.equals(this.vPushUid, t.vPushUid))
                && (JceUtil.equals(this.lPushTopCid, t.lPushTopCid))
                && (JceUtil.equals(this.lPushSubCid, t.lPushSubCid))
                && (JceUtil.equals(this.iComID, t.iComID))
                && (JceUtil.equals(this.cominfo, t.cominfo))
                && (JceUtil.equals(this.HUrl, t.HUrl))
                && (JceUtil.equals(this.VUrl, t.VUrl))
                && (JceUtil.equals(this.lPresenter, t.lPresenter));
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so two equal
        // requests always produce the same hash.
        int[] value = {
                JceUtil.hashCode(this.vPushUid),
                JceUtil.hashCode(this.lPushTopCid),
                JceUtil.hashCode(this.lPushSubCid),
                JceUtil.hashCode(this.iComID),
                JceUtil.hashCode(this.cominfo), JceUtil.hashCode(this.HUrl),
                JceUtil.hashCode(this.VUrl),
                JceUtil.hashCode(this.lPresenter)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one vPushUid
            // list and one cominfo object. The catch cannot be reached because the class
            // implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags 0 to 7 must match what the peer expects, and changing one breaks decoding on the other
     * side. The primitives at tags 1, 2, 3 and 7 are always written. Null references are skipped,
     * so with HUrl null the bytes hold no tag 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vPushUid) {
            _os.write(this.vPushUid, 0);
        }

        _os.write(this.lPushTopCid, 1);
        _os.write(this.lPushSubCid, 2);
        _os.write(this.iComID, 3);
        if (null != this.cominfo) {
            _os.write(this.cominfo, 4);
        }

        if (null != this.HUrl) {
            _os.write(this.HUrl, 5);
        }

        if (null != this.VUrl) {
            _os.write(this.VUrl, 6);
        }

        _os.write(this.lPresenter, 7);
    }

    /**
     * Static and lazily created on the first readFrom, then reused by every later read in the
     * process. They only tell the reader what type to decode and never hold request data.
     */
    static ArrayList<Long> cachedVPushUid;
    static interactiveComInfoDynamic cachedCominfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // The single 0L element gives the reader a sample element, so the list it decodes holds
        // Long values.
        if (cachedVPushUid == null) {
            cachedVPushUid = new ArrayList<Long>();
            cachedVPushUid.add(0L);
        }
        // Every read passes false for "required", so a tag missing from the input does not stop
        // decoding. The numeric reads pass the current field as the fallback value.
        setVPushUid((ArrayList<Long>) _is.read(cachedVPushUid, 0, false));
        setLPushTopCid(_is.read(this.lPushTopCid, 1, false));
        setLPushSubCid(_is.read(this.lPushSubCid, 2, false));
        setIComID(_is.read(this.iComID, 3, false));
        if (null == cachedCominfo) {
            cachedCominfo = new interactiveComInfoDynamic();
        }
        setCominfo((interactiveComInfoDynamic) _is.read(cachedCominfo, 4, false));
        setHUrl(_is.readString(5, false));
        setVUrl(_is.readString(6, false));
        setLPresenter(_is.read(this.lPresenter, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPushUid, "vPushUid");
        _ds.display(this.lPushTopCid, "lPushTopCid");
        _ds.display(this.lPushSubCid, "lPushSubCid");
        _ds.display(this.iComID, "iComID");
        _ds.display(this.cominfo, "cominfo");
        _ds.display(this.HUrl, "HUrl");
        _ds.display(this.VUrl, "VUrl");
        _ds.display(this.lPresenter, "lPresenter");
    }

    /**
     * Reverses writeToParcel: it takes the byte array back out of the Parcel and decodes it into a
     * fresh request through readFrom.
     */
    public static final Parcelable.Creator<NotifyComStatusReq> CREATOR = new Parcelable.Creator<NotifyComStatusReq>() {
        public NotifyComStatusReq createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream is2 = new JceInputStream();
            is2.warp(bytes);

            NotifyComStatusReq result = new NotifyComStatusReq();
            result.readFrom(is2);
            return result;
        }

        public NotifyComStatusReq[] newArray(int size) {
            return new NotifyComStatusReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream ot = new JceOutputStream();
        this.writeTo(ot);
        parcel.writeByteArray(ot.toByteArray());
    }
}
