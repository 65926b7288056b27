/*
 * Carries a list of loading-description strings as a JCE struct under tag 0. It moves across
 * Android Parcels by encoding the struct to a JCE byte array and decoding it back. writeToParcel
 * calls writeTo and writes the resulting bytes. CREATOR reads those bytes and fills a fresh
 * instance through readFrom, so both paths depend on the same tag layout.
 */
package com.dallevex.fig.gamingroom.impl.protocol.common;

public class CloudGameConfigInfo extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, Cloneable {

    public CloudGameConfigInfo() {
        this.vLoadingGameDesc = null;
    }

    public CloudGameConfigInfo(java.util.ArrayList<String> vLoadingGameDesc) {
        this.vLoadingGameDesc = null;
        this.setVLoadingGameDesc(vLoadingGameDesc);
    }

    public void setVLoadingGameDesc(java.util.ArrayList<String> vLoadingGameDesc) {
        this.vLoadingGameDesc = vLoadingGameDesc;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CloudGameConfigInfo other = (CloudGameConfigInfo) obj;
        return (com.duowan.taf.jce.JceUtil.equals(this.vLoadingGameDesc, other.vLoadingGameDesc));
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.vLoadingGameDesc)});
    }

    /**
     * Object.clone copies fields shallowly, so the clone and the original share one list instance.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null list writes nothing for tag 0, so a reader sees the field as absent.
        if (null != this.vLoadingGameDesc) {
            _os.write(this.vLoadingGameDesc, 0);
        }
    }

    static java.util.ArrayList<String> cache_vLoadingGameDesc;

    static {
        // This one-element list is the template passed to the stream read, and it is shared by all
        // instances through this static field.
        cache_vLoadingGameDesc = new java.util.ArrayList<String>();
        cache_vLoadingGameDesc.add("");
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag 0 is read as not required, matching the tag that writeTo uses.
        setVLoadingGameDesc((java.util.ArrayList<String>) _is.read(cache_vLoadingGameDesc, 0, false));
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.vLoadingGameDesc, "vLoadingGameDesc");
    }

    public static final android.os.Parcelable.Creator<CloudGameConfigInfo> CREATOR = new android.os.Parcelable.Creator<CloudGameConfigInfo>() {
        @Override
        public CloudGameConfigInfo createFromParcel(android.os.Parcel _source) {
            byte[] vTmp = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(vTmp);
            CloudGameConfigInfo _t = new CloudGameConfigInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public CloudGameConfigInfo[] newArray(int size) {
            return new CloudGameConfigInfo[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] vTmp = _os.toByteArray();
        // The Parcel holds only this byte array, which createFromParcel reads back with
        // createByteArray.
        _dest.writeByteArray(vTmp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public java.util.ArrayList<String> vLoadingGameDesc;
}
