/*
 * Wraps a request as two nested structs, a CommonRequest at tag 0 and a
 * QueryChannelAndProdListReqData at tag 1, in tagged Jce form, and passes it through Android
 * Parcels as one byte array. Both members start as null and are optional on the wire. writeTo
 * skips a null member, and readFrom requires neither tag. Reading relies on two shared static
 * prototype instances, created on first use, that are handed to the stream as the struct type to
 * decode for each tag.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryChannelAndProdListReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<QueryChannelAndProdListReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public QueryChannelAndProdListReq parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            QueryChannelAndProdListReq jceStruct = new QueryChannelAndProdListReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryChannelAndProdListReq[] newTypedArray(int size) {
            return new QueryChannelAndProdListReq[size];
        }
    };
    /**
     * Shared by every instance of this class and only ever assigned a default-constructed object,
     * inside readFrom.
     */
    static CommonRequest defaultCommonRequest;
    static QueryChannelAndProdListReqData defaultQueryChannelAndProdListReqData;
    public CommonRequest commonRequest = null;
    public QueryChannelAndProdListReqData queryChannelAndProdListReqData = null;

    /**
     * Leaves both members null, so callers must set them before writeTo for anything to be
     * encoded.
     */
    public QueryChannelAndProdListReq() {
        setCommonRequest(this.commonRequest);
        setQueryChannelAndProdListReqData(this.queryChannelAndProdListReqData);
    }

    public void setCommonRequest(CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
    }

    public void setQueryChannelAndProdListReqData(QueryChannelAndProdListReqData queryChannelAndProdListReqData) {
        this.queryChannelAndProdListReqData = queryChannelAndProdListReqData;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        QueryChannelAndProdListReq target = (QueryChannelAndProdListReq) jceStruct;
        // Nested structs are compared through JceUtil.equals, so the result depends on each
        // member's own equality.
        if (JceUtil.equals(this.commonRequest, target.commonRequest) && JceUtil.equals(this.queryChannelAndProdListReqData, target.queryChannelAndProdListReqData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.commonRequest), JceUtil.hashCode(this.queryChannelAndProdListReqData)});
    }

    /**
     * super.clone is reachable because the class implements Cloneable; the catch is there because
     * clone declares a checked exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * A null member is left out entirely, so an instance built with the default constructor
     * encodes to an empty struct body.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonRequest != null) {
            _os.write(this.commonRequest, 0);
        }
        if (this.queryChannelAndProdListReqData != null) {
            _os.write(this.queryChannelAndProdListReqData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Builds the prototype once per class, and later reads reuse it instead of allocating a
        // new template each time.
        if (defaultCommonRequest == null) {
            defaultCommonRequest = new CommonRequest();
        }
        // Tag 0 is optional here, so a buffer without it still decodes.
        setCommonRequest((CommonRequest) _is.read(defaultCommonRequest, 0, false));
        if (defaultQueryChannelAndProdListReqData == null) {
            defaultQueryChannelAndProdListReqData = new QueryChannelAndProdListReqData();
        }
        setQueryChannelAndProdListReqData((QueryChannelAndProdListReqData) _is.read(defaultQueryChannelAndProdListReqData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonRequest, "commonRequest");
        _ds.display(this.queryChannelAndProdListReqData, "queryChannelAndProdListReqData");
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
