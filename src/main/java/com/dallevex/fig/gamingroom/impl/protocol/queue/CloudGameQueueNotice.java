/*
 * Wraps one CloudGameQueuePushInfo as a queue notice and converts it between JCE bytes and Android
 * parcels. writeTo puts the nested struct under tag 0 only when it is set. readFrom decodes tag 0
 * using a lazily created static prototype. The parcel methods carry the writeTo output as one byte
 * array, which CREATOR feeds back through readFrom on a new instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameQueueNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null by default, so a fresh notice serializes to an empty stream.
     */
    public CloudGameQueuePushInfo tCloudGameQueuePushInfo = null;

    public CloudGameQueueNotice() {
        setTCloudGameQueuePushInfo(tCloudGameQueuePushInfo);
    }

    public void setTCloudGameQueuePushInfo(CloudGameQueuePushInfo tCloudGameQueuePushInfo) {
        this.tCloudGameQueuePushInfo = tCloudGameQueuePushInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudGameQueueNotice that = (CloudGameQueueNotice) o;

        // Equality rests entirely on the nested push info, so two notices are equal exactly when
        // their push infos compare equal.
        return JceUtil.equals(this.tCloudGameQueuePushInfo, that.tCloudGameQueuePushInfo);

    }

    @Override
    public int hashCode() {
        // With a single element, Arrays.hashCode returns 31 + h, where h is the JceUtil hash of
        // the nested struct.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tCloudGameQueuePushInfo)});
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tCloudGameQueuePushInfo) {
            _os.write(this.tCloudGameQueuePushInfo, 0);
        }

    }

    /**
     * Shared by every notice and created on the first readFrom; it tells the stream which struct
     * type to decode at tag 0.
     */
    static  CloudGameQueuePushInfo cache_tCloudGameQueuePushInfo;
    public void readFrom(JceInputStream _is) {
        if (cache_tCloudGameQueuePushInfo == null) {
            cache_tCloudGameQueuePushInfo = new CloudGameQueuePushInfo();
        }
        this.setTCloudGameQueuePushInfo((CloudGameQueuePushInfo) _is.read(cache_tCloudGameQueuePushInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tCloudGameQueuePushInfo, "tCloudGameQueuePushInfo");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel form and the network form share one encoding.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public final static Creator<CloudGameQueueNotice> CREATOR = new Creator<CloudGameQueueNotice>() {
        public CloudGameQueueNotice createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public CloudGameQueueNotice parseParcel(Parcel parcel) {
            // The bytes are read back into a brand-new notice, so the nested push info comes only
            // from the stream.
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            CloudGameQueueNotice _tmp = new CloudGameQueueNotice();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public CloudGameQueueNotice[] newArray(int i) {
            return createArray(i);
        }

        public CloudGameQueueNotice[] createArray(int i) {
            return new CloudGameQueueNotice[i];
        }
    };
}
