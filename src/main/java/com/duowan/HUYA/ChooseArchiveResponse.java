/*
 * Carries one integer result, archiveResult, as a JCE struct under tag 0, and lets it cross
 * Android processes by packing the JCE bytes into a Parcel. writeTo and readFrom define the wire
 * form, and writeToParcel and CREATOR.createFromParcel wrap those same calls, so the Parcel holds
 * one byte array and nothing else. equals and hashCode both look only at archiveResult.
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

public class ChooseArchiveResponse extends JceStruct implements Cloneable, Parcelable {

    public int archiveResult = 0;

    /**
     * A new instance starts with archiveResult 0, because the setter is handed the field's own
     * initial value.
     */
    public ChooseArchiveResponse() {
        setArchiveResult(this.archiveResult);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.archiveResult, "archiveResult");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals this class, even with
        // the same archiveResult.
        if (obj == null || ChooseArchiveResponse.class != obj.getClass()) {
            return false;
        }
        ChooseArchiveResponse chooseArchiveResponse = (ChooseArchiveResponse) obj;
        return JceUtil.equals(this.archiveResult, chooseArchiveResponse.archiveResult);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 + h, where h is JceUtil's hash of
        // archiveResult, so equal results give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.archiveResult)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback and false marks tag 0 as not required; the
        // returned int replaces archiveResult through the setter.
        setArchiveResult(jceInputStream.read(this.archiveResult, 0, false));
    }

    public void setArchiveResult(int archiveResult) {
        this.archiveResult = archiveResult;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.archiveResult, 0);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // If CloneNotSupportedException reaches here, the caller gets null instead of an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the whole struct goes into the Parcel as a single byte
        // array built by writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ChooseArchiveResponse> CREATOR = new Parcelable.Creator<ChooseArchiveResponse>() {

        @Override // android.os.Parcelable.Creator
        public ChooseArchiveResponse createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel, and the bytes are
            // decoded with readFrom into a fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ChooseArchiveResponse chooseArchiveResponse = new ChooseArchiveResponse();
            chooseArchiveResponse.readFrom(jceInputStream);
            return chooseArchiveResponse;
        }

        @Override // android.os.Parcelable.Creator
        public ChooseArchiveResponse[] newArray(int i) {
            return new ChooseArchiveResponse[i];
        }
    };
}
