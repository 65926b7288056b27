/*
 * Holds a list of Integer values, vGameId, as a reply and converts it between the JCE encoding and
 * Android parcels. writeTo emits the list under tag 0 when it is present. readFrom decodes tag 0
 * against a shared one-element Integer template. The parcel methods pass the writeTo bytes as one
 * array that CREATOR feeds back to readFrom.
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

public class GetMUserFavorSectionRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * The setter keeps the caller's list reference, so the caller and this object share one list.
     */
    public ArrayList<Integer> vGameId = null;

    public GetMUserFavorSectionRsp() {
        setVGameId(vGameId);
    }

    public void setVGameId(ArrayList<Integer> vGameId) {
        this.vGameId = vGameId;
    }

    /**
     * Compares only vGameId, through JceUtil.equals, after requiring the exact same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMUserFavorSectionRsp t = (GetMUserFavorSectionRsp) o;

        return (JceUtil.equals(this.vGameId, t.vGameId));
    }

    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.vGameId)
        };

        return Arrays.hashCode(array);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }


    /**
     * Null skips tag 0 entirely, while an empty list is still written. A decoder can therefore
     * tell "no list" from "zero ids" only if it checks for the tag.
     */
    public void writeTo(JceOutputStream os) {
        if (null != this.vGameId) {
            os.write(this.vGameId, 0);
        }
    }

    // Template list with one element that tells the decoder the element type of tag 0
    static ArrayList<Integer> gameIdCache;

    /**
     * The template is built once and holds a single autoboxed 0, whose Integer type guides the
     * decode. The list is shared by all instances, and the cast back to ArrayList<Integer> is
     * unchecked.
     */
    public void readFrom(JceInputStream is) {
        if (null == gameIdCache) {
            gameIdCache = new ArrayList<Integer>();
            int iteml = 0;

            gameIdCache.add(iteml);
        }
        this.setVGameId((ArrayList<Integer>) is.read(gameIdCache, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(vGameId, "vGameId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMUserFavorSectionRsp> CREATOR = new Creator<GetMUserFavorSectionRsp>() {
        public GetMUserFavorSectionRsp createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMUserFavorSectionRsp[] newArray(int size) {
            return createArray(size);
        }

        // Restores the list by wrapping the parcel's bytes and running readFrom on a new reply.
        protected GetMUserFavorSectionRsp decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMUserFavorSectionRsp temp = new GetMUserFavorSectionRsp();
            temp.readFrom(is);

            return temp;
        }

        protected GetMUserFavorSectionRsp[] createArray(int size) {
            return new GetMUserFavorSectionRsp[size];
        }
    };
}
