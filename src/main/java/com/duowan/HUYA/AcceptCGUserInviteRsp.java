/*
 * Holds the reply to an invite acceptance: a return code, a message and a further data string. It
 * moves through JCE streams and Android parcels. writeTo places them on tags 0, 1 and 2, and
 * readFrom reads the same tags in the same order, so the two must change together. writeToParcel
 * stores the JCE encoding as one byte array, and CREATOR decodes it into a new instance through
 * readFrom. equals, hashCode and display cover the same three fields.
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

public class AcceptCGUserInviteRsp extends JceStruct implements Cloneable, Parcelable
{

    public int iRetCode = 0;
    public String sMessage = "";
    public String sUdbData = "";

    /**
     * Starts at return code 0 with two empty strings; the code value serves as readFrom's fallback
     * for tag 0.
     */
    public AcceptCGUserInviteRsp()
    {
        setIRetCode(0);
        setSMessage(sMessage);
        setSUdbData(sUdbData);
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public void setSUdbData(String sUdbData)
    {
        this.sUdbData = sUdbData;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Delegates to the superclass clone; on CloneNotSupportedException the method returns
            // null.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return null;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iRetCode, "iRetCode");
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.sUdbData, "sUdbData");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // An exact class check, so subclasses never compare equal.
        if (paramObject == null || AcceptCGUserInviteRsp.class != paramObject.getClass())
            return false;
        AcceptCGUserInviteRsp localAcceptCGUserInviteRsp = (AcceptCGUserInviteRsp)paramObject;
        if (!JceUtil.equals(this.iRetCode, localAcceptCGUserInviteRsp.iRetCode))
            return false;
        if (!JceUtil.equals(this.sMessage, localAcceptCGUserInviteRsp.sMessage))
            return false;
        if (!JceUtil.equals(this.sUdbData, localAcceptCGUserInviteRsp.sUdbData))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the hashes of the three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sUdbData) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Reads tags 0 to 2, all marked not required; the return code read passes its current
        // value as the fallback.
        setIRetCode(paramJceInputStream.read(this.iRetCode, 0, false));
        setSMessage(paramJceInputStream.readString(1, false));
        setSUdbData(paramJceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // The return code is always written. Each string is written only when non-null, so a null
        // message gives tags 0 and 2 only.
        paramJceOutputStream.write(this.iRetCode, 0);
        if (this.sMessage != null)
            paramJceOutputStream.write(this.sMessage, 1);
        if (this.sUdbData != null)
            paramJceOutputStream.write(this.sUdbData, 2);
    }

    public int describeContents() {
    	return 0;
    }
    	
    public void writeToParcel(Parcel parcel, int flag) {
     	JceOutputStream _oStream= new JceOutputStream();
     	writeTo(_oStream);
     	// The JCE bytes go into the parcel as one array and are read back with createByteArray.
     	parcel.writeByteArray(_oStream.toByteArray());
    }
    	
    public static final Parcelable.Creator<AcceptCGUserInviteRsp>CREATOR = new Parcelable.Creator<AcceptCGUserInviteRsp> () {

  	    public AcceptCGUserInviteRsp createFromParcel(Parcel parcel) {
  			byte[] buffer = parcel.createByteArray();
  			JceInputStream _iStream = new JceInputStream();
  			// Wraps the parceled bytes so that readFrom can decode the three tagged fields.
  			_iStream.warp(buffer);
  			AcceptCGUserInviteRsp _jceStruct= new AcceptCGUserInviteRsp();
  			_jceStruct.readFrom(_iStream);
  			return _jceStruct;
      	}
    	
      	public AcceptCGUserInviteRsp[] newArray(int size) {
  			return new AcceptCGUserInviteRsp[size];
      	}
    	};
}
