/*
 * Represents a request with a UserId, a list of game package names and a share code, serialized as
 * JCE tags 0, 1 and 2 in that order. readFrom mirrors writeTo tag for tag, and both Android
 * parcelling paths reuse that encoding wrapped in a byte array. Static template objects, shared
 * across instances and created the first time any instance decodes, tell the stream which types to
 * produce for the user id and the list.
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

public class UserSetupShareCloudGameReq extends JceStruct implements Cloneable ,Parcelable
{
    /**
     * Decoding prototypes for tags 0 and 1, created on first use and shared by all instances of
     * this class.
     */
    public static UserId defaultUserId;
    public static ArrayList<String> defaultGamePackage;
    public UserId tId = null;

    public ArrayList<String> vGamePackage = null;

    public String sShareCode = "";


    public UserSetupShareCloudGameReq()
    {
        setUserId(this.tId);
        setGamePackage(this.vGamePackage);
        setShareCode(this.sShareCode);
    }

    /**
     * Assigns the arguments as given; the list reference is kept, not copied, and nulls are
     * accepted.
     */
    public UserSetupShareCloudGameReq(UserId tId, ArrayList<String> vGamePackage, String sShareCode) {
        setUserId(tId);
        setGamePackage(vGamePackage);
        setShareCode(sShareCode);
    }

    public void setShareCode(String sShareCode)
    {
        this.sShareCode = sShareCode;
    }

    public void setUserId(UserId tId)
    {
        this.tId = tId;
    }

    public void setGamePackage(ArrayList<String> vGamePackage)
    {
        this.vGamePackage = vGamePackage;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // On CloneNotSupportedException the catch does nothing and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vGamePackage, "vGamePackage");
        _ds.display(this.sShareCode, "sShareCode");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        // Requires identical runtime classes, so a subclass instance is never equal.
        if (UserSetupShareCloudGameReq.class != o.getClass())
        {
            return false;
        }
        UserSetupShareCloudGameReq t = (UserSetupShareCloudGameReq)o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.vGamePackage, t.vGamePackage)) && (JceUtil.equals(this.sShareCode, t.sShareCode));
    }

    public int hashCode()
    {
        // Arrays.hashCode over the three field hashes, matching the fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vGamePackage),
                JceUtil.hashCode(this.sShareCode)});
    }

    public void readFrom(JceInputStream _is)
    {
        if (defaultUserId == null)
        {
            defaultUserId = new UserId();
        }
        setUserId((UserId)_is.read(defaultUserId, 0, false));
        if (defaultGamePackage == null)
        {
            // A single empty string marks the list's element type for the tag 1 read; false keeps
            // the tag optional.
            defaultGamePackage = new ArrayList();
            defaultGamePackage.add("");
        }
        setGamePackage((ArrayList)_is.read(defaultGamePackage, 1, false));
        // The share code is read last from tag 2, the same position writeTo gives it.
        setShareCode(_is.readString(2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null field produces no tag at all in the output.
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        if (this.vGamePackage != null)
        {
            _os.write(this.vGamePackage, 1);
        }
        if (this.sShareCode != null)
        {
            _os.write(this.sShareCode, 2);
        }
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and stores the bytes as one parcel array, ignoring flags.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _data = _jos.toByteArray();
        out.writeByteArray(_data);
    }

    public static final Parcelable.Creator<UserSetupShareCloudGameReq> CREATOR = new Parcelable.Creator<UserSetupShareCloudGameReq>() {
        public UserSetupShareCloudGameReq createFromParcel(Parcel in) {
            // Restores a request by wrapping the parcel's bytes and running readFrom on a fresh
            // instance.
            byte[] _data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            UserSetupShareCloudGameReq _jceStruct = new UserSetupShareCloudGameReq();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public UserSetupShareCloudGameReq[] newArray(int size) {
            return new UserSetupShareCloudGameReq[size];
        }
    };
}
