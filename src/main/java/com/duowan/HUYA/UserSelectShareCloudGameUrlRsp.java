/*
 * Holds a response with an integer code and three strings for a share code, a share link and text
 * content, carried as JCE tags 0 to 3. writeTo always writes the code and writes each string only
 * when it is non-null. readFrom reads the same tags back in the same order. The Parcelable side
 * stores that encoding as a single byte array and decodes it into a new instance.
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

public class UserSelectShareCloudGameUrlRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;

    public String sShareCode = "";

    public String sShareUrl = "";

    public String sContent = "";


    /**
     * Calling each setter with its own field leaves the initial values in place: code 0 and empty
     * strings.
     */
    public UserSelectShareCloudGameUrlRsp()
    {
        setCode(this.iCode);
        setShareCode(this.sShareCode);
        setShareUrl(this.sShareUrl);
        setContent(this.sContent);
    }

    public void setCode(int iCode) {
        this.iCode = iCode;
    }

    public void setContent(String sContent)
    {
        this.sContent = sContent;
    }

    public void setShareCode(String sShareCode)
    {
        this.sShareCode = sShareCode;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Returns null when the superclass throws CloneNotSupportedException.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void setShareUrl(String sShareUrl)
    {
        this.sShareUrl = sShareUrl;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sShareCode, "sShareCode");
        _ds.display(this.sShareUrl, "sShareUrl");
        _ds.display(this.sContent, "sContent");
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
        // Exact class match, so subclass instances never compare equal.
        if (UserSelectShareCloudGameUrlRsp.class != o.getClass())
        {
            return false;
        }
        UserSelectShareCloudGameUrlRsp t = (UserSelectShareCloudGameUrlRsp)o;
        // iCode goes through JceUtil.equals like the strings, so all four fields are compared the
        // same way.
        return (JceUtil.equals(this.iCode, t.iCode)) && (JceUtil.equals(this.sShareCode, t.sShareCode)) && (JceUtil.equals(this.sShareUrl, t.sShareUrl)) && (JceUtil.equals(this.sContent, t.sContent));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sShareCode),
                JceUtil.hashCode(this.sShareUrl), JceUtil.hashCode(this.sContent)});
    }

    public void readFrom(JceInputStream _is)
    {
        // The current iCode, which is 0 on a freshly constructed instance, is passed to the int
        // read alongside tag 0; false marks each tag here as optional.
        setCode(_is.read(this.iCode, 0, false));
        setShareCode(_is.readString(1, false));
        setShareUrl(_is.readString(2, false));
        setContent(_is.readString(3, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // The int field has no null case, so tag 0 is written on every call.
        _os.write(this.iCode, 0);
        if (this.sShareCode != null)
        {
            _os.write(this.sShareCode, 1);
        }
        if (this.sShareUrl != null)
        {
            _os.write(this.sShareUrl, 2);
        }
        if (this.sContent != null)
        {
            _os.write(this.sContent, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds only the JCE byte array; flags play no part.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _data = _jos.toByteArray();
        out.writeByteArray(_data);
    }

    public static final Parcelable.Creator<UserSelectShareCloudGameUrlRsp> CREATOR = new Parcelable.Creator<UserSelectShareCloudGameUrlRsp>() {
        public UserSelectShareCloudGameUrlRsp createFromParcel(Parcel in) {
            // Decodes the byte array into a new response built by the no-argument constructor.
            byte[] _data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            UserSelectShareCloudGameUrlRsp _jceStruct = new UserSelectShareCloudGameUrlRsp();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public UserSelectShareCloudGameUrlRsp[] newArray(int size) {
            return new UserSelectShareCloudGameUrlRsp[size];
        }
    };
}
