/*
 * Response pairing a user id with a list of guard presenter entries, encoded in JCE as tag 0 for
 * the long and tag 1 for the list. readFrom reads the tags in the same order that writeTo writes
 * them. The Parcel methods carry the whole struct as one JCE byte array. A static one-element
 * list, shared across instances, tells the stream how to decode list items.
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

/** 
 * 用户的所有守护信息
 */
public class GetUserAllGuardianRsp extends JceStruct implements Parcelable, Cloneable {
    
    /** 用户ID */
    public long lUid = 0L;

    /** 主播守护信息 */
    public ArrayList<GuardPresenterInfo> vPresenterInfo = null;

    /**
     * Reassigns the declared defaults, so a new response has uid 0 and a null list.
     */
    public GetUserAllGuardianRsp() {
        setLUid(lUid);
        setVPresenterInfo(vPresenterInfo);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setVPresenterInfo(ArrayList<GuardPresenterInfo> vPresenterInfo) {
        this.vPresenterInfo = vPresenterInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetUserAllGuardianRsp other = (GetUserAllGuardianRsp) obj;
        return (
                JceUtil.equals(lUid, other.lUid) &&
                JceUtil.equals(vPresenterInfo, other.vPresenterInfo) );
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        // With two elements the result is 961 + 31 * hash(lUid) + hash(vPresenterInfo); equals
        // compares the same two fields.
        return Arrays.hashCode(new int[] { 
            JceUtil.hashCode(lUid), 
            JceUtil.hashCode(vPresenterInfo) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // lUid is always written, even when 0, while a null list is skipped, so streams from this
        // writer always carry tag 0 but may lack tag 1.
        os.write(this.lUid, 0);
        if (null != this.vPresenterInfo) {
            os.write(this.vPresenterInfo, 1);
        }
    }

    /**
     * Sample list with one GuardPresenterInfo, created on first read and shared by all instances,
     * which gives the stream the element type for tag 1.
     */
    static ArrayList<GuardPresenterInfo> cachedPresenterInfos;
    @Override
    public void readFrom(JceInputStream is) {
        // Passing the current lUid as the default keeps it at 0 when tag 0 is missing, since the
        // read is optional.
        this.setLUid(is.read(this.lUid, 0, false));
        if (null == cachedPresenterInfos) {
            cachedPresenterInfos = new ArrayList<GuardPresenterInfo>();
            GuardPresenterInfo tInfo = new GuardPresenterInfo();
            cachedPresenterInfos.add(tInfo);
        }
        this.setVPresenterInfo((ArrayList<GuardPresenterInfo>) is.read(cachedPresenterInfos, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(lUid, "lUid");
        _jd.display(vPresenterInfo, "vPresenterInfo");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GetUserAllGuardianRsp> CREATOR = new Parcelable.Creator<GetUserAllGuardianRsp>()
    {
        public GetUserAllGuardianRsp createFromParcel(Parcel _is)
        {
            return parseGuardianRspFromParcel(_is);
        }

        public GetUserAllGuardianRsp[] newArray(int i)
        {
            return createGuardianRspArray(i);
        }

        // Expects exactly the single byte array that writeToParcel produced.
        public GetUserAllGuardianRsp parseGuardianRspFromParcel(Parcel _is)
        {
            byte[] buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            GetUserAllGuardianRsp _jst = new GetUserAllGuardianRsp();
            _jst.readFrom(_jis);
            return _jst;
        }

        public GetUserAllGuardianRsp[] createGuardianRspArray(int _size)
        {
            return new GetUserAllGuardianRsp[_size];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _os, int _flags)
    {
        // Encodes through writeTo so the Parcel and network forms stay identical.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte _jb[] = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }
}
