/*
 * Wraps one AccompanyCustomerDispatchOrderNotice as a response and moves it through JCE encoding
 * and an Android Parcel. The notice goes under tag 0 as a nested struct, so its own tags 0 to 9
 * are encoded inside that field. CREATOR decodes the byte array written by writeToParcel with
 * readFrom, so both paths share one codec.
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

public class AccompanyCustomerDispatchOrderStatRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decode template for tag 0; created on the first readFrom and shared by all instances.
     */
    static AccompanyCustomerDispatchOrderNotice cache_tNotice;

    /**
     * Null until it is set or decoded; writeTo then writes nothing.
     */
    public AccompanyCustomerDispatchOrderNotice tNotice = null;

    public AccompanyCustomerDispatchOrderStatRsp() {
        setTNotice(this.tNotice);
    }

    public void setTNotice(AccompanyCustomerDispatchOrderNotice tAccompanyCustomerDispatchOrderNotice) {
        this.tNotice = tAccompanyCustomerDispatchOrderNotice;
    }

    /**
     * Delegates to the notice's own equals, which compares all ten of its fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccompanyCustomerDispatchOrderStatRsp tAccompanyCustomerDispatchOrderStatRsp = (AccompanyCustomerDispatchOrderStatRsp) obj;
        return JceUtil.equals(this.tNotice, tAccompanyCustomerDispatchOrderStatRsp.tNotice);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice)});
    }

    public Object clone() {
        try {
            // Shallow copy: the clone shares the same tNotice, so changes to the notice show
            // through both objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Skipping a null notice yields an empty encoding instead of a tag-0 entry.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tNotice != null) {
            jceOutputStream.write(this.tNotice, 0);
        }
    }

    /**
     * The template is built lazily on the first decode and then reused.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tNotice == null) {
            cache_tNotice = new AccompanyCustomerDispatchOrderNotice();
        }
        // The tag is read as optional, so a response without tag 0 still decodes.
        setTNotice((AccompanyCustomerDispatchOrderNotice) jceInputStream.read(cache_tNotice, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tNotice, "tNotice");
    }

    /**
     * The flags argument i is unused; the parcel carries only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccompanyCustomerDispatchOrderStatRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads the byte array written by writeToParcel and decodes it into a fresh response,
        // whose defaults stand in for any missing tag.
        public AccompanyCustomerDispatchOrderStatRsp parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            AccompanyCustomerDispatchOrderStatRsp tAccompanyCustomerDispatchOrderStatRsp = new AccompanyCustomerDispatchOrderStatRsp();
            tAccompanyCustomerDispatchOrderStatRsp.readFrom(is);
            return tAccompanyCustomerDispatchOrderStatRsp;
        }

        public AccompanyCustomerDispatchOrderStatRsp[] createArray(int i) {
            return new AccompanyCustomerDispatchOrderStatRsp[i];
        }
    };
}
