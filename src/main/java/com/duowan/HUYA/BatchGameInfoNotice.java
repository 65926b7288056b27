/*
 * Carries a list of GameNoticeInfoList entries, two channel ids and a commission value as a JCE
 * struct that can also travel as an Android Parcelable. writeTo emits tags 0 to 3, skipping the
 * list when it is null, and readFrom reads all four tags as optional. The Parcelable path wraps
 * that encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes a fresh
 * instance from it. equals and hashCode cover the same four fields, so equal notices hash alike.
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

public class BatchGameInfoNotice  extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Static one-element prototype that tells the decoder the list's element type. It is built on
     * the first readFrom and reused by every instance afterwards.
     */
    static ArrayList<GameNoticeInfoList> noticeInfoTemplate;

    public ArrayList<GameNoticeInfoList> vGameNoticeInfoList = null;
    public long lTopSid  = 0L;
    public long lSubSid = 0L;
    public int iCommission = 0;

    public BatchGameInfoNotice()
    {
        setVGameNoticeInfoList(vGameNoticeInfoList);
        setLTopSid(lTopSid);
        setLSubSid(lSubSid);
        setICommission(iCommission);
    }

    public void setVGameNoticeInfoList(ArrayList<GameNoticeInfoList> vGameNoticeInfoList_)
    {
        this.vGameNoticeInfoList = vGameNoticeInfoList_;
    }

    public void setLTopSid(long lTopSid_)
    {
        this.lTopSid = lTopSid_;
    }

    public void setLSubSid(long lSubSid_)
    {
        this.lSubSid = lSubSid_;
    }

    public void setICommission(int iCommission_)
    {
        this.iCommission = iCommission_;
    }


    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
        BatchGameInfoNotice that = (BatchGameInfoNotice) other;

        return 
                JceUtil.equals(this.vGameNoticeInfoList, that.vGameNoticeInfoList) &&
                JceUtil.equals(this.lTopSid, that.lTopSid) &&
                JceUtil.equals(this.lSubSid, that.lSubSid) &&
                JceUtil.equals(this.iCommission, that.iCommission)
        ;
    }

    public int hashCode()
    {
        // Combines each field's JceUtil hash, in field order, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vGameNoticeInfoList),
                JceUtil.hashCode(this.lTopSid),
                JceUtil.hashCode(this.lSubSid),
                JceUtil.hashCode(this.iCommission)
        });
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vGameNoticeInfoList)
        {
                _os.write(this.vGameNoticeInfoList, 0);
        }
        // The numeric fields are always written, even when zero, while the list is omitted when
        // null.
        _os.write(this.lTopSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.iCommission, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        if( null == noticeInfoTemplate)
        {
            noticeInfoTemplate = new ArrayList<GameNoticeInfoList>();

            GameNoticeInfoList t = new GameNoticeInfoList();
            noticeInfoTemplate.add(t);
        }
        setVGameNoticeInfoList((ArrayList<GameNoticeInfoList>)_is.read(noticeInfoTemplate, 0, false));

        // Each missing tag keeps the current value; for example, a fresh notice decoding data
        // without tag 3 keeps iCommission at 0.
        setLTopSid(_is.read(this.lTopSid, 1, false));
        setLSubSid(_is.read(this.lSubSid, 2, false));
        setICommission(_is.read(this.iCommission, 3, false));

    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vGameNoticeInfoList, "vGameNoticeInfoList");
        _ds.display(this.lTopSid, "lTopSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.iCommission, "iCommission");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole struct travels as a single byte array, which createFromParcel must read back
        // with createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        // The Parcel holds only a plain byte array, so the contents mask is 0.
        return 0;
    }

    public static final Parcelable.Creator<BatchGameInfoNotice> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel source)
        {
            return parseNotice(source);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newNoticeArray(size);
        }

        public BatchGameInfoNotice[] newNoticeArray(int size)
        {
            return new BatchGameInfoNotice[size];
        }

        public BatchGameInfoNotice parseNotice(Parcel source)
        {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded
            // into a new notice through readFrom, which also builds the shared template if it is
            // still null.
            byte[] tmpByte = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(tmpByte);
            BatchGameInfoNotice notice = new BatchGameInfoNotice();

            notice.readFrom(jceinputstream);
            return notice;
        }
    };
}
