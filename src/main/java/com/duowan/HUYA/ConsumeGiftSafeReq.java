/*
 * Holds one request record of nineteen fields and moves it between three forms: Jce tagged binary,
 * an Android Parcel, and a readable text dump. writeTo and readFrom are the core pair, and they
 * must agree on tags 0 to 18 in the same field order. The Parcel path reuses them: writeToParcel
 * packs the whole Jce encoding into one byte array, and CREATOR unpacks it into a fresh instance.
 * equals, hashCode and display all walk the same nineteen fields in declaration order, so a new
 * field must be added to every one of these methods.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("serial")
public class ConsumeGiftSafeReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Starts as null, so writeTo omits tag 0 unless a UserId is set.
     */
    public UserId tId = null;
    public long lRoomId = 0;
    public int iShowFreeitemInfo = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    public long lHomeOwnerUid = 0;
    /**
     * String fields start empty rather than null, so writeTo emits their tags unless a caller sets
     * them to null.
     */
    public String sPayId = "";
    public String sSendContent = "";
    public int iPayPloy = 0;
    public int iFromType = 0;
    public String sExpand = "";
    public int iTemplateType = 0;
    public String sPassport = "";
    /**
     * Declared short, so it is written and read at tag 14 as a short value, not as an int.
     */
    public short iEventType = 0;
    public String sSign = "";
    public int iUseType = 0;
    public int iMergeDeliver = 0;
    public int iMultiSend = 0;

    /**
     * Each setter receives the field's own initializer value and only assigns it. A new instance
     * therefore keeps tId null, numbers at zero and strings empty.
     */
    public ConsumeGiftSafeReq()
    {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setIShowFreeitemInfo(this.iShowFreeitemInfo);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLPresenterUid(this.lPresenterUid);
        setLHomeOwnerUid(this.lHomeOwnerUid);
        setSPayId(this.sPayId);
        setSSendContent(this.sSendContent);
        setIPayPloy(this.iPayPloy);
        setIFromType(this.iFromType);
        setSExpand(this.sExpand);
        setITemplateType(this.iTemplateType);
        setSPassport(this.sPassport);
        setIEventType(this.iEventType);
        setSSign(this.sSign);
        setIUseType(this.iUseType);
        setIMergeDeliver(this.iMergeDeliver);
        setIMultiSend(this.iMultiSend);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setIShowFreeitemInfo(int iShowFreeitemInfo)
    {
        this.iShowFreeitemInfo = iShowFreeitemInfo;
    }

    public void setIItemType(int iItemType)
    {
        this.iItemType = iItemType;
    }

    public void setIItemCount(int iItemCount)
    {
        this.iItemCount = iItemCount;
    }

    public void setLPresenterUid(long lPresenterUid)
    {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLHomeOwnerUid(long lHomeOwnerUid)
    {
        this.lHomeOwnerUid = lHomeOwnerUid;
    }

    public void setSPayId(String sPayId)
    {
        this.sPayId = sPayId;
    }

    public void setSSendContent(String sSendContent)
    {
        this.sSendContent = sSendContent;
    }

    public void setIPayPloy(int iPayPloy)
    {
        this.iPayPloy = iPayPloy;
    }

    public void setIFromType(int iFromType)
    {
        this.iFromType = iFromType;
    }

    public void setSExpand(String sExpand)
    {
        this.sExpand = sExpand;
    }

    public void setITemplateType(int iTemplateType)
    {
        this.iTemplateType = iTemplateType;
    }

    public void setSPassport(String sPassport)
    {
        this.sPassport = sPassport;
    }

    public void setIEventType(short iEventType)
    {
        this.iEventType = iEventType;
    }

    public void setSSign(String sSign)
    {
        this.sSign = sSign;
    }

    public void setIUseType(int iUseType)
    {
        this.iUseType = iUseType;
    }

    public void setIMergeDeliver(int iMergeDeliver)
    {
        this.iMergeDeliver = iMergeDeliver;
    }

    public void setIMultiSend(int iMultiSend)
    {
        this.iMultiSend = iMultiSend;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one even
     * with equal fields. All nineteen fields are compared through JceUtil in declaration order,
     * and the first mismatch returns false.
     */
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        else if ( o == null )
        {
            return false;
        }
        else if ( this.getClass() != o.getClass() )
        {
            return false;
        }
        else
        {
            ConsumeGiftSafeReq req = (ConsumeGiftSafeReq) o;
            return !JceUtil.equals(this.tId, req.tId) ? false : (!JceUtil
                    .equals(this.lRoomId, req.lRoomId) ? false : (!JceUtil
                    .equals(this.iShowFreeitemInfo, req.iShowFreeitemInfo) ? false
                    : (!JceUtil.equals(this.iItemType, req.iItemType) ? false : (!JceUtil
                            .equals(this.iItemCount, req.iItemCount) ? false : (!JceUtil
                            .equals(this.lPresenterUid, req.lPresenterUid) ? false : (!JceUtil
                            .equals(this.lHomeOwnerUid, req.lHomeOwnerUid) ? false : (!JceUtil
                            .equals(this.sPayId, req.sPayId) ? false : (!JceUtil.equals(this.sSendContent,
                                    req.sSendContent) ? false : (!JceUtil.equals(this.iPayPloy, req.iPayPloy) ? false : (!JceUtil
                                    .equals(this.iFromType, req.iFromType) ? false : (!JceUtil.equals(this.sExpand,
                                    req.sExpand) ? false : (!JceUtil.equals(this.iTemplateType, req.iTemplateType) ? false : (!JceUtil
                                    .equals(this.sPassport, req.sPassport) ? false : (!JceUtil.equals(this.iEventType,
                                    req.iEventType) ? false : (!JceUtil.equals(this.sSign, req.sSign) ? false : (!JceUtil
                                    .equals(this.iUseType, req.iUseType) ? false : (!JceUtil.equals(this.iMergeDeliver,
                                    req.iMergeDeliver) ? false : JceUtil
                                    .equals(this.iMultiSend, req.iMultiSend))))))))))))))))));
        }
    }

    /**
     * Folds the same nineteen field hashes that equals compares, which keeps equal objects hashing
     * alike.
     */
    public int hashCode()
    {
        int hash = 1;
        int[] values = new int[] {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iShowFreeitemInfo),
                JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount),
                JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lHomeOwnerUid),
                JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.sSendContent),
                JceUtil.hashCode(this.iPayPloy), JceUtil.hashCode(this.iFromType),
                JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.iTemplateType),
                JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.iEventType),
                JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.iUseType),
                JceUtil.hashCode(this.iMergeDeliver), JceUtil.hashCode(this.iMultiSend)};
        int count = values.length;
        int index = 0;
        // Each pass sets hash to hash * 31 + value, starting from 1. For two values 2 and 3 this
        // gives (1 * 31 + 2) * 31 + 3 = 1026. The loop returns the running hash once index reaches
        // the array length.
        while ( true )
        {
            int result = hash;
            if ( index >= count )
            {
                return result;
            }
            result = values[index];
            // Integer overflow wraps silently here, which is expected for hash mixing.
            int next = result + hash * 31;
            ++index;
            hash = next;
        }
    }

    /**
     * The copy comes from super.clone().
     */
    public Object clone()
    {
        Object fallback = null;
        Object copy;
        try
        {
            copy = super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
            // The assert fires only when assertions are enabled; otherwise the method returns
            // null.
            assert ( false );
            copy = fallback;
        }

        return copy;
    }

    /**
     * Tags are the wire contract with readFrom and with any peer decoding this record. Renumbering
     * or reordering them breaks compatibility.
     */
    public void writeTo( JceOutputStream stream )
    {
        // Null object fields are skipped entirely, so their tag is absent from the output.
        // Primitive fields are always written.
        if ( this.tId != null )
        {
            stream.write(this.tId, 0);
        }

        stream.write(this.lRoomId, 1);
        stream.write(this.iShowFreeitemInfo, 2);
        stream.write(this.iItemType, 3);
        stream.write(this.iItemCount, 4);
        stream.write(this.lPresenterUid, 5);
        stream.write(this.lHomeOwnerUid, 6);
        if ( this.sPayId != null )
        {
            stream.write(this.sPayId, 7);
        }

        if ( this.sSendContent != null )
        {
            stream.write(this.sSendContent, 8);
        }

        stream.write(this.iPayPloy, 9);
        stream.write(this.iFromType, 10);
        if ( this.sExpand != null )
        {
            stream.write(this.sExpand, 11);
        }

        stream.write(this.iTemplateType, 12);
        if ( this.sPassport != null )
        {
            stream.write(this.sPassport, 13);
        }

        stream.write(this.iEventType, 14);
        if ( this.sSign != null )
        {
            stream.write(this.sSign, 15);
        }

        stream.write(this.iUseType, 16);
        stream.write(this.iMergeDeliver, 17);
        stream.write(this.iMultiSend, 18);
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not fail the read. For
     * numeric fields, the field's current value is passed as the fallback.
     */
    public void readFrom( JceInputStream stream )
    {
        // The UserId template is created lazily on first read and is then shared by every instance
        // through the static field.
        if ( defaultUserId == null )
        {
            defaultUserId = new UserId();
        }

        // The template tells the stream which struct type to decode at tag 0. The result is cast
        // back to UserId.
        this.setTId((UserId) stream.read(defaultUserId, 0, false));
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setIShowFreeitemInfo(stream.read(this.iShowFreeitemInfo, 2, false));
        this.setIItemType(stream.read(this.iItemType, 3, false));
        this.setIItemCount(stream.read(this.iItemCount, 4, false));
        this.setLPresenterUid(stream.read(this.lPresenterUid, 5, false));
        this.setLHomeOwnerUid(stream.read(this.lHomeOwnerUid, 6, false));
        // Strings are read without a fallback value, unlike the numeric fields around them.
        this.setSPayId(stream.readString(7, false));
        this.setSSendContent(stream.readString(8, false));
        this.setIPayPloy(stream.read(this.iPayPloy, 9, false));
        this.setIFromType(stream.read(this.iFromType, 10, false));
        this.setSExpand(stream.readString(11, false));
        this.setITemplateType(stream.read(this.iTemplateType, 12, false));
        this.setSPassport(stream.readString(13, false));
        // The current short value is passed, so the short overload of read is used to match the
        // short written at tag 14.
        this.setIEventType(stream.read(this.iEventType, 14, false));
        this.setSSign(stream.readString(15, false));
        this.setIUseType(stream.read(this.iUseType, 16, false));
        this.setIMergeDeliver(stream.read(this.iMergeDeliver, 17, false));
        this.setIMultiSend(stream.read(this.iMultiSend, 18, false));
    }

    /**
     * Appends each field with its label to builder at the given indent level, in the same order as
     * the wire tags.
     */
    public void display( StringBuilder builder, int level )
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iShowFreeitemInfo, "iShowFreeitemInfo");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.lHomeOwnerUid, "lHomeOwnerUid");
        displayer.display(this.sPayId, "sPayId");
        displayer.display(this.sSendContent, "sSendContent");
        displayer.display(this.iPayPloy, "iPayPloy");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.iTemplateType, "iTemplateType");
        displayer.display(this.sPassport, "sPassport");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.sSign, "sSign");
        displayer.display(this.iUseType, "iUseType");
        displayer.display(this.iMergeDeliver, "iMergeDeliver");
        displayer.display(this.iMultiSend, "iMultiSend");
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The Parcel carries a single byte array holding the full Jce encoding. This reuses the
     * writeTo null-skipping rules rather than writing each field to the Parcel one by one.
     */
    public void writeToParcel( Parcel parcel, int flags )
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel and newArray delegate
     * to the helper methods below.
     */
    public static final Creator<ConsumeGiftSafeReq> CREATOR = new Creator()
    {
        public ConsumeGiftSafeReq createFromParcel( Parcel parcel )
        {
            return this.parseFromParcel(parcel);
        }

        public ConsumeGiftSafeReq[] newArray( int size )
        {
            return this.createArray(size);
        }

        public ConsumeGiftSafeReq parseFromParcel( Parcel parcel )
        {
            // Reads back the single byte array written by writeToParcel, so both sides must keep
            // that one-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // Decoding goes into a fresh instance, so any tag absent from the bytes keeps that
            // instance's constructor default.
            ConsumeGiftSafeReq req = new ConsumeGiftSafeReq();
            req.readFrom(stream);
            return req;
        }

        public ConsumeGiftSafeReq[] createArray( int size )
        {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new ConsumeGiftSafeReq[size];
        }
    };

    // Template instance passed to the stream when reading tId.
    static UserId defaultUserId = null;
}
