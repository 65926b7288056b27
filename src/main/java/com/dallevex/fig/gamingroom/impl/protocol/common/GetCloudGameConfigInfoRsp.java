/*
 * Response struct wrapping one CloudGameConfigInfo at JCE tag 1, with Parcelable support that
 * carries the JCE bytes. The nested struct is encoded and decoded through its own writeTo and
 * readFrom. The response's Parcel round-trip therefore also carries the description list inside
 * it.
 */
package com.dallevex.fig.gamingroom.impl.protocol.common;

public class GetCloudGameConfigInfoRsp extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, Cloneable {

    public GetCloudGameConfigInfoRsp() {
        this.tConfigInfo = null;
    }

    public GetCloudGameConfigInfoRsp(CloudGameConfigInfo tConfigInfo) {
        this.tConfigInfo = null;
        this.setTConfigInfo(tConfigInfo);
    }

    public void setTConfigInfo(CloudGameConfigInfo tConfigInfo) {
        this.tConfigInfo = tConfigInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GetCloudGameConfigInfoRsp other = (GetCloudGameConfigInfoRsp) obj;
        return (com.duowan.taf.jce.JceUtil.equals(this.tConfigInfo, other.tConfigInfo));
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tConfigInfo)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The clone shares the same nested CloudGameConfigInfo, since Object.clone copies
            // references.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tConfigInfo) {
            // This field uses tag 1, not 0, and readFrom reads the same tag. A null config writes
            // no bytes for it.
            _os.write(this.tConfigInfo, 1);
        }
    }

    /**
     * Template instance passed to the stream read for tag 1, shared across all responses.
     */
    static CloudGameConfigInfo cache_tConfigInfo;

    static {
        cache_tConfigInfo = new CloudGameConfigInfo();
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        setTConfigInfo((CloudGameConfigInfo) _is.read(cache_tConfigInfo, 1, false));
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tConfigInfo, "tConfigInfo");
    }

    public static final android.os.Parcelable.Creator<GetCloudGameConfigInfoRsp> CREATOR = new android.os.Parcelable.Creator<GetCloudGameConfigInfoRsp>() {
        @Override
        public GetCloudGameConfigInfoRsp createFromParcel(android.os.Parcel _source) {
            byte[] vTmp = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(vTmp);
            GetCloudGameConfigInfoRsp _t = new GetCloudGameConfigInfoRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetCloudGameConfigInfoRsp[] newArray(int size) {
            return new GetCloudGameConfigInfoRsp[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] vTmp = _os.toByteArray();
        // The Parcel holds only this byte array, which createFromParcel reads back with
        // createByteArray before decoding.
        _dest.writeByteArray(vTmp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CloudGameConfigInfo tConfigInfo;
}
