/*
 * Request message naming a user, an origin code, an operation code and five id lists (vPid, vGid,
 * vChannel, vVid, vVideoPid), all in JCE tagged form at tags 0 to 7 in declaration order. writeTo
 * always emits the two int fields but skips any object field that is null. readFrom reads every
 * tag as optional, so a sender may leave out any list. Parcel transport reuses that encoding as a
 * single byte array. equals, hashCode and display each walk all eight fields in the same order.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UserDisLikeReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public int iFromType = 0;
    public int iOperType = 0;
    public ArrayList<Long> vPid = null;
    public ArrayList<Integer> vGid = null;
    public ArrayList<String> vChannel = null;
    public ArrayList<Long> vVid = null;
    public ArrayList<Long> vVideoPid = null;

    /**
     * Passes each initialiser value back through its setter, so a fresh request has tId and every
     * list null and both ints 0.
     */
    public UserDisLikeReq() {
        setTId(tId);
        setIFromType(iFromType);
        setIOperType(iOperType);
        setVPid(vPid);
        setVGid(vGid);
        setVChannel(vChannel);
        setVVid(vVid);
        setVVideoPid(vVideoPid);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setIFromType(int iFromType)
    {
        this.iFromType = iFromType;
    }

    public void setIOperType(int iOperType)
    {
        this.iOperType = iOperType;
    }

    public void setVPid(ArrayList<Long> vPid)
    {
        this.vPid = vPid;
    }

    public void setVGid(ArrayList<Integer> vGid)
    {
        this.vGid = vGid;
    }

    public void setVChannel(ArrayList<String> vChannel)
    {
        this.vChannel = vChannel;
    }

    public void setVVid(ArrayList<Long> vVid)
    {
        this.vVid = vVid;
    }

    public void setVVideoPid(ArrayList<Long> vVideoPid)
    {
        this.vVideoPid = vVideoPid;
    }

    public boolean equals(Object myObj)
    {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (getClass() != myObj.getClass())
            return false;
        UserDisLikeReq other = (UserDisLikeReq)myObj;
        // Compares the fields in tag order; because of the getClass check, a subclass instance is
        // never equal to a UserDisLikeReq.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iFromType, other.iFromType)
                && JceUtil.equals(this.iOperType, other.iOperType) && JceUtil.equals(this.vPid, other.vPid)
                && JceUtil.equals(this.vGid, other.vGid) && JceUtil.equals(this.vChannel, other.vChannel)
                && JceUtil.equals(this.vVid, other.vVid) && JceUtil.equals(this.vVideoPid, other.vVideoPid);
    }

    public int hashCode() {
        // Arrays.hashCode folds the eight field hashes left to right as h = 31*h + hi, starting
        // from 1, so requests that are equal under equals get the same value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType),
                JceUtil.hashCode(this.iOperType), JceUtil.hashCode(this.vPid), JceUtil.hashCode(this.vGid),
                JceUtil.hashCode(this.vChannel), JceUtil.hashCode(this.vVid), JceUtil.hashCode(this.vVideoPid)});
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Both int fields are always written, so tags 1 and 2 are present in every encoding, even
        // when their value is 0.
        _os.write(this.iFromType, 1);
        _os.write(this.iOperType, 2);
        // A null list is left out entirely, which readFrom tolerates because it reads tags 3 to 7
        // as optional.
        if (this.vPid != null) {
            _os.write(this.vPid, 3);
        }
        if (this.vGid != null) {
            _os.write(this.vGid, 4);
        }
        if (this.vChannel != null) {
            _os.write(this.vChannel, 5);
        }
        if (this.vVid != null) {
            _os.write(this.vVid, 6);
        }
        if (this.vVideoPid != null) {
            _os.write(this.vVideoPid, 7);
        }
    }

    /**
     * These static samples are shared by all instances; each is created once, on the first
     * readFrom, and only guides decoding of its own tag.
     */
    static UserId defaultTId;
    static ArrayList<Long> defaultVPid;
    static ArrayList<Integer> defaultVGid;
    static ArrayList<String> defaultVChannel;
    static ArrayList<Long> defaultVVid;
    static ArrayList<Long> defaultVVideoPid;

    public void readFrom(JceInputStream _is) {
        if(defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId)_is.read(defaultTId, 0, false));
        // The current field value, 0 after construction, is the fallback when tag 1 is absent; the
        // same holds for tag 2 on the next line.
        setIFromType(_is.read(iFromType, 1, false));
        setIOperType(_is.read(iOperType, 2, false));
        if(defaultVPid == null) {
            defaultVPid = new ArrayList<Long>();
            // The single Long entry tells the reader that tag 3 holds a list of Long values; tags
            // 6 and 7 below use the same pattern.
            defaultVPid.add(0L);
        }
        setVPid((ArrayList<Long>)_is.read(defaultVPid, 3, false));
        if(defaultVGid == null) {
            defaultVGid = new ArrayList<Integer>();
            // The Integer sample marks tag 4 as a list of Integer values.
            defaultVGid.add(0);
        }
        setVGid((ArrayList<Integer>)_is.read(defaultVGid, 4, false));
        if(defaultVChannel == null) {
            defaultVChannel = new ArrayList<String>();
            // The String sample marks tag 5 as a list of strings.
            defaultVChannel.add("");
        }
        setVChannel((ArrayList<String>)_is.read(defaultVChannel, 5, false));
        if(defaultVVid == null) {
            defaultVVid = new ArrayList<Long>();
            defaultVVid.add(0L);
        }
        setVVid((ArrayList<Long>)_is.read(defaultVVid, 6, false));
        if(defaultVVideoPid == null) {
            defaultVVideoPid = new ArrayList<Long>();
            defaultVVideoPid.add(0L);
        }
        // The tags read here must match those in writeTo one for one; if they drift apart, decoded
        // lists land in the wrong fields.
        setVVideoPid((ArrayList<Long>)_is.read(defaultVVideoPid, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.iOperType, "iOperType");
        _ds.display(this.vPid, "vPid");
        _ds.display(this.vGid, "vGid");
        _ds.display(this.vChannel, "vChannel");
        _ds.display(this.vVid, "vVid");
        _ds.display(this.vVideoPid, "vVideoPid");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        // The whole struct travels as one JCE byte array, and flags has no effect on the output.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserDisLikeReq> CREATOR = new Creator()
    {
        public UserDisLikeReq createFromParcel(Parcel in) {
            return UserDisLikeReq.createFromParcelData(in);
        }

        public UserDisLikeReq[] newArray(int size) {
            return UserDisLikeReq.createArray(size);
        }
    };

    protected static UserDisLikeReq createFromParcelData(Parcel in)
    {
        // Reads back the single byte array that writeToParcel wrote, so the Parcel must be
        // positioned at it.
        byte[] barrays = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(barrays);

        UserDisLikeReq result = new UserDisLikeReq();
        result.readFrom(jis);

        return result;
    }

    protected static UserDisLikeReq[] createArray(int size) {
        return new UserDisLikeReq[size];
    }
}
