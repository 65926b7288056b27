/*
 * Wraps one optional list of interactiveComInfo elements for the Jce tag stream and for Android
 * Parcels. writeTo emits the list under tag 1 only when it is non-null. readFrom decodes tag 1
 * using a class-wide prototype list that is built lazily. The Parcel path packs the full Jce
 * encoding into one byte array, and CREATOR rebuilds an instance from it.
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

public class InteractiveComInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null, so a fresh instance writes nothing to the stream until a list is set.
     */
    public ArrayList<interactiveComInfo> vComList = null;

    public InteractiveComInfoRsp(){
        this.setVComList(this.vComList);
    }

    public void setVComList(ArrayList<interactiveComInfo> var){
        this.vComList = var;
    }

    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            InteractiveComInfoRsp other = (InteractiveComInfoRsp)obj;
            // The list is the sole field, so it alone decides equality.
            return JceUtil.equals(this.vComList, other.vComList);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 + h for the list's hash h; for example, h = 5
        // yields 36.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vComList)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e){
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if(this.vComList != null){
            // The list goes under tag 1 and this type uses no tag 0; readFrom must read the same
            // tag number.
            os.write(this.vComList, 1);
        }
    }

    /**
     * Shared by every instance and filled on the first readFrom; it serves as the decoding
     * template passed to is.read.
     */
    static ArrayList<interactiveComInfo> defaultComList = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (defaultComList == null) {
            // one prototype element tells the stream the list's element type
            defaultComList = new ArrayList<interactiveComInfo>();
            interactiveComInfo ci = new interactiveComInfo();
            defaultComList.add(ci);
        }
        // The cast is unchecked; the result is taken as a list of interactiveComInfo because the
        // template holds an element of that type.
        this.setVComList((ArrayList<interactiveComInfo>)(is.read(defaultComList, 1, false)));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.vComList, "vComList");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        writeTo(jceout);
        // The Parcel holds just this one byte array, which the CREATOR below reads back with
        // createByteArray.
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Creator<InteractiveComInfoRsp> CREATOR = new Creator<InteractiveComInfoRsp>() {
        @Override
        public InteractiveComInfoRsp createFromParcel(Parcel in) {
            return readComInfoRspFromParcel(in);
        }

        @Override
        public InteractiveComInfoRsp[] newArray(int size) {
            return newComInfoRspArray(size);
        }
        // Mirrors writeToParcel: takes one byte array out of the Parcel, wraps it with warp, and
        // decodes it with readFrom into a new instance.
        public InteractiveComInfoRsp readComInfoRspFromParcel(Parcel in){
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            InteractiveComInfoRsp req = new InteractiveComInfoRsp();
            req.readFrom(jceInputStream);
            return req;
        }
        public InteractiveComInfoRsp[] newComInfoRspArray(int size) {
            return new InteractiveComInfoRsp[size];
        }
    };
}
