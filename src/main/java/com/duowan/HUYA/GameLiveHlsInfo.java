/*
 * Pairs a nested GameLiveInfo with a string and an int sync time, encoded under JCE tags 0, 1 and
 * 2. The same encoding backs Parcelable: writeToParcel stores the writeTo bytes as one byte array,
 * and CREATOR wraps that array in an input stream and fills a new instance through readFrom. The
 * nested struct is read against a static instance shared by every GameLiveHlsInfo.
 */
package com.duowan.HUYA;

public class GameLiveHlsInfo extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, Cloneable {

    /**
     * Starts as null, so until a value is set, writeTo omits tag 0 and writes only tags 1 and 2.
     */
    public com.duowan.HUYA.GameLiveInfo tGameInfo = null;

    public java.lang.String sHlsUrl = "";

    public int iVideoSyncTime = 0;

    public GameLiveHlsInfo() {

        this.setTGameInfo(this.tGameInfo);
        this.setSHlsUrl(this.sHlsUrl);
        this.setIVideoSyncTime(this.iVideoSyncTime);
    }

    public void setTGameInfo(com.duowan.HUYA.GameLiveInfo tGameInfo) {
        this.tGameInfo = tGameInfo;
    }

    public void setSHlsUrl(java.lang.String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public void setIVideoSyncTime(int iVideoSyncTime) {
        this.iVideoSyncTime = iVideoSyncTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameLiveHlsInfo other = (GameLiveHlsInfo) o;
        return (true && com.duowan.taf.jce.JceUtil.equals(tGameInfo, other.tGameInfo))
                && (true && com.duowan.taf.jce.JceUtil.equals(sHlsUrl, other.sHlsUrl))
                && (true && com.duowan.taf.jce.JceUtil.equals(iVideoSyncTime, other.iVideoSyncTime));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal instances at equal hash
        // codes.
        return java.util.Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(tGameInfo),
                com.duowan.taf.jce.JceUtil.hashCode(sHlsUrl),
                com.duowan.taf.jce.JceUtil.hashCode(iVideoSyncTime)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // can not happen
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The nested struct and the string are skipped when null, while the int at tag 2 is always
        // written.
        if (null != this.tGameInfo) {
            _os.write(this.tGameInfo, 0);
        }
        if (null != this.sHlsUrl) {
            _os.write(this.sHlsUrl, 1);
        }
        _os.write(this.iVideoSyncTime, 2);
    }

    /**
     * Created on the first readFrom and then kept for the life of the class; every instance passes
     * this same object to read for tag 0.
     */
    static com.duowan.HUYA.GameLiveInfo cache_tGameInfo;

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_tGameInfo) {
            cache_tGameInfo = new com.duowan.HUYA.GameLiveInfo();
        }
        // The object returned by read is cast to GameLiveInfo and stored, so tGameInfo takes
        // whatever read hands back for tag 0.
        this.setTGameInfo((com.duowan.HUYA.GameLiveInfo) _is.read(cache_tGameInfo, 0, false));
        this.setSHlsUrl(_is.readString(1, false));
        this.setIVideoSyncTime(_is.read(this.iVideoSyncTime, 2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tGameInfo, "tGameInfo");
        _ds.display(sHlsUrl, "sHlsUrl");
        _ds.display(iVideoSyncTime, "iVideoSyncTime");
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int n) {
        com.duowan.taf.jce.JceOutputStream __os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(__os);
        byte[] __buf = __os.toByteArray();
        parcel.writeByteArray(__buf);
    }

    public static final android.os.Parcelable.Creator<GameLiveHlsInfo> CREATOR =
            new android.os.Parcelable.Creator<GameLiveHlsInfo>() {
                @Override
                public GameLiveHlsInfo createFromParcel(android.os.Parcel parcel) {
                    GameLiveHlsInfo __objRet = null;
                    byte[] __buf = parcel.createByteArray();
                    com.duowan.taf.jce.JceInputStream __is = new com.duowan.taf.jce.JceInputStream();
                    // warp must run before readFrom so the stream has the parcel bytes to decode.
                    __is.warp(__buf);
                    __objRet = new GameLiveHlsInfo();
                    __objRet.readFrom(__is);
                    return __objRet;
                }

                @Override
                public GameLiveHlsInfo[] newArray(int n) {
                    return new GameLiveHlsInfo[n];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

}
