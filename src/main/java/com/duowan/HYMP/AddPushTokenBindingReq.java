/*
 * Holds a request made of a BizUserId, a list of PushToken items, an IMEI string and a
 * UserLocation, and moves it between JCE binary form and an Android Parcel. readFrom and writeTo
 * share tags 0 to 3 in that field order, and writeTo skips each reference field that is null.
 * Parceling stores the writeTo bytes as one byte array, and CREATOR reverses this through a fresh
 * instance and readFrom. Three static sample objects, shared by all instances and made on the
 * first decode, tell the stream which types to build.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushTokenBindingReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * sIMEI is the only field that is not null after construction, so a fresh instance writes just
     * tag 2.
     */
    public AddPushTokenBindingReq()
    {
        tId = null;
        vToken = null;
        sIMEI = "";
        tLocation = null;
        setTId(null);
        setVToken(vToken);
        setSIMEI(sIMEI);
        setTLocation(tLocation);
    }

    public void setSIMEI(String s)
    {
        sIMEI = s;
    }

    public void setTId(BizUserId bizuserid)
    {
        tId = bizuserid;
    }

    public void setTLocation(UserLocation userlocation)
    {
        tLocation = userlocation;
    }

    /**
     * Gives back super.clone(), or null if CloneNotSupportedException is caught.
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

    public void setVToken(ArrayList<PushToken> arraylist)
    {
        vToken = arraylist;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(vToken, "vToken");
        jcedisplayer.display(sIMEI, "sIMEI");
        jcedisplayer.display(tLocation, "tLocation");
    }

    /**
     * Requires the exact same class, then compares all four fields with JceUtil.equals; any
     * mismatch makes the result false.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushTokenBindingReq.class != obj.getClass())
            return false;
        AddPushTokenBindingReq addpushtokenbindingreq = (AddPushTokenBindingReq)obj;
        boolean flag;
        if(!JceUtil.equals(tId, addpushtokenbindingreq.tId) || !JceUtil.equals(vToken, addpushtokenbindingreq.vToken) || !JceUtil.equals(sIMEI, addpushtokenbindingreq.sIMEI) || !JceUtil.equals(tLocation, addpushtokenbindingreq.tLocation))
            flag = false;
        else
            flag = true;
        return flag;
    }

    /**
     * Field hashes go into Arrays.hashCode in tag order, so for hashes a to d the result is 923521
     * + 29791*a + 961*b + 31*c + d.
     */
    public int hashCode()
    {
        int ai[] = new int[4];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(vToken);
        ai[2] = JceUtil.hashCode(sIMEI);
        ai[3] = JceUtil.hashCode(tLocation);
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(defaultTId == null)
            defaultTId = new BizUserId();
        setTId((BizUserId)jceinputstream.read(defaultTId, 0, false));
        // The sample list holds one PushToken so the decoder knows the element type of tag 1.
        if(defaultVToken == null)
        {
            defaultVToken = new ArrayList<PushToken>();
            PushToken pushtoken = new PushToken();
            defaultVToken.add(pushtoken);
        }
        setVToken((ArrayList)jceinputstream.read(defaultVToken, 1, false));
        // The IMEI is read as an optional string at tag 2.
        setSIMEI(jceinputstream.readString(2, false));
        // Like the other samples, this UserLocation is static and shared across instances.
        if(defaultTLocation == null)
            defaultTLocation = new UserLocation();
        setTLocation((UserLocation)jceinputstream.read(defaultTLocation, 3, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tId != null)
            jceoutputstream.write(tId, 0);
        if(vToken != null)
            jceoutputstream.write(vToken, 1);
        // Each null reference field is left out, so readFrom sees that tag as absent.
        if(sIMEI != null)
            jceoutputstream.write(sIMEI, 2);
        if(tLocation != null)
            jceoutputstream.write(tLocation, 3);
    }

    /**
     * The flags argument i is unused; the parcel carries one byte array of JCE data.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String sIMEI;
    public UserLocation tLocation;
    public BizUserId tId;
    public ArrayList<PushToken> vToken;
    public static BizUserId defaultTId;
    public static ArrayList<PushToken> defaultVToken;
    public static UserLocation defaultTLocation;
    public static final Parcelable.Creator<AddPushTokenBindingReq> CREATOR = new Parcelable.Creator<AddPushTokenBindingReq>() {

        public AddPushTokenBindingReq createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushTokenBindingReq addpushtokenbindingreq = new AddPushTokenBindingReq();
            addpushtokenbindingreq.readFrom(jceinputstream);
            return addpushtokenbindingreq;
        }

        public AddPushTokenBindingReq[] newArray(int i)
        {
            return new AddPushTokenBindingReq[i];
        }

    }
;

}
