/*
 * Holds a list of DirectorListItem as a Jce response struct under tag 0, and wraps that encoding
 * in an Android Parcel as one byte array. Decoding needs an example of the element type, so
 * readFrom lazily builds a static one-element template list shared by every instance and passes it
 * to the stream. A null list is never written, which leaves the encoded struct empty.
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

public class PresenterDirectorListRsp extends JceStruct
        implements Parcelable, Cloneable {

    public static final Creator<PresenterDirectorListRsp> CREATOR
            = new Creator<PresenterDirectorListRsp>() {
        @Override
        public PresenterDirectorListRsp[] newArray(int len) {
            return new PresenterDirectorListRsp[len];
        }

        @Override
        public PresenterDirectorListRsp createFromParcel(Parcel parcel) {
            // Pairs with writeToParcel, which writes one byte array per object.
            byte[] cache = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(cache);
            PresenterDirectorListRsp result = new PresenterDirectorListRsp();
            result.readFrom(stream);
            return result;
        }
    };
    /**
     * Template list used by readFrom. Its single element shows the stream what type each decoded
     * entry has.
     */
    static ArrayList<DirectorListItem> defaultItems;
    /**
     * Starts null rather than empty, so writeTo omits tag 0 until a list is set.
     */
    public ArrayList<DirectorListItem> vItems = null;

    public PresenterDirectorListRsp() {
        setVItems(this.vItems);
    }

    public void setVItems(ArrayList<DirectorListItem> vItems) {
        this.vItems = vItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresenterDirectorListRsp that = (PresenterDirectorListRsp) o;

        if (!JceUtil.equals(this.vItems, that.vItems))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems),
        });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vItems)
            _os.write(this.vItems, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once, on the first decode by any instance, with exactly one default
        // DirectorListItem. Later calls reuse it.
        if (null == defaultItems) {
            defaultItems = new ArrayList<DirectorListItem>();
            {
                DirectorListItem _item = new DirectorListItem();
                defaultItems.add(_item);
            }
        }

        // The list returned by read replaces vItems. The cast is unchecked and relies on the
        // template's element type.
        setVItems((ArrayList<DirectorListItem>)
                _is.read(defaultItems, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.vItems, "vItems");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
