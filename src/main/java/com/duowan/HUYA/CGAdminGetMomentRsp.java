/*
 * Carries a list of CGMomentInfo under tag 0 and a long lSeed under tag 1 across Jce streams and
 * Android Parcels. readFrom and writeTo define the layout. writeToParcel and CREATOR reuse it by
 * storing and decoding the Jce bytes. equals and hashCode both cover the list and the seed.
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

public class CGAdminGetMomentRsp extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Wraps the stored bytes in a JceInputStream and decodes them with readFrom on a new instance.
     */
    public static final Parcelable.Creator<CGAdminGetMomentRsp> CREATOR = new Parcelable.Creator()
    {

        public CGAdminGetMomentRsp createFromParcel(Parcel parcel)
        {
            Object bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp((byte[])bytes);
            CGAdminGetMomentRsp rsp = new CGAdminGetMomentRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public CGAdminGetMomentRsp[] newArray(int size)
        {
            return new CGAdminGetMomentRsp[size];
        }
    };
    public long lSeed = 0L;
    public ArrayList<CGMomentInfo> vMoments = null;
    /**
     * Shared by all instances and built once, on the first readFrom call, as the template for tag
     * 0. The list that stream.read returns is what ends up in vMoments.
     */
    public static ArrayList<CGMomentInfo> cache_vMoments;

    /**
     * vMoments starts as null, not as an empty list, so code using it must handle a missing list.
     */
    public CGAdminGetMomentRsp() {
        setVMoments(this.vMoments);
        setLSeed(this.lSeed);
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            Object result = super.clone();
            cloned = result;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return cloned;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vMoments, "vMoments");
        displayer.display(this.lSeed, "lSeed");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (CGAdminGetMomentRsp.class != other.getClass())
            return false;
        CGAdminGetMomentRsp rsp = (CGAdminGetMomentRsp)other;
        return (JceUtil.equals(this.vMoments, rsp.vMoments)) && (JceUtil.equals(this.lSeed, rsp.lSeed));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode( this.vMoments), JceUtil.hashCode( this.lSeed) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_vMoments == null)
        {
            // The single CGMomentInfo gives the stream reader an element of the list's type to
            // work from; without it the template list would be empty.
            cache_vMoments = new ArrayList();
            CGMomentInfo info = new CGMomentInfo();
            cache_vMoments.add(info);
        }
        setVMoments((ArrayList)stream.read(cache_vMoments, 0, false));
        setLSeed(stream.read(this.lSeed, 1, false));
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setVMoments(ArrayList<CGMomentInfo> vMoments) {
        this.vMoments = vMoments;
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null list is left out, so a reader finds tag 0 absent.
        if (this.vMoments != null)
            stream.write(this.vMoments, 0);
        // lSeed is always written, even when it is 0.
        stream.write(this.lSeed, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
