/*
 * Box info for one user: a uid, six BoxTaskInfo task slots and a box level, encoded as tagged JCE
 * fields. Tasks 1 to 5 use tags 1 to 5, task 6 uses tag 7 and the level uses tag 8, so tag 6 is
 * never used, and writeTo and readFrom must keep that gap in step. Each task slot has its own
 * static prototype, used only while reading. The Parcel methods carry the whole struct as the JCE
 * byte array.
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

/** 
 * 获取用户的宝箱信息
 */
public class GetUserBoxInfoRsp extends JceStruct implements Parcelable, Cloneable {
    
    /**
     * Always written under tag 0, even when 0.
     */
    public long lUid = 0L;

    /**
     * First of six task slots; each slot is optional on the wire and is omitted when null.
     */
    public BoxTaskInfo tTask1 = null;

    public BoxTaskInfo tTask2 = null;

    public BoxTaskInfo tTask3 = null;

    public BoxTaskInfo tTask4 = null;

    public BoxTaskInfo tTask5 = null;

    public BoxTaskInfo tTask6 = null;

    /**
     * Written under tag 8 on every call to writeTo.
     */
    public int iBoxLevel = 0;

    /**
     * Reassigns the declared defaults: uid and level 0, all six task slots null.
     */
    public GetUserBoxInfoRsp() {
        setLUid(lUid);
        setTTask1(tTask1);
        setTTask2(tTask2);
        setTTask3(tTask3);
        setTTask4(tTask4);
        setTTask5(tTask5);
        setTTask6(tTask6);
        setIBoxLevel(iBoxLevel);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTTask1(BoxTaskInfo tTask1) {
        this.tTask1 = tTask1;
    }

    public void setTTask2(BoxTaskInfo tTask2) {
        this.tTask2 = tTask2;
    }

    public void setTTask3(BoxTaskInfo tTask3) {
        this.tTask3 = tTask3;
    }

    public void setTTask4(BoxTaskInfo tTask4) {
        this.tTask4 = tTask4;
    }

    public void setTTask5(BoxTaskInfo tTask5) {
        this.tTask5 = tTask5;
    }

    public void setTTask6(BoxTaskInfo tTask6) {
        this.tTask6 = tTask6;
    }

    public void setIBoxLevel(int iBoxLevel) {
        this.iBoxLevel = iBoxLevel;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetUserBoxInfoRsp other = (GetUserBoxInfoRsp) obj;
        // All eight fields must match; hashCode uses the same eight, in the same order.
        return (
                JceUtil.equals(lUid, other.lUid) &&
                JceUtil.equals(tTask1, other.tTask1) &&
                JceUtil.equals(tTask2, other.tTask2) &&
                JceUtil.equals(tTask3, other.tTask3) &&
                JceUtil.equals(tTask4, other.tTask4) &&
                JceUtil.equals(tTask5, other.tTask5) &&
                JceUtil.equals(tTask6, other.tTask6) &&
                JceUtil.equals(iBoxLevel, other.iBoxLevel) );
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Arrays.hashCode weights each entry by a power of 31, so lUid is multiplied by 31^7 and
        // iBoxLevel by 1, plus the constant 31^8; swapping two fields changes the hash.
        return Arrays.hashCode(new int[] { 
            JceUtil.hashCode(lUid), 
            JceUtil.hashCode(tTask1), 
            JceUtil.hashCode(tTask2), 
            JceUtil.hashCode(tTask3), 
            JceUtil.hashCode(tTask4), 
            JceUtil.hashCode(tTask5), 
            JceUtil.hashCode(tTask6), 
            JceUtil.hashCode(iBoxLevel) });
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
        // lUid goes out first and unconditionally, under tag 0.
        os.write(this.lUid, 0);
        if (null != this.tTask1) {
            os.write(this.tTask1, 1);
        }
        if (null != this.tTask2) {
            os.write(this.tTask2, 2);
        }
        if (null != this.tTask3) {
            os.write(this.tTask3, 3);
        }
        if (null != this.tTask4) {
            os.write(this.tTask4, 4);
        }
        if (null != this.tTask5) {
            os.write(this.tTask5, 5);
        }
        // Task 6 goes to tag 7, not 6, and readFrom reads it from tag 7 as well; changing only one
        // side would leave task 6 unread.
        if (null != this.tTask6) {
            os.write(this.tTask6, 7);
        }
        // The level is always written, under tag 8, after the task slots.
        os.write(this.iBoxLevel, 8);
    }

    /**
     * One prototype per slot, created lazily on the first read and shared by every instance; each
     * only tells the stream which struct type to decode.
     */
    static BoxTaskInfo cachedTask1;
    static BoxTaskInfo cachedTask2;
    static BoxTaskInfo cachedTask3;
    static BoxTaskInfo cachedTask4;
    static BoxTaskInfo cachedTask5;
    static BoxTaskInfo cachedTask6;
    @Override
    public void readFrom(JceInputStream is) {
        // Passing the current lUid as the default leaves it at 0 if tag 0 is absent.
        this.setLUid(is.read(this.lUid, 0, false));
        if (null == cachedTask1) {
            cachedTask1 = new BoxTaskInfo();
        }
        this.setTTask1((BoxTaskInfo) is.read(cachedTask1, 1, false));
        if (null == cachedTask2) {
            cachedTask2 = new BoxTaskInfo();
        }
        this.setTTask2((BoxTaskInfo) is.read(cachedTask2, 2, false));
        if (null == cachedTask3) {
            cachedTask3 = new BoxTaskInfo();
        }
        this.setTTask3((BoxTaskInfo) is.read(cachedTask3, 3, false));
        if (null == cachedTask4) {
            cachedTask4 = new BoxTaskInfo();
        }
        this.setTTask4((BoxTaskInfo) is.read(cachedTask4, 4, false));
        if (null == cachedTask5) {
            cachedTask5 = new BoxTaskInfo();
        }
        this.setTTask5((BoxTaskInfo) is.read(cachedTask5, 5, false));
        if (null == cachedTask6) {
            cachedTask6 = new BoxTaskInfo();
        }
        // Tag 7 here must match the tag used for tTask6 in writeTo.
        this.setTTask6((BoxTaskInfo) is.read(cachedTask6, 7, false));
        // Because the read is optional, a stream without tag 8 leaves iBoxLevel at its current
        // value.
        this.setIBoxLevel(is.read(this.iBoxLevel, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the fields in declaration order, which is also tag order.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(lUid, "lUid");
        _jd.display(tTask1, "tTask1");
        _jd.display(tTask2, "tTask2");
        _jd.display(tTask3, "tTask3");
        _jd.display(tTask4, "tTask4");
        _jd.display(tTask5, "tTask5");
        _jd.display(tTask6, "tTask6");
        _jd.display(iBoxLevel, "iBoxLevel");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GetUserBoxInfoRsp> CREATOR = new Parcelable.Creator<GetUserBoxInfoRsp>()
    {
        public GetUserBoxInfoRsp createFromParcel(Parcel _is)
        {
            return parseBoxInfoRspFromParcel(_is);
        }

        public GetUserBoxInfoRsp[] newArray(int i)
        {
            return createBoxInfoRspArray(i);
        }

        public GetUserBoxInfoRsp parseBoxInfoRspFromParcel(Parcel _is)
        {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            GetUserBoxInfoRsp _jst = new GetUserBoxInfoRsp();
            _jst.readFrom(_jis);
            return _jst;
        }

        public GetUserBoxInfoRsp[] createBoxInfoRspArray(int _size)
        {
            return new GetUserBoxInfoRsp[_size];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _os, int _flags)
    {
        // Serialises through writeTo so the Parcel keeps the tag 7 and tag 8 layout.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte _jb[] = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }
}
