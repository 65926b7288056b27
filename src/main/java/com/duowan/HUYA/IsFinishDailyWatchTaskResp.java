/*
 * Response record carrying a single int flag under Jce tag 0, moved through the Jce tag stream and
 * Android Parcels. writeTo and readFrom handle that one tag, and equals, hashCode and display look
 * only at the flag. writeToParcel stores the Jce encoding of the flag as one byte array, and
 * CREATOR decodes that array into a new instance.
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

public class IsFinishDailyWatchTaskResp extends JceStruct implements Parcelable ,Cloneable {
    public int iFlag = 0;

    /**
     * Reapplies the default through the setter, leaving iFlag at 0.
     */
    public IsFinishDailyWatchTaskResp(){
        this.setIFlag(this.iFlag);
    }

    public void setIFlag(int var){
        this.iFlag = var;
    }

    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IsFinishDailyWatchTaskResp other = (IsFinishDailyWatchTaskResp)obj;
            // With one int field, two responses are equal exactly when their flags match.
            return JceUtil.equals(this.iFlag, other.iFlag);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A single field gives 31 + h; for example, a flag hash of 1 yields 32.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iFlag)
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
        // The int has no null case and is always written, so every encoding contains tag 0.
        os.write(this.iFlag, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag 0 is optional; the current iFlag value is passed as the fallback if the tag is
        // missing.
        this.setIFlag(is.read(this.iFlag, 0, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.iFlag, "iFlag");
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the Parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        writeTo(jceout);
        // The Parcel gets just this byte array, which the CREATOR reads back with createByteArray.
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Creator<IsFinishDailyWatchTaskResp> CREATOR = new Creator<IsFinishDailyWatchTaskResp>() {
        @Override
        public IsFinishDailyWatchTaskResp createFromParcel(Parcel in) {
            return readWatchTaskRespFromParcel(in);
        }

        @Override
        public IsFinishDailyWatchTaskResp[] newArray(int size) {
            return newWatchTaskRespArray(size);
        }
        // Wraps the array from the Parcel in a JceInputStream via warp and decodes it into a fresh
        // response.
        public IsFinishDailyWatchTaskResp readWatchTaskRespFromParcel(Parcel in){
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            IsFinishDailyWatchTaskResp rsp = new IsFinishDailyWatchTaskResp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
        public IsFinishDailyWatchTaskResp[] newWatchTaskRespArray(int size) {
            return new IsFinishDailyWatchTaskResp[size];
        }
    };
}
