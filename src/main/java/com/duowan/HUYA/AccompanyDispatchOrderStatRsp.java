/*
 * Wraps one AccompanyRoomDispatchOrderNotice as a response and moves it through JCE encoding and
 * an Android Parcel. The notice is written as a nested struct under tag 0, and readFrom decodes it
 * with a shared static template. CREATOR rebuilds the response from the byte array written by
 * writeToParcel, so both paths go through writeTo and readFrom.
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

public class AccompanyDispatchOrderStatRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decode template for tag 0; created on the first readFrom and then shared by all instances.
     */
    static AccompanyRoomDispatchOrderNotice cache_tNotice;

    /**
     * Null until it is set or decoded; a null notice is left out of the encoding.
     */
    public AccompanyRoomDispatchOrderNotice tNotice = null;

    public AccompanyDispatchOrderStatRsp() {
        setTNotice(this.tNotice);
    }

    public void setTNotice(AccompanyRoomDispatchOrderNotice tAccompanyRoomDispatchOrderNotice) {
        this.tNotice = tAccompanyRoomDispatchOrderNotice;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccompanyDispatchOrderStatRsp tAccompanyDispatchOrderStatRsp = (AccompanyDispatchOrderStatRsp) obj;
        // Equality rests only on tNotice, compared through JceUtil.equals, and hashCode hashes the
        // same field.
        return JceUtil.equals(this.tNotice, tAccompanyDispatchOrderStatRsp.tNotice);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null notice yields an empty encoding, not a tag-0 entry.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tNotice != null) {
            jceOutputStream.write(this.tNotice, 0);
        }
    }

    /**
     * The template is created lazily, and the tag is read as optional, so input without tag 0
     * still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tNotice == null) {
            cache_tNotice = new AccompanyRoomDispatchOrderNotice();
        }
        setTNotice((AccompanyRoomDispatchOrderNotice) jceInputStream.read(cache_tNotice, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tNotice, "tNotice");
    }

    /**
     * The flags argument i is unused; the parcel holds one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccompanyDispatchOrderStatRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Decodes the byte array written by writeToParcel into a fresh response, which keeps its
        // defaults for any missing tag.
        public AccompanyDispatchOrderStatRsp parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            AccompanyDispatchOrderStatRsp tAccompanyDispatchOrderStatRsp = new AccompanyDispatchOrderStatRsp();
            tAccompanyDispatchOrderStatRsp.readFrom(is);
            return tAccompanyDispatchOrderStatRsp;
        }

        public AccompanyDispatchOrderStatRsp[] createArray(int i) {
            return new AccompanyDispatchOrderStatRsp[i];
        }
    };
}
