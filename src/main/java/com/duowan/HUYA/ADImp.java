/*
 * Holds one ad record of five fields: an id, a slot code, a slot count, a campaign date and a
 * slide count. It moves through JCE streams and Android parcels. writeTo places the fields on tags
 * 0 to 4 in declaration order, and readFrom reads the same tags, so the two methods must stay
 * aligned. Parceling stores the JCE bytes as a single byte array, and CREATOR decodes them with
 * readFrom into a new instance. equals, hashCode and display each cover all five fields in the
 * same order.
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

public class ADImp extends JceStruct implements Cloneable, Parcelable
{

    public int id = 0;
    public String slotCode = "";
    public int slotCnt = 0;
    public int campaignDate = 0;
    public int slideCnt = 0;

    /**
     * Reapplies the zero and empty-string defaults through the setters. readFrom later uses these
     * values as fallbacks for the int tags.
     */
    public ADImp()
    {
        setId(0);
        setSlotCode(slotCode);
        setSlotCnt(slotCnt);
        setCampaignDate(campaignDate);
        setSlideCnt(slideCnt);
    }

    public void setCampaignDate(int campaignDate)
    {
        this.campaignDate = campaignDate;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setSlideCnt(int slideCnt)
    {
        this.slideCnt = slideCnt;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Delegates to the superclass clone; if that throws CloneNotSupportedException, null
            // is returned.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    public void setSlotCnt(int slotCnt)
    {
        this.slotCnt = slotCnt;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.id, "id");
        localJceDisplayer.display(this.slotCode, "slotCode");
        localJceDisplayer.display(this.slotCnt, "slotCnt");
        localJceDisplayer.display(this.campaignDate, "campaignDate");
        localJceDisplayer.display(this.slideCnt, "slideCnt");
    }

    public void setSlotCode(String slotCode)
    {
        this.slotCode = slotCode;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // An exact class check, so an instance of a subclass is never equal to an ADImp.
        if (paramObject == null || ADImp.class != paramObject.getClass())
            return false;
        ADImp localADImp = (ADImp)paramObject;
        if (!JceUtil.equals(this.id, localADImp.id))
            return false;
        if (!JceUtil.equals(this.slotCode, localADImp.slotCode))
            return false;
        if (!JceUtil.equals(this.slotCnt, localADImp.slotCnt))
            return false;
        if (!JceUtil.equals(this.campaignDate, localADImp.campaignDate))
            return false;
        if (!JceUtil.equals(this.slideCnt, localADImp.slideCnt))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the hashes of the same five fields that equals checks, so equal records hash
        // alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.slotCode), JceUtil.hashCode(this.slotCnt), JceUtil.hashCode(this.campaignDate), JceUtil.hashCode(this.slideCnt) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Each int read passes the field's current value as its fallback. Tags 0 to 4 must match
        // the order used in writeTo.
        setId(paramJceInputStream.read(this.id, 0, false));
        setSlotCode(paramJceInputStream.readString(1, false));
        setSlotCnt(paramJceInputStream.read(this.slotCnt, 2, false));
        setCampaignDate(paramJceInputStream.read(this.campaignDate, 3, false));
        setSlideCnt(paramJceInputStream.read(this.slideCnt, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Every int field is always written. slotCode is written only when non-null, so a null
        // code yields tags 0, 2, 3 and 4 only.
        paramJceOutputStream.write(this.id, 0);
        if (this.slotCode != null)
            paramJceOutputStream.write(this.slotCode, 1);
        paramJceOutputStream.write(this.slotCnt, 2);
        paramJceOutputStream.write(this.campaignDate, 3);
        paramJceOutputStream.write(this.slideCnt, 4);
    }

    public int describeContents() {
    	return 0;
  	}
  	
  	public void writeToParcel(Parcel parcel, int flag) {
    	JceOutputStream _oStream= new JceOutputStream();
    	writeTo(_oStream);
    	// The parcel holds only this JCE byte array, which createFromParcel reads back with
    	// createByteArray.
    	parcel.writeByteArray(_oStream.toByteArray());
  	}
  	
  	public static final Parcelable.Creator<ADImp>CREATOR = new Parcelable.Creator<ADImp> () {

	    public ADImp createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream _iStream = new JceInputStream();
			// Wraps the parceled bytes for readFrom, which restores the five tagged fields into
			// the fresh instance.
			_iStream.warp(buffer);
			ADImp _jceStruct= new ADImp();
			_jceStruct.readFrom(_iStream);
			return _jceStruct;
    	}
  	
    	public ADImp[] newArray(int size) {
			return new ADImp[size];
    	}
  	};
}
