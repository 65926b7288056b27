/*
 * Wraps a single ExtCommonResponse as a JCE struct under tag 0 and makes it Parcelable by carrying
 * its JCE bytes in a Parcel. writeTo and readFrom are inverses. A null response is omitted on
 * write. On read, setResponse receives whatever the stream returns for tag 0, including when the
 * tag is absent.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowEntranceResp extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Template passed to the stream when reading tag 0. It is created on the first readFrom and
     * shared by all instances.
     */
    static ExtCommonResponse defaultResponse;
    /**
     * Rebuilds a response from the byte array that writeToParcel stored, by running readFrom on a
     * fresh instance.
     */
    public static final Creator<ShowEntranceResp> CREATOR = new Creator() {
        public ShowEntranceResp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ShowEntranceResp[] newArray(int i) {
            return createArray(i);
        }

        public ShowEntranceResp parseFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ShowEntranceResp showentranceresp = new ShowEntranceResp();
            showentranceresp.readFrom(jceinputstream);
            return showentranceresp;
        }

        public ShowEntranceResp[] createArray(int i) {
            return new ShowEntranceResp[i];
        }

    };
    public ExtCommonResponse response;

    public ShowEntranceResp() {
        response = null;
        setResponse(response);
    }

    public void setResponse(ExtCommonResponse extcommonresponse) {
        response = extcommonresponse;
    }

    /**
     * Two responses are equal only when their classes match exactly and their response structs are
     * equal according to JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ShowEntranceResp showentranceresp = (ShowEntranceResp) obj;
            return JceUtil.equals(response, showentranceresp.response);
        }
    }

    /**
     * Hashes only response, which matches what equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(response)});
    }

    public Object clone() {
        Object obj = null;
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
        return cloned;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // When response is null nothing is written, so the encoding is empty.
        if (response != null) {
            jceoutputstream.write(response, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (defaultResponse == null) {
            defaultResponse = new ExtCommonResponse();
        }
        // The read is optional. The result replaces any response the instance already held.
        setResponse((ExtCommonResponse) jceinputstream.read(defaultResponse, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        (new JceDisplayer(stringbuilder, i)).display(response, "response");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same byte-array layout that CREATOR.parseFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }
}
