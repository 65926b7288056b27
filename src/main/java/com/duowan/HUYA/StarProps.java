/*
 * Holds an id, a name and a list of PresenterItem entries, and converts them to and from JCE bytes
 * tagged 0 to 2. The Parcelable side wraps the same JCE bytes in a Parcel byte array, and CREATOR
 * decodes them with readFrom. readFrom relies on a static sample list, built lazily and shared by
 * all instances, to tell the input stream what the elements of tag 2 are.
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

public class StarProps extends JceStruct implements Parcelable, Cloneable
{
    public long lPropsId = 0L;
    public String sPropsName = "";
    /**
     * Starts null, and writeTo leaves tag 2 out entirely while it stays null.
     */
    public ArrayList<PresenterItem> vTopNPresenterItem = null;

    /**
     * The setters only write back the initializer values: 0, an empty name and a null list.
     */
    public StarProps()
    {
        setPropsId(this.lPropsId);
        setPropsName(this.sPropsName);
        setTopNPresenterItem(this.vTopNPresenterItem);
    }

    public void setPropsId(long lPropsId) {
        this.lPropsId = lPropsId;
    }

    public void setPropsName(String sPropsName) {
        this.sPropsName = sPropsName;
    }

    public void setTopNPresenterItem(ArrayList<PresenterItem> vTopNPresenterItem) {
        this.vTopNPresenterItem = vTopNPresenterItem;
    }


    /**
     * Equal only for the exact same class with all three fields matching through JceUtil.equals;
     * hashCode uses the same three fields, so the two methods must change together.
     */
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if (paramObject == null)
            return false;
        if (getClass() != paramObject.getClass())
            return false;
        StarProps localStarProps = (StarProps)paramObject;
        return (JceUtil.equals(this.lPropsId, localStarProps.lPropsId)) && (JceUtil.equals(this.sPropsName, localStarProps.sPropsName)) && (JceUtil.equals(this.vTopNPresenterItem, localStarProps.vTopNPresenterItem));
    }

    public int hashCode()
    {
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = JceUtil.hashCode(this.lPropsId);
        arrayOfInt[1] = JceUtil.hashCode(this.sPropsName);
        arrayOfInt[2] = JceUtil.hashCode(this.vTopNPresenterItem);

        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one
     * vTopNPresenterItem list, and a change to that list shows through both objects.
     */
    public Object clone()
    {
        Object localObject = null;
        try {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }

        return localObject;
    }

    /**
     * lPropsId is always written under tag 0, while a null name or null list is skipped.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPropsId, 0);
        if (this.sPropsName != null)
            paramJceOutputStream.write(this.sPropsName, 1);
        if (this.vTopNPresenterItem != null)
            paramJceOutputStream.write(this.vTopNPresenterItem, 2);
    }

    // sample list telling the stream which element type to decode
    static ArrayList<PresenterItem> defaultPresenterItems;

    public void readFrom(JceInputStream paramJceInputStream) {
        setPropsId(paramJceInputStream.read(this.lPropsId, 0, false));
        setPropsName(paramJceInputStream.readString(1, false));

        // The sample list is created on the first readFrom call of any StarProps and reused by
        // every later call. Its single element serves only to show the element type; its values
        // are not read into the result.
        if (defaultPresenterItems == null) {
            defaultPresenterItems = new ArrayList<PresenterItem>();
            PresenterItem localPresenterItem = new PresenterItem();
            defaultPresenterItems.add(localPresenterItem);
        }

        // The decoded list replaces whatever list the object held before, rather than being merged
        // into it.
        setTopNPresenterItem((ArrayList<PresenterItem>)paramJceInputStream.read(defaultPresenterItems, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPropsId, "lPropsId");
        localJceDisplayer.display(this.sPropsName, "sPropsName");
        localJceDisplayer.display(this.vTopNPresenterItem, "vTopNPresenterItem");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The parcel carries only the byte array from writeTo; the flags argument is ignored.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StarProps> CREATOR = new Parcelable.Creator()
    {
        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a
        // new StarProps through readFrom.
        public StarProps readStarProps(Parcel paramParcel) {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            StarProps localStarProps = new StarProps();
            localStarProps.readFrom(localJceInputStream);

            return localStarProps;
        }

        public StarProps[] newStarPropsArray(int paramInt) { return new StarProps[paramInt]; }

        public StarProps createFromParcel(Parcel paramParcel) {
            return readStarProps(paramParcel);
        }
        // Called by Parcel for arrays of StarProps; the slots start null.
        public StarProps[] newArray(int paramInt) {
            return newStarPropsArray(paramInt);
        }
    };
}
