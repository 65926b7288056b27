/*
 * Holds a map from String keys to DnsQueryResItem values, converts it to and from JCE tag 0, and
 * carries it through an Android Parcel as the JCE byte array. A null map is not written at all,
 * and readFrom treats tag 0 as optional, so writeTo and readFrom must keep using the same tag.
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
import java.util.HashMap;
import java.util.Map;

public class HttpDnsRsp extends JceStruct implements Parcelable, Cloneable
{
    public Map<String, DnsQueryResItem> mDomain2Ip = null;

    public HttpDnsRsp() {
        setMDomain2Ip(this.mDomain2Ip);
    }

    public void setMDomain2Ip(Map<String, DnsQueryResItem> mDomain2Ip) {
        this.mDomain2Ip = mDomain2Ip;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpDnsRsp httpDnsRsp = (HttpDnsRsp) o;
        // Equality rests on the map alone, after the same-class check above.
        return JceUtil.equals(this.mDomain2Ip, httpDnsRsp.mDomain2Ip);
    }

    @Override
    public int hashCode() {
        // With a single field the hash is 31 plus that field's hash. For example, a map hashing to
        // 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mDomain2Ip)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.mDomain2Ip != null) {
            jceOutputStream.write(this.mDomain2Ip, 0);
        }
    }

    /**
     * Shared sample map, filled once with one entry whose key and value objects give the stream
     * the types to build for the entries it reads. It is created on the first readFrom and reused
     * by every instance.
     */
    static Map<String, DnsQueryResItem> defaultMDomain2Ip;

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultMDomain2Ip == null) {
            defaultMDomain2Ip = new HashMap<>();
            DnsQueryResItem _item = new DnsQueryResItem();
            defaultMDomain2Ip.put("", _item);
        }

        setMDomain2Ip((Map) jceInputStream.read(defaultMDomain2Ip, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mDomain2Ip, "mDomain2Ip");
    }

    /**
     * flags is ignored. The whole struct goes out as one byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Each call wraps the parcel's bytes in a new JceInputStream and fills a fresh instance, so
     * readFrom always starts from the constructor's null map.
     */
    public static final Creator<HttpDnsRsp> CREATOR = new Creator<HttpDnsRsp>() {
        public HttpDnsRsp parseFromParcel(Parcel p) {
            final JceInputStream _jis = new JceInputStream();
            final byte[] _data = p.createByteArray();
            _jis.warp(_data);
            final HttpDnsRsp _p = new HttpDnsRsp();
            _p.readFrom(_jis);
            return _p;
        }

        public HttpDnsRsp createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public HttpDnsRsp[] createArray(int size) {
            return new HttpDnsRsp[size];
        }

        public HttpDnsRsp[] newArray(int size) {
            return createArray(size);
        }
    };

    public int describeContents()
    {
        return 0;
    }

}
