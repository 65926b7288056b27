/*
 * Holds an exit code and a message describing an abnormal exit, and moves them through JCE streams
 * and Android parcels. writeTo puts the code on tag 0 and the message on tag 1, and readFrom reads
 * them back from those tags, so the numbering is shared between the two methods. writeToParcel
 * stores the JCE encoding as one byte array, and CREATOR turns it back into an instance through
 * readFrom.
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

public class AbnormalExitInfo extends JceStruct implements Cloneable, Parcelable
{

    public int exitCode = 0;
    public String message = "";

    /**
     * Sets exit code 0 and an empty message; readFrom uses the code as its fallback when tag 0 is
     * absent.
     */
    public AbnormalExitInfo()
    {
        setExitCode(0);
        setMessage(message);
    }

    public void setExitCode(int exitCode)
    {
        this.exitCode = exitCode;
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
        localJceDisplayer.display(this.exitCode, "exitCode");
        localJceDisplayer.display(this.message, "message");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // Exact class match only, so subclasses never compare equal.
        if (paramObject == null || AbnormalExitInfo.class != paramObject.getClass())
            return false;
        AbnormalExitInfo localAbnormalExitInfo = (AbnormalExitInfo)paramObject;
        if (!JceUtil.equals(this.exitCode, localAbnormalExitInfo.exitCode))
            return false;
        if (!JceUtil.equals(this.message, localAbnormalExitInfo.message))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, keeping the hash consistent with
        // equality.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.exitCode), JceUtil.hashCode(this.message) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tag 0 and tag 1 must match writeTo. Both reads are marked not required.
        setExitCode(paramJceInputStream.read(this.exitCode, 0, false));
        setMessage(paramJceInputStream.readString(1, false));
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        paramJceOutputStream.write(this.exitCode, 0);
        // The message is written only when non-null, so a null message leaves only tag 0 in the
        // stream.
        if (this.message != null)
            paramJceOutputStream.write(this.message, 1);
    }

    public int describeContents() {
		return 0;
  	}
  	
  	public void writeToParcel(Parcel parcel, int flag) {
    	JceOutputStream _oStream= new JceOutputStream();
    	writeTo(_oStream);
    	// The whole JCE encoding goes into the parcel as a single byte array.
    	parcel.writeByteArray(_oStream.toByteArray());
  	}
  	
  	public static final Parcelable.Creator<AbnormalExitInfo>CREATOR = new Parcelable.Creator<AbnormalExitInfo> () {

	    public AbnormalExitInfo createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream _iStream = new JceInputStream();
			// Wraps the parceled bytes so that readFrom can decode the code and the message.
			_iStream.warp(buffer);
			AbnormalExitInfo _jceStruct= new AbnormalExitInfo();
			_jceStruct.readFrom(_iStream);
			return _jceStruct;
    	}
  	
    	public AbnormalExitInfo[] newArray(int size) {
			return new AbnormalExitInfo[size];
    	}
  	};
}
