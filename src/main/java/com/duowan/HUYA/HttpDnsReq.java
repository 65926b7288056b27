/*
 * Holds a request made of a UserId and a list of HttpDnsQueryItem entries, and converts it to and
 * from the JCE tagged binary form, with tag 0 for tId and tag 1 for vItem. writeTo and readFrom
 * must agree on those tags. writeToParcel and CREATOR carry the same bytes across an Android
 * Parcel as one byte array, so a parcel round trip is also a JCE round trip. equals, hashCode and
 * display all walk the same two fields.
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

public class HttpDnsReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public ArrayList<HttpDnsQueryItem> vItem = null;

    /**
     * Passing each field its own initial value leaves both null, so a fresh request has no user
     * and no item list.
     */
    public HttpDnsReq() {
        setTId(tId);
        setVItem(vItem);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVItem(ArrayList<HttpDnsQueryItem> vItem) {
        this.vItem = vItem;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Because the check above uses getClass, a subclass instance never equals a HttpDnsReq,
        // even when the fields match.
        HttpDnsReq httpDnsReq = (HttpDnsReq) o;
        return JceUtil.equals(this.tId, httpDnsReq.tId) && JceUtil.equals(this.vItem, httpDnsReq.vItem);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b. With a=1 and b=2 that gives
        // 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vItem)});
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
     * Null fields are left out rather than written, so their tag is simply absent. readFrom reads
     * both tags as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vItem != null) {
            jceOutputStream.write(this.vItem, 1);
        }
    }

    /**
     * Built once, on the first readFrom, and then shared by every instance. The list holds one
     * HttpDnsQueryItem so the stream has an element instance to model the items on, because the
     * generic type is erased at runtime.
     */
    static UserId defaultTId;
    static ArrayList<HttpDnsQueryItem> defaultVItem;

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        if (defaultVItem == null) {
            defaultVItem = new ArrayList<>();
            defaultVItem.add(new HttpDnsQueryItem());
        }

        setVItem((ArrayList) jceInputStream.read(defaultVItem, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vItem, "vItem");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds a request from the byte array that writeToParcel wrote. Both sides must use
     * writeByteArray and createByteArray in step.
     */
    public static final Creator<HttpDnsReq> CREATOR = new Creator<HttpDnsReq>() {
        public HttpDnsReq parseFromParcel(Parcel p) {
            final JceInputStream _jis = new JceInputStream();
            final byte[] _data = p.createByteArray();
            _jis.warp(_data);
            final HttpDnsReq _p = new HttpDnsReq();
            _p.readFrom(_jis);
            return _p;
        }

        public HttpDnsReq createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public HttpDnsReq[] createArray(int size) {
            return new HttpDnsReq[size];
        }

        public HttpDnsReq[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

}
