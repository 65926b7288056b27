/*
 * Wraps a response as a CommonResponse at tag 0 and a QueryChannelAndProdListRspData at tag 1,
 * with tagged Jce encoding and Android Parcel support through one byte array. Both members start
 * null and are optional. writeTo leaves out a null member, and readFrom requires neither tag. On
 * read, static prototype instances created on first use are handed to the stream as the struct
 * type to decode for each tag.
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

public class QueryChannelAndProdListRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<QueryChannelAndProdListRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public QueryChannelAndProdListRsp parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            QueryChannelAndProdListRsp jceStruct = new QueryChannelAndProdListRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryChannelAndProdListRsp[] newTypedArray(int size) {
            return new QueryChannelAndProdListRsp[size];
        }
    };
    /**
     * This prototype is shared across all instances; it is assigned only in readFrom, and only
     * with a default-constructed object.
     */
    static CommonResponse defaultCommonResponse;
    static QueryChannelAndProdListRspData defaultQueryChannelAndProdListRspData;
    public CommonResponse commonResponse = null;
    public QueryChannelAndProdListRspData queryChannelAndProdListRspData = null;

    /**
     * Both members remain null until they are set, so callers reading a decoded response must
     * allow for either being absent.
     */
    public QueryChannelAndProdListRsp() {
        setCommonResponse(this.commonResponse);
        setQueryChannelAndProdListRspData(this.queryChannelAndProdListRspData);
    }

    public void setCommonResponse(CommonResponse commonResponse) {
        this.commonResponse = commonResponse;
    }

    public void setQueryChannelAndProdListRspData(QueryChannelAndProdListRspData queryChannelAndProdListRspData) {
        this.queryChannelAndProdListRspData = queryChannelAndProdListRspData;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        QueryChannelAndProdListRsp target = (QueryChannelAndProdListRsp) jceStruct;
        // Delegates to JceUtil.equals for each nested struct, so the result depends on the
        // equality of CommonResponse and of the nested data type.
        if (JceUtil.equals(this.commonResponse, target.commonResponse) && JceUtil.equals(this.queryChannelAndProdListRspData, target.queryChannelAndProdListRspData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.commonResponse), JceUtil.hashCode(this.queryChannelAndProdListRspData)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * The null checks follow tag order, 0 then 1, and a null member produces no bytes for its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        if (this.queryChannelAndProdListRspData != null) {
            _os.write(this.queryChannelAndProdListRspData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Creates the prototype only on the first read; every later read reuses the same object.
        if (defaultCommonResponse == null) {
            defaultCommonResponse = new CommonResponse();
        }
        setCommonResponse((CommonResponse) _is.read(defaultCommonResponse, 0, false));
        if (defaultQueryChannelAndProdListRspData == null) {
            defaultQueryChannelAndProdListRspData = new QueryChannelAndProdListRspData();
        }
        // Tag 1 is optional, so a response carrying only the common part still decodes.
        setQueryChannelAndProdListRspData((QueryChannelAndProdListRspData) _is.read(defaultQueryChannelAndProdListRspData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.commonResponse, "commonResponse");
        _ds.display(this.queryChannelAndProdListRspData, "queryChannelAndProdListRspData");
    }

    /**
     * The flags argument is unused; the Parcel holds only the encoded byte array, which CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
