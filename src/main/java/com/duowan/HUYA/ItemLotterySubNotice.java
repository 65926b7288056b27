/*
 * Carries a flat record of sixteen values (longs, ints, strings and one nested NobleLevelInfo) and
 * moves it between memory, the Jce tagged binary stream and Android Parcels. writeTo and readFrom
 * mirror each other and pair every field with the same numeric tag, 0 through 15. writeToParcel
 * and CREATOR reuse them by wrapping the Jce bytes in a single Parcel byte array. equals, hashCode
 * and display walk the same sixteen fields in the same order, so a new field must be added to all
 * of them, with a fresh tag, to keep round trips and comparisons consistent.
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

public class ItemLotterySubNotice extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Prototype NobleLevelInfo shared by every instance of this class; readFrom creates it on
     * first use and passes it to the stream as the example of the struct type to decode at tag 15.
     */
    static NobleLevelInfo defaultNobleLevel = null;
    
    /**
     * Tag 0; the fields below follow in tag order (lPid 1, sSenderNick 2 and so on), up to
     * lHomeOwnerUid at 14.
     */
    public long lSenderUid = 0L;
    
    public long lPid = 0L;
    
    /**
     * Strings start as empty rather than null, so a fresh instance writes them; a null string is
     * skipped by writeTo and its tag is then absent from the stream.
     */
    public String sSenderNick = "";
    
    public String sPidNick = "";
    
    public long lTid = 0L;
    
    public long lSid = 0L;
    
    public int iItemType = 0;
    
    public int iItemCount = 0;
    
    public int iLotteryItemType = 0;
    
    public int iLotteryItemCount = 0;
    
    public String sOrderId = "";
    
    public String sExpand = "";
    
    public String sSenderIcon = "";
    
    public String sPresenterIcon = "";
    
    public long lHomeOwnerUid = 0L;
    
    /**
     * Tag 15 and the only nested struct; it stays null until set or read, and while null writeTo
     * omits tag 15 entirely.
     */
    public NobleLevelInfo tNobleLevel = null;
    
    /**
     * Field initializers run before this body, so each setter stores the value the field already
     * holds; a new instance ends with zero numbers, empty strings and a null tNobleLevel.
     */
    public ItemLotterySubNotice()
    {
        setSenderUid(this.lSenderUid);
        setPid(this.lPid);
        setSenderNick(this.sSenderNick);
        setPidNick(this.sPidNick);
        setTid(this.lTid);
        setSid(this.lSid);
        setItemType(this.iItemType);
        setItemCount(this.iItemCount);
        setLotteryItemType(this.iLotteryItemType);
        setLotteryItemCount(this.iLotteryItemCount);
        setOrderId(this.sOrderId);
        setExpand(this.sExpand);
        setSenderIcon(this.sSenderIcon);
        setPresenterIcon(this.sPresenterIcon);
        setHomeOwnerUid(this.lHomeOwnerUid);
        setNobleLevel(this.tNobleLevel);
    }
    
    /**
     * Setters do no checks; readFrom routes every decoded value through them, so logic added to a
     * setter also runs on deserialization.
     */
    public void setSenderUid(long l)
    {
        this.lSenderUid = l;
    }
    
    public void setPid(long l)
    {
        this.lPid = l;
    }
    
    public void setSenderNick(String s)
    {
        this.sSenderNick = s;
    }
    
    public void setPidNick(String s)
    {
        this.sPidNick = s;
    }
    
    public void setTid(long l)
    {
        this.lTid = l;
    }
    
    public void setSid(long l)
    {
        this.lSid = l;
    }
    
    public void setItemType(int i)
    {
        this.iItemType = i;
    }
    
    public void setItemCount(int i)
    {
        this.iItemCount = i;
    }
    
    public void setLotteryItemType(int i)
    {
        this.iLotteryItemType = i;
    }
    
    public void setLotteryItemCount(int i)
    {
        this.iLotteryItemCount = i;
    }
    
    public void setOrderId(String s)
    {
        this.sOrderId = s;
    }
    
    public void setExpand(String s)
    {
        this.sExpand = s;
    }
    
    public void setSenderIcon(String s)
    {
        this.sSenderIcon = s;
    }
    
    public void setPresenterIcon(String s)
    {
        this.sPresenterIcon = s;
    }
    
    public void setHomeOwnerUid(long l)
    {
        this.lHomeOwnerUid = l;
    }
    
    public void setNobleLevel(NobleLevelInfo noblelevelinfo)
    {
        this.tNobleLevel = noblelevelinfo;
    }
    
    /**
     * The exact class must match, so a subclass instance never equals a base instance; then all
     * sixteen fields, including the nullable strings and tNobleLevel, must match through
     * JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ItemLotterySubNotice other = (ItemLotterySubNotice) obj;
        return (JceUtil.equals(this.lSenderUid, other.lSenderUid)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.sSenderNick, other.sSenderNick)) && (JceUtil.equals(this.sPidNick, other.sPidNick)) && (JceUtil.equals(this.lTid, other.lTid)) && (JceUtil.equals(this.lSid, other.lSid)) && (JceUtil.equals(this.iItemType, other.iItemType)) && (JceUtil.equals(this.iItemCount, other.iItemCount)) && (JceUtil.equals(this.iLotteryItemType, other.iLotteryItemType)) && (JceUtil.equals(this.iLotteryItemCount, other.iLotteryItemCount)) && (JceUtil.equals(this.sOrderId, other.sOrderId)) && (JceUtil.equals(this.sExpand, other.sExpand)) && (JceUtil.equals(this.sSenderIcon, other.sSenderIcon)) && (JceUtil.equals(this.sPresenterIcon, other.sPresenterIcon)) && (JceUtil.equals(this.lHomeOwnerUid, other.lHomeOwnerUid)) && (JceUtil.equals(this.tNobleLevel, other.tNobleLevel));
    }
    
    /**
     * Combines one JceUtil hash per field in the same order that equals checks them, so equal
     * objects get equal hashes; reordering the array changes every resulting hash value.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.lSenderUid),
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.sSenderNick),
            JceUtil.hashCode(this.sPidNick),
            JceUtil.hashCode(this.lTid),
            JceUtil.hashCode(this.lSid),
            JceUtil.hashCode(this.iItemType),
            JceUtil.hashCode(this.iItemCount),
            JceUtil.hashCode(this.iLotteryItemType),
            JceUtil.hashCode(this.iLotteryItemCount),
            JceUtil.hashCode(this.sOrderId),
            JceUtil.hashCode(this.sExpand),
            JceUtil.hashCode(this.sSenderIcon),
            JceUtil.hashCode(this.sPresenterIcon),
            JceUtil.hashCode(this.lHomeOwnerUid),
            JceUtil.hashCode(this.tNobleLevel)
        });
    }
    
    /**
     * If super.clone throws CloneNotSupportedException, the catch leaves o null and null is
     * returned; the assert only throws when assertions are enabled.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert (false);
        }
        return o;
    }
    
    /**
     * Numeric fields are always written; strings and tNobleLevel are written only when non-null,
     * so their tags can be missing from the output. Tag numbers here must match readFrom exactly.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lSenderUid, 0);
        _os.write(this.lPid, 1);
        if (null != this.sSenderNick) {
            _os.write(this.sSenderNick, 2);
        }
        if (null != this.sPidNick) {
            _os.write(this.sPidNick, 3);
        }
        _os.write(this.lTid, 4);
        _os.write(this.lSid, 5);
        _os.write(this.iItemType, 6);
        _os.write(this.iItemCount, 7);
        _os.write(this.iLotteryItemType, 8);
        _os.write(this.iLotteryItemCount, 9);
        if (null != this.sOrderId) {
            _os.write(this.sOrderId, 10);
        }
        if (null != this.sExpand) {
            _os.write(this.sExpand, 11);
        }
        if (null != this.sSenderIcon) {
            _os.write(this.sSenderIcon, 12);
        }
        if (null != this.sPresenterIcon) {
            _os.write(this.sPresenterIcon, 13);
        }
        _os.write(this.lHomeOwnerUid, 14);
        if (null != this.tNobleLevel) {
            _os.write(this.tNobleLevel, 15);
        }
    }
    
    /**
     * Reads tags 0 to 15 in the order writeTo writes them. Each numeric read passes the current
     * field value as the default, so a missing optional tag keeps the value already held, for
     * example zero on a fresh instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setSenderUid(_is.read(this.lSenderUid, 0, false));
        setPid(_is.read(this.lPid, 1, false));
        // readString gets no default value, so what a missing string tag yields comes from
        // JceInputStream, not from the field's empty initializer.
        setSenderNick(_is.readString(2, false));
        setPidNick(_is.readString(3, false));
        setTid(_is.read(this.lTid, 4, false));
        setSid(_is.read(this.lSid, 5, false));
        setItemType(_is.read(this.iItemType, 6, false));
        setItemCount(_is.read(this.iItemCount, 7, false));
        setLotteryItemType(_is.read(this.iLotteryItemType, 8, false));
        setLotteryItemCount(_is.read(this.iLotteryItemCount, 9, false));
        setOrderId(_is.readString(10, false));
        setExpand(_is.readString(11, false));
        setSenderIcon(_is.readString(12, false));
        setPresenterIcon(_is.readString(13, false));
        setHomeOwnerUid(_is.read(this.lHomeOwnerUid, 14, false));
        // Builds the shared prototype only once; every later readFrom, on any instance, reuses the
        // same object.
        if (null == defaultNobleLevel) {
            defaultNobleLevel = new NobleLevelInfo();
        }
        setNobleLevel((NobleLevelInfo) _is.read(defaultNobleLevel, 15, false));
    }
    
    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as writeTo.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.sPidNick, "sPidNick");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iLotteryItemType, "iLotteryItemType");
        _ds.display(this.iLotteryItemCount, "iLotteryItemCount");
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.sExpand, "sExpand");
        _ds.display(this.sSenderIcon, "sSenderIcon");
        _ds.display(this.sPresenterIcon, "sPresenterIcon");
        _ds.display(this.lHomeOwnerUid, "lHomeOwnerUid");
        _ds.display(this.tNobleLevel, "tNobleLevel");
    }
    
    /**
     * Serializes the whole struct to Jce bytes and stores them as one byte array; the flags
     * argument is ignored. The reading side must call createByteArray to take back that same
     * array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
    
    /**
     * Android looks this static field up by name to rebuild instances; createFromParcel and
     * newArray only delegate to the helper methods inside.
     */
    public static final Parcelable.Creator<ItemLotterySubNotice> CREATOR = new Parcelable.Creator()
    {
        // Reverses writeToParcel: takes the byte array, wraps it in a JceInputStream via warp and
        // decodes it into a new instance, so numeric fields absent from the bytes keep their zero
        // defaults.
        public ItemLotterySubNotice readNotice(Parcel parcel)
        {
            byte[] cache = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(cache);
            ItemLotterySubNotice notice = new ItemLotterySubNotice();
            notice.readFrom(is);
            return notice;
        }
        
        public ItemLotterySubNotice[] createNoticeArray(int size)
        {
            return new ItemLotterySubNotice[size];
        }
        
        @Override
        public ItemLotterySubNotice[] newArray(int size)
        {
            return createNoticeArray(size);
        }
        
        @Override
        public ItemLotterySubNotice createFromParcel(Parcel parcel)
        {
            return readNotice(parcel);
        }
    };
    
    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
}
