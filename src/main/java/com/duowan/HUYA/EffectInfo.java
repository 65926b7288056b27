/*
 * Carries four integer settings and converts them between JCE bytes and Android parcels. writeTo
 * always emits all four fields under tags 1 to 4, since primitives cannot be null, and readFrom
 * reads the same tags as optional. writeToParcel stores the JCE encoding as one byte array in the
 * parcel, and CREATOR rebuilds an instance by decoding that array with readFrom.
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

public class EffectInfo extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * All four fields start at zero. On a fresh instance, readFrom keeps that zero for any tag
     * missing from the input.
     */
    public EffectInfo()
    {
        iStreamColor = 0;
        iTriggerType = 0;
        iStreamTiggerNum = 0;
        iBigGiftTiggerNum = 0;
        setIStreamColor(iStreamColor);
        setITriggerType(iTriggerType);
        setIStreamTiggerNum(iStreamTiggerNum);
        setIBigGiftTiggerNum(iBigGiftTiggerNum);
    }

    public void setIStreamColor(int i)
    {
        iStreamColor = i;
    }

    public void setITriggerType(int i)
    {
        iTriggerType = i;
    }

    public void setIStreamTiggerNum(int i)
    {
        iStreamTiggerNum = i;
    }

    public void setIBigGiftTiggerNum(int i)
    {
        iBigGiftTiggerNum = i;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Exact class comparison keeps equals symmetric; subclass instances never compare equal.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            EffectInfo effectinfo = (EffectInfo)obj;
            // Fields are compared in declaration order, and the chain stops at the first mismatch.
            return JceUtil.equals(iStreamColor, effectinfo.iStreamColor) && JceUtil.equals(iTriggerType, effectinfo.iTriggerType) && JceUtil.equals(iStreamTiggerNum, effectinfo.iStreamTiggerNum) && JceUtil.equals(iBigGiftTiggerNum, effectinfo.iBigGiftTiggerNum);
        }
    }

    public int hashCode()
    {
        // The hash inputs are the same four fields that equals compares, so equal instances hash
        // alike.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iStreamColor), JceUtil.hashCode(iTriggerType), JceUtil.hashCode(iStreamTiggerNum), JceUtil.hashCode(iBigGiftTiggerNum)
        });
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        // If assertions are off and cloning fails, null reaches the caller.
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Numbering starts at tag 1, and tag 0 is not used by this struct. readFrom must use these
        // same numbers.
        jceoutputstream.write(iStreamColor, 1);
        jceoutputstream.write(iTriggerType, 2);
        jceoutputstream.write(iStreamTiggerNum, 3);
        jceoutputstream.write(iBigGiftTiggerNum, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the current field value as its default, so with the required flag
        // false, an absent tag leaves that field unchanged.
        setIStreamColor(jceinputstream.read(iStreamColor, 1, false));
        setITriggerType(jceinputstream.read(iTriggerType, 2, false));
        setIStreamTiggerNum(jceinputstream.read(iStreamTiggerNum, 3, false));
        setIBigGiftTiggerNum(jceinputstream.read(iBigGiftTiggerNum, 4, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iStreamColor, "iStreamColor");
        jcedisplayer.display(iTriggerType, "iTriggerType");
        jcedisplayer.display(iStreamTiggerNum, "iStreamTiggerNum");
        jcedisplayer.display(iBigGiftTiggerNum, "iBigGiftTiggerNum");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored; only the JCE byte array is written.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream1 = new JceOutputStream();
        writeTo(jceoutputstream1);
        parcel.writeByteArray(jceoutputstream1.toByteArray());
    }

    public static final android.os.Parcelable.Creator<EffectInfo> CREATOR = new android.os.Parcelable.Creator() {

        public EffectInfo createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public EffectInfo[] newArray(int i)
        {
            // For example, newArray(3) returns an array of three null slots, not three instances.
            return newInfoArray(i);
        }

        public EffectInfo readFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream1 = new JceInputStream();
            // The wrapped bytes must be the complete writeTo output that writeToParcel stored.
            jceinputstream1.warp(abyte0);
            EffectInfo effectinfo = new EffectInfo();
            effectinfo.readFrom(jceinputstream1);
            return effectinfo;
        }

        public EffectInfo[] newInfoArray(int i)
        {
            return new EffectInfo[i];
        }

    }
;
    public int iStreamColor;
    public int iTriggerType;
    public int iStreamTiggerNum;
    public int iBigGiftTiggerNum;

}
