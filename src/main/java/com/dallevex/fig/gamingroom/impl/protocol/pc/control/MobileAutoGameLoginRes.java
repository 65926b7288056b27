/*
 * Wraps a single integer error code at Jce tag 0 and lets it pass through a Parcel by carrying its
 * Jce encoding in a byte array; writeToParcel and CREATOR both rely on writeTo and readFrom.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MobileAutoGameLoginRes extends JceStruct implements Cloneable, Parcelable{

    public int error_code = 0;

    public void setErrorCode(int code){
        this.error_code = code;
    }

    /**
     * The setter receives the field's own default, so a new instance has error_code 0.
     */
    public MobileAutoGameLoginRes(){
        setErrorCode(this.error_code);
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
           // Returns null instead of throwing if cloning is refused.
           clone  = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return clone;
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder,i);
        jceDisplayer.display(this.error_code,"error_code");
    }

    @Override
    public boolean equals(Object o) {
        if(this==o){
            return true;
        }

        if(o==null){
            return false;
        }

        // Exact class match, so subclass instances are never equal.
        if(MobileAutoGameLoginRes.class != o.getClass()){
            return false;
        }
        MobileAutoGameLoginRes other = (MobileAutoGameLoginRes) o;
        return JceUtil.equals(this.error_code, other.error_code);
    }

    @Override
    public int hashCode() {
        // With one field this gives 31 + hash(error_code); for a hash of 5 the result is 36.
        int result=1;
        result=31*result+JceUtil.hashCode(this.error_code);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current value as the fallback for the optional tag 0.
        this.setErrorCode(jceInputStream.read(this.error_code,0,false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written every time, even when the code is 0.
        jceOutputStream.write(this.error_code,0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<MobileAutoGameLoginRes> CREATOR = new Creator<MobileAutoGameLoginRes>() {
        @Override
        public MobileAutoGameLoginRes createFromParcel(Parcel in) {
            // Reads back the byte array that writeToParcel wrote and decodes it with readFrom.
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MobileAutoGameLoginRes sc = new MobileAutoGameLoginRes();
            sc.readFrom(inputStream);
            return sc;
        }

        @Override
        public MobileAutoGameLoginRes[] newArray(int size) {
            return new MobileAutoGameLoginRes[size];
        }
    };
}
