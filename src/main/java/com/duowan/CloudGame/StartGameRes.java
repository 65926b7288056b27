/*
 * Holds a start-game reply made of a room id, a control address and a control port, and moves it
 * through JCE byte streams and Android parcels. writeTo puts the fields on tags 0, 1 and 2, and
 * readFrom reads the same tags back in the same order, so the two methods must change together.
 * Parceling wraps the JCE encoding: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR decodes them into a fresh instance through readFrom. equals, hashCode and display all
 * walk the same three fields.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartGameRes extends JceStruct implements Cloneable, Parcelable
{

    public String sRoomId = "";
    public String sControlIP = "";
    public int iControlPort = 0;

    /**
     * Reapplies the defaults through the setters, leaving an empty room id, an empty address and
     * port 0.
     */
    public StartGameRes()
    {
        setSRoomId("");
        setSControlIP(sControlIP);
        setIControlPort(iControlPort);
    }

    public void setIControlPort(int iControlPort)
    {
        this.iControlPort = iControlPort;
    }

    public void setSControlIP(String sControlIP)
    {
        this.sControlIP = sControlIP;
    }

    public void setSRoomId(String sRoomId)
    {
        this.sRoomId = sRoomId;
    }

    @Override
    public Object clone()
    {
        // Delegates to the superclass clone; if that throws CloneNotSupportedException the caller
        // receives null rather than an exception.
        try
        {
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
        localJceDisplayer.display(this.sRoomId, "sRoomId");
        localJceDisplayer.display(this.sControlIP, "sControlIP");
        localJceDisplayer.display(this.iControlPort, "iControlPort");
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        // Compares exact classes, so a subclass instance never equals a StartGameRes even when
        // every field matches.
        if (paramObject == null || StartGameRes.class != paramObject.getClass())
            return false;
        StartGameRes localStartGameRes = (StartGameRes)paramObject;
        if (!JceUtil.equals(this.sRoomId, localStartGameRes.sRoomId))
            return false;
        if (!JceUtil.equals(this.sControlIP, localStartGameRes.sControlIP))
            return false;
        if (!JceUtil.equals(this.iControlPort, localStartGameRes.iControlPort))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so two equal replies always produce
        // the same hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sControlIP), JceUtil.hashCode(this.iControlPort) });
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tag numbers here must match writeTo. Each read is marked not required, and the port read
        // passes the current port as its fallback value.
        setSRoomId(paramJceInputStream.readString(0, false));
        setSControlIP(paramJceInputStream.readString(1, false));
        setIControlPort(paramJceInputStream.read(this.iControlPort, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null string is skipped rather than written, so that tag is simply absent for
        // readFrom's not-required read.
        if (this.sRoomId != null)
            paramJceOutputStream.write(this.sRoomId, 0);
        if (this.sControlIP != null)
            paramJceOutputStream.write(this.sControlIP, 1);
        paramJceOutputStream.write(this.iControlPort, 2);
    }

    // parcelable interface
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream _oStream= new JceOutputStream();
        writeTo(_oStream);
        // The whole JCE encoding travels as one byte array, which createFromParcel recovers with
        // createByteArray.
        parcel.writeByteArray(_oStream.toByteArray());
    }

    public static final Parcelable.Creator<StartGameRes> CREATOR = new Parcelable.Creator<StartGameRes>()
    {
        @Override
        public StartGameRes createFromParcel(Parcel parcel)
        {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _iStream = new JceInputStream();
            // Wraps the parceled bytes so that readFrom can decode the tags that writeTo produced.
            _iStream.warp(buffer);
            StartGameRes _jceStruct= new StartGameRes();
            _jceStruct.readFrom(_iStream);
            return _jceStruct;
        }

        @Override
        public StartGameRes[] newArray(int size)
        {
            return new StartGameRes[size];
        }
    };
}
