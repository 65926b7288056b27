/*
 * Holds a path, an MD5 string and a size as one record and carries it over two channels. The first
 * is the Jce tag stream, through writeTo and readFrom. The second is Android Parcels:
 * writeToParcel packs the whole Jce encoding into one byte array, and CREATOR unpacks that array
 * into a fresh instance. Tags 0, 1 and 2 bind the three fields, so writeTo and readFrom must keep
 * the same numbers for a round trip to hold.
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

public class IncrementalUpdateSource extends JceStruct implements Parcelable, Cloneable {
    public String sourcePath = "";
    public String sourceMd5 = "";
    public long sourceSize = 0;

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with two
     * empty strings and a size of 0.
     */
    public IncrementalUpdateSource(){
        this.setSourcePath(this.sourcePath);
        this.setSourceMd5(this.sourceMd5);
        this.setSourceSize(this.sourceSize);
    }

    public void setSourcePath(String var){
        this.sourcePath = var;
    }

    public void setSourceMd5(String var){
        this.sourceMd5 = var;
    }

    public void setSourceSize(long var){
        this.sourceSize = var;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IncrementalUpdateSource other = (IncrementalUpdateSource)obj;
            return JceUtil.equals(this.sourcePath, other.sourcePath) &&
                    JceUtil.equals(this.sourceMd5, other.sourceMd5) &&
                    JceUtil.equals(this.sourceSize, other.sourceSize);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes a, b, c as ((31 + a) * 31 + b) * 31 + c; for
        // example, hashes 1, 2 and 3 give ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sourcePath),
                JceUtil.hashCode(this.sourceMd5),
                JceUtil.hashCode(this.sourceSize)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e){
            // The class implements Cloneable, so super.clone is not expected to throw; if it did,
            // the assertion fires only with assertions enabled, and otherwise null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null string is left out of the stream rather than written, so a reader finds tag 0 (or
        // tag 1 below) absent.
        if(this.sourcePath != null){
            os.write(this.sourcePath, 0);
        }
        if(this.sourceMd5 != null){
            os.write(this.sourceMd5, 1);
        }
        // The primitive size has no null case and is always written under tag 2.
        os.write(this.sourceSize, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The false argument marks each tag as optional, so a stream missing a tag still decodes;
        // the size read passes the current value as the fallback for tag 2.
        this.setSourcePath(is.readString(0,false));
        this.setSourceMd5(is.readString(1,false));
        this.setSourceSize(is.read(this.sourceSize, 2,false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer oJceDisplayer = new JceDisplayer(os, level);
        oJceDisplayer.display(this.sourcePath, "sourcePath");
        oJceDisplayer.display(this.sourceMd5, "sourceMd5");
        oJceDisplayer.display(this.sourceSize, "sourceSize");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        writeTo(jceout);
        // The Parcel carries only this byte array, which createFromParcel takes back with
        // createByteArray, so both sides must keep this single-array layout.
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Creator<IncrementalUpdateSource> CREATOR = new Creator<IncrementalUpdateSource>() {
        @Override
        public IncrementalUpdateSource createFromParcel(Parcel in) {
            return readSourceFromParcel(in);
        }

        @Override
        public IncrementalUpdateSource[] newArray(int size) {
            return newSourceArray(size);
        }
        // Decodes what writeToParcel produced: the byte array is wrapped in a new JceInputStream
        // and read into a freshly constructed instance.
        public IncrementalUpdateSource readSourceFromParcel(Parcel in){
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            IncrementalUpdateSource src = new IncrementalUpdateSource();
            src.readFrom(jceInputStream);
            return src;
        }
        public IncrementalUpdateSource[] newSourceArray(int size) {
            return new IncrementalUpdateSource[size];
        }
    };
}
