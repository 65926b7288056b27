/*
 * Carries a request made of a UserId, a nickname and a list of game package names, encoded as JCE
 * tagged fields 0, 1 and 2. writeTo and readFrom must use matching tags and types, and Android
 * parcelling wraps exactly that encoding in one byte array. Decoding relies on static template
 * objects that are created on first use and then shared by all instances.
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

public class UserSelectShareCloudGameUrlReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototypes for decoding tag 0 and tag 2, built in readFrom the first time they are needed
     * and never replaced afterwards.
     */
    public static UserId defaultUserId;
    public static ArrayList<String> defaultGamePackage;
    public UserId tId = null;

    public String sNickName = "";

    public ArrayList<String> vGamePackage = null;


    public UserSelectShareCloudGameUrlReq()
    {
        setUserId(this.tId);
        setNickName(this.sNickName);
        setGamePackage(this.vGamePackage);
    }
    /**
     * Stores the given references directly; the list is not copied, so later changes to it show up
     * in this request.
     */
    public UserSelectShareCloudGameUrlReq(UserId tId, String sNickName, ArrayList<String> vGamePackage) {
        setUserId(tId);
        setNickName(sNickName);
        setGamePackage(vGamePackage);
    }

    public void setNickName(String sNickName)
    {
        this.sNickName = sNickName;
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
        // A CloneNotSupportedException from the superclass leaves o null, which is then returned.
        Object o = null;
        try
        {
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
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.vGamePackage, "vGamePackage");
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
        // Requires the exact same class, so subclasses are never equal to this type.
        if (UserSelectShareCloudGameUrlReq.class != o.getClass())
        {
            return false;
        }
        UserSelectShareCloudGameUrlReq t = (UserSelectShareCloudGameUrlReq)o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sNickName, t.sNickName)) && (JceUtil.equals(this.vGamePackage, t.vGamePackage));
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals compares, in the same order, through
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.vGamePackage)});
    }

    public void readFrom(JceInputStream _is)
    {
        if (defaultUserId == null)
        {
            defaultUserId = new UserId();
        }
        setUserId((UserId)_is.read(defaultUserId, 0, false));
        // The nickname is read from tag 1 between the two template-based reads, matching the order
        // writeTo uses.
        setNickName(_is.readString(1, false));
        if (defaultGamePackage == null)
        {
            // The list holding one empty string is a template that tells the stream the tag 2
            // elements are strings; false makes the tag optional.
            defaultGamePackage = new ArrayList();
            defaultGamePackage.add("");
        }
        setGamePackage((ArrayList)_is.read(defaultGamePackage, 2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // Each null field is skipped, so the encoded form omits that tag.
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        if (this.sNickName != null)
        {
            _os.write(this.sNickName, 1);
        }
        if (this.vGamePackage != null)
        {
            _os.write(this.vGamePackage, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The JCE bytes go into the parcel as one array; the flags argument is ignored.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _data = _jos.toByteArray();
        out.writeByteArray(_data);
    }

    public static final Parcelable.Creator<UserSelectShareCloudGameUrlReq> CREATOR = new Parcelable.Creator<UserSelectShareCloudGameUrlReq>() {
        // Builds a new request with the no-argument constructor and fills it by decoding the
        // parcel's byte array.
        public UserSelectShareCloudGameUrlReq createFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            UserSelectShareCloudGameUrlReq _jceStruct = new UserSelectShareCloudGameUrlReq();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public UserSelectShareCloudGameUrlReq[] newArray(int size) {
            return new UserSelectShareCloudGameUrlReq[size];
        }
    };
}
