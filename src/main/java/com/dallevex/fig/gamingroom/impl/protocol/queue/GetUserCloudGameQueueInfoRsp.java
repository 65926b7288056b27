/*
 * Bundles a CloudGameQueuePushInfo under tag 0 and a CloudGameQueueGameBaseInfo under tag 1 into
 * one struct and converts it between JCE bytes and Android parcels. writeTo writes each nested
 * struct only when it is set, and each nested struct writes its own tagged fields inside that
 * slot. readFrom decodes both tags using two lazily created static prototypes. The parcel path
 * wraps the writeTo output in one byte array, and CREATOR rebuilds an instance by reading that
 * array back through readFrom.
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

public class GetUserCloudGameQueueInfoRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until set; a response with neither struct set serializes to an empty stream.
     */
    public CloudGameQueuePushInfo tCloudGameQueuePushInfo = null;

    public CloudGameQueueGameBaseInfo tGameBaseInfo = null;

    public GetUserCloudGameQueueInfoRsp() {
        setTCloudGameQueuePushInfo(tCloudGameQueuePushInfo);
        setTGameBaseInfo(tGameBaseInfo);
    }

    public void setTCloudGameQueuePushInfo(CloudGameQueuePushInfo tCloudGameQueuePushInfo) {
        this.tCloudGameQueuePushInfo = tCloudGameQueuePushInfo;
    }

    public void setTGameBaseInfo(CloudGameQueueGameBaseInfo tGameBaseInfo) {
        this.tGameBaseInfo = tGameBaseInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserCloudGameQueueInfoRsp that = (GetUserCloudGameQueueInfoRsp) o;

        // Both nested structs must compare equal, so two responses with matching push info but
        // different game names in tGameBaseInfo are unequal.
        return JceUtil.equals(this.tCloudGameQueuePushInfo, that.tCloudGameQueuePushInfo)
                && JceUtil.equals(this.tGameBaseInfo, that.tGameBaseInfo);

    }

    @Override
    public int hashCode() {
        // For the two hashes h0 and h1, Arrays.hashCode returns 961 + 31*h0 + h1, so swapping the
        // order would change the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tCloudGameQueuePushInfo), JceUtil.hashCode(tGameBaseInfo)});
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
        if (null != this.tGameBaseInfo) {
            _os.write(this.tGameBaseInfo, 1);
        }

    }

    /**
     * These prototypes are shared by every response and only tell the stream which struct type
     * sits at tags 0 and 1; each is created just before its first use in readFrom.
     */
    static  CloudGameQueuePushInfo cache_tCloudGameQueuePushInfo;
    static  CloudGameQueueGameBaseInfo cache_tGameBaseInfo;
    /**
     * Tag 0 is read before tag 1, the same order in which writeTo emits them.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tCloudGameQueuePushInfo == null) {
            cache_tCloudGameQueuePushInfo = new CloudGameQueuePushInfo();
        }
        this.setTCloudGameQueuePushInfo((CloudGameQueuePushInfo) _is.read(cache_tCloudGameQueuePushInfo, 0, false));
        if (cache_tGameBaseInfo == null) {
            cache_tGameBaseInfo = new CloudGameQueueGameBaseInfo();
        }
        this.setTGameBaseInfo((CloudGameQueueGameBaseInfo) _is.read(cache_tGameBaseInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints both nested structs under their field names for debug output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tCloudGameQueuePushInfo, "tCloudGameQueuePushInfo");
        _ds.display(tGameBaseInfo, "tGameBaseInfo");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the response and both nested structs travel inside the
     * single byte array from writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public final static Creator<GetUserCloudGameQueueInfoRsp> CREATOR = new Creator<GetUserCloudGameQueueInfoRsp>() {
        public GetUserCloudGameQueueInfoRsp createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        // Reads the array written by writeToParcel; the nested structs are rebuilt inside readFrom
        // from the stream, not through their own CREATORs.
        public GetUserCloudGameQueueInfoRsp parseParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetUserCloudGameQueueInfoRsp _tmp = new GetUserCloudGameQueueInfoRsp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public GetUserCloudGameQueueInfoRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetUserCloudGameQueueInfoRsp[] createArray(int i) {
            return new GetUserCloudGameQueueInfoRsp[i];
        }
    };
}
