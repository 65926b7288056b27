/*
 * Holds one machine entry, made of an identifier string, an opaque byte payload and a
 * MachineReportExtra, and converts it to and from the JCE tagged binary form. writeTo emits the
 * fields under tags 0, 1 and 2, and readFrom reads the same tags back, so the two must stay in
 * step. Android parcelling reuses that same byte encoding. Static defaults are built on first use
 * and shared by every instance during decoding.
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

public class UserMachineListItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template instances handed to the stream when decoding tags 1 and 2; they are created
     * on the first readFrom and reused afterwards.
     */
    public static MachineReportExtra defaultExtraInfo;
    public static byte[] defaultBizData;
    public String sMachineId = "";

    public byte[] vBizData = null;

    public MachineReportExtra tExtraInfo = null;


    /**
     * Runs each setter on the field's initializer value, so a new item has an empty id and a null
     * payload and extra.
     */
    public UserMachineListItem()
    {
        setMachineId(this.sMachineId);
        setBizData(this.vBizData);
        setExtraInfo(this.tExtraInfo);
    }

    public void setMachineId(String sMachineId) {
        this.sMachineId = sMachineId;
    }

    public void setExtraInfo(MachineReportExtra tExtraInfo)
    {
        this.tExtraInfo = tExtraInfo;
    }

    public void setBizData(byte[] vBizData)
    {
        this.vBizData = vBizData;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If the superclass refuses cloning, the exception is swallowed and null is returned.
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
        _ds.display(this.sMachineId, "sMachineId");
        _ds.display(this.vBizData, "vBizData");
        _ds.display(this.tExtraInfo, "tExtraInfo");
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
        // Exact class comparison, so an instance of a subclass never equals one of this class.
        if (UserMachineListItem.class != o.getClass())
        {
            return false;
        }
        UserMachineListItem t = (UserMachineListItem)o;
        return (JceUtil.equals(this.sMachineId, t.sMachineId)) && (JceUtil.equals(this.vBizData, t.vBizData)) && (JceUtil.equals(this.tExtraInfo, t.tExtraInfo));
    }

    public int hashCode()
    {
        // Field hashes are combined in the same order equals compares them, so equal items get
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMachineId), JceUtil.hashCode(this.vBizData),
                JceUtil.hashCode(this.tExtraInfo)});
    }

    public void readFrom(JceInputStream _is)
    {
        setMachineId(_is.readString(0, false));
        // The one-byte array is a template for the tag 1 read; the false argument makes each of
        // these tags optional.
        if (defaultBizData == null)
        {
            defaultBizData = new byte[1];
            defaultBizData[0] = 0;
        }
        setBizData(_is.read(defaultBizData, 1, false));
        if (defaultExtraInfo == null)
        {
            defaultExtraInfo = new MachineReportExtra();
        }
        setExtraInfo((MachineReportExtra)_is.read(defaultExtraInfo, 2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // Null fields are left out of the output entirely rather than written as empty values.
        if (this.sMachineId != null)
        {
            _os.write(this.sMachineId, 0);
        }
        if (this.vBizData != null)
        {
            _os.write(this.vBizData, 1);
        }
        if (this.tExtraInfo != null)
        {
            _os.write(this.tExtraInfo, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries the whole JCE encoding as a single byte array, and flags are not
        // consulted.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _data = _jos.toByteArray();
        out.writeByteArray(_data);
    }

    public static final Parcelable.Creator<UserMachineListItem> CREATOR = new Parcelable.Creator<UserMachineListItem>() {
        public UserMachineListItem createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // freshly constructed item.
            byte[] _data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            UserMachineListItem _jceStruct = new UserMachineListItem();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public UserMachineListItem[] newArray(int size) {
            return new UserMachineListItem[size];
        }
    };
}
