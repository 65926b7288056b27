/*
 * Holds a request carrying only a list of Long user ids, under tag 0. It encodes that list to JCE
 * bytes in writeTo and decodes it in readFrom. The Parcel methods wrap those same bytes, so both
 * directions of Parcel transfer rely on writeTo and readFrom.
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

public class NotifyPugcPresenterMsgReq
        extends JceStruct
        implements Parcelable , Cloneable {

    /**
     * Stays null until it is set or read. While it is null, writeTo writes nothing, so the encoded
     * request is empty.
     */
    public ArrayList<Long> vUid = null;

    /**
     * Calling the setter with the field's own value leaves vUid null.
     */
    public NotifyPugcPresenterMsgReq() {
        setVUid(this.vUid);
    }

    public void setVUid(ArrayList<Long> vUid) {
        this.vUid = vUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        NotifyPugcPresenterMsgReq t = (NotifyPugcPresenterMsgReq) o;
        // Equality and hashCode both depend only on vUid, compared through JceUtil.
        return (JceUtil.equals(this.vUid, t.vUid));
    }

    @Override
    public int hashCode() {
        int[] value = {
                JceUtil.hashCode(this.vUid)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies only the reference, so the clone and the original share one
            // list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vUid) {
            _os.write(this.vUid, 0);
        }
    }

    /**
     * This static template is shared by all instances and is built on the first readFrom. Its one
     * 0L element tells the reader to decode the list's elements as Long.
     */
    static ArrayList<Long> cachedVUid;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cachedVUid == null) {
            cachedVUid = new ArrayList<Long>();
            cachedVUid.add(0L);
        }
        // Reading with "required" set to false tolerates a missing tag 0.
        setVUid((ArrayList<Long>) _is.read(cachedVUid, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vUid, "vUid");
    }

    public static final Parcelable.Creator<NotifyPugcPresenterMsgReq> CREATOR = new Parcelable.Creator<NotifyPugcPresenterMsgReq>() {
        // Unwraps the byte array that writeToParcel stored and decodes it into a new request.
        public NotifyPugcPresenterMsgReq createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream is2 = new JceInputStream();
            is2.warp(bytes);

            NotifyPugcPresenterMsgReq result = new NotifyPugcPresenterMsgReq();
            result.readFrom(is2);
            return result;
        }

        public NotifyPugcPresenterMsgReq[] newArray(int size) {
            return new NotifyPugcPresenterMsgReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream ot = new JceOutputStream();
        this.writeTo(ot);
        parcel.writeByteArray(ot.toByteArray());
    }
}
