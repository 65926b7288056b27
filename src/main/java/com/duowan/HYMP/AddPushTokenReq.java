/*
 * Holds a request made of a UserId, an integer app id, a list of PushToken items, an IMEI string
 * and a UserLocation, and converts it between JCE binary form and an Android Parcel. readFrom and
 * writeTo use tags 0 to 4 in that field order. iAppId is always written, while the reference
 * fields are skipped when null. The parcel holds the writeTo bytes as one byte array, which
 * CREATOR decodes into a new instance with readFrom. Static sample objects, shared by all
 * instances and made on the first decode, guide the stream to the right types.
 */
package com.duowan.HYMP;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushTokenReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * After construction tId, vToken and tLocation are null, iAppId is 0 and sIMEI is empty, so
     * only tags 1 and 3 are written.
     */
    public AddPushTokenReq()
    {
        tId = null;
        iAppId = 0;
        vToken = null;
        sIMEI = "";
        tLocation = null;
        setTId(null);
        setIAppId(iAppId);
        setVToken(vToken);
        setSIMEI(sIMEI);
        setTLocation(tLocation);
    }

    public void setIAppId(int i)
    {
        iAppId = i;
    }

    public void setSIMEI(String s)
    {
        sIMEI = s;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void setTLocation(UserLocation userlocation)
    {
        tLocation = userlocation;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(iAppId, "iAppId");
        jcedisplayer.display(vToken, "vToken");
        jcedisplayer.display(sIMEI, "sIMEI");
        jcedisplayer.display(tLocation, "tLocation");
    }

    public void setVToken(ArrayList<PushToken> arraylist)
    {
        vToken = arraylist;
    }

    /**
     * Needs the exact same class and JceUtil-equal values for all five fields.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushTokenReq.class != obj.getClass())
            return false;
        AddPushTokenReq addpushtokenreq = (AddPushTokenReq)obj;
        boolean flag;
        if(!JceUtil.equals(tId, addpushtokenreq.tId) || !JceUtil.equals(iAppId, addpushtokenreq.iAppId) || !JceUtil.equals(vToken, addpushtokenreq.vToken) || !JceUtil.equals(sIMEI, addpushtokenreq.sIMEI) || !JceUtil.equals(tLocation, addpushtokenreq.tLocation))
            flag = false;
        else
            flag = true;
        return flag;
    }

    /**
     * For field hashes a to e, Arrays.hashCode gives 31^5 + 31^4*a + 31^3*b + 31^2*c + 31*d + e,
     * where 31^5 = 28629151.
     */
    public int hashCode()
    {
        int ai[] = new int[5];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(iAppId);
        ai[2] = JceUtil.hashCode(vToken);
        ai[3] = JceUtil.hashCode(sIMEI);
        ai[4] = JceUtil.hashCode(tLocation);
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(defaultTId == null)
            defaultTId = new UserId();
        setTId((UserId)jceinputstream.read(defaultTId, 0, false));
        // The current iAppId serves as the fallback when tag 1 is absent.
        setIAppId(jceinputstream.read(iAppId, 1, false));
        // A one-element list shows the stream that tag 2 holds PushToken items.
        if(defaultVToken == null)
        {
            defaultVToken = new ArrayList<PushToken>();
            PushToken pushtoken = new PushToken();
            defaultVToken.add(pushtoken);
        }
        setVToken((ArrayList)jceinputstream.read(defaultVToken, 2, false));
        setSIMEI(jceinputstream.readString(3, false));
        // The UserLocation sample is static, so the decode of every instance reuses it.
        if(defaultTLocation == null)
            defaultTLocation = new UserLocation();
        setTLocation((UserLocation)jceinputstream.read(defaultTLocation, 4, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tId != null)
            jceoutputstream.write(tId, 0);
        // As a primitive, iAppId goes out at tag 1 every time.
        jceoutputstream.write(iAppId, 1);
        if(vToken != null)
            jceoutputstream.write(vToken, 2);
        if(sIMEI != null)
            jceoutputstream.write(sIMEI, 3);
        if(tLocation != null)
            jceoutputstream.write(tLocation, 4);
    }

    /**
     * Flags are unused; only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int iAppId;
    public String sIMEI;
    public UserLocation tLocation;
    public UserId tId;
    public ArrayList<PushToken> vToken;
    public static UserId defaultTId;
    public static ArrayList<PushToken> defaultVToken;
    public static UserLocation defaultTLocation;
    public static final Parcelable.Creator<AddPushTokenReq> CREATOR = new Parcelable.Creator<AddPushTokenReq>() {

        // Reads back the byte array written by writeToParcel and decodes it with readFrom into a
        // new instance.
        public AddPushTokenReq createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushTokenReq addpushtokenreq = new AddPushTokenReq();
            addpushtokenreq.readFrom(jceinputstream);
            return addpushtokenreq;
        }

        public AddPushTokenReq[] newArray(int i)
        {
            return new AddPushTokenReq[i];
        }

    }
;

}
