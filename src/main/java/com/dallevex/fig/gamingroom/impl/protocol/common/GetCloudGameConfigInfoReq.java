/*
 * Request struct holding a user ID at JCE tag 0 and a game ID string at tag 1, with Parcelable
 * support that wraps the JCE encoding in a byte array. writeTo and readFrom must use matching
 * tags. The Parcel path round-trips through both methods, so a tag change alters both
 * serialization paths at once.
 */
package com.dallevex.fig.gamingroom.impl.protocol.common;

public class GetCloudGameConfigInfoReq extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, Cloneable {

    public GetCloudGameConfigInfoReq() {
        this.tId = null;
        // Unlike tId, the game ID defaults to an empty string. A freshly built request therefore
        // still writes tag 1, while tId is skipped.
        this.sGameId = "";
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        GetCloudGameConfigInfoReq other = (GetCloudGameConfigInfoReq) obj;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.sGameId, other.sGameId));
    }

    public int hashCode() {
        // Both field hashes go into one int array, so the combined hash depends on their order. It
        // stays consistent with equals, which compares the same two fields.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.sGameId)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies references, so the clone shares the same UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sGameId) {
            _os.write(this.sGameId, 1);
        }
    }

    /**
     * Shared template object passed to the stream read for the user ID, created once in the static
     * block.
     */
    static com.duowan.HUYA.UserId cache_tId;

    static {
        cache_tId = new com.duowan.HUYA.UserId();
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        setTId((com.duowan.HUYA.UserId) _is.read(cache_tId, 0, false));
        // Both fields are read as not required, using the same tags that writeTo uses.
        setSGameId(_is.readString(1, false));
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sGameId, "sGameId");
    }

    public static final android.os.Parcelable.Creator<GetCloudGameConfigInfoReq> CREATOR = new android.os.Parcelable.Creator<GetCloudGameConfigInfoReq>() {
        @Override
        public GetCloudGameConfigInfoReq createFromParcel(android.os.Parcel _source) {
            byte[] vTmp = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(vTmp);
            GetCloudGameConfigInfoReq _t = new GetCloudGameConfigInfoReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetCloudGameConfigInfoReq[] newArray(int size) {
            return new GetCloudGameConfigInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] vTmp = _os.toByteArray();
        _dest.writeByteArray(vTmp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public com.duowan.HUYA.UserId tId;
    public String sGameId;
}
