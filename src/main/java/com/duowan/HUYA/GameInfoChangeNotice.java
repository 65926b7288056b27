/*
 * Carries a game id, a stats value, a list of GameUnitInfoV1 entries and two long ids, and
 * serializes them under JCE tags 0 to 4. writeToParcel and CREATOR reuse that encoding for Android
 * parcels: the struct is written to a byte array, and a new instance is rebuilt by wrapping the
 * array in an input stream and calling readFrom. A static list is shared by all instances and is
 * handed to the stream each time tag 2 is read.
 */
package com.duowan.HUYA;

public class GameInfoChangeNotice extends com.duowan.taf.jce.JceStruct implements android.os.Parcelable, Cloneable {

    public int iGameId = 0;

    public int iGameStats = 0;

    /**
     * Starts as null, unlike the primitive fields, so a default instance writes only tags 0, 1, 3
     * and 4.
     */
    public java.util.ArrayList<com.duowan.HUYA.GameUnitInfoV1> vGameUnitInfo = null;

    public long lTopSid = 0L;

    public long lSubSid = 0L;

    public GameInfoChangeNotice() {

        this.setIGameId(this.iGameId);
        this.setIGameStats(this.iGameStats);
        this.setVGameUnitInfo(this.vGameUnitInfo);
        this.setLTopSid(this.lTopSid);
        this.setLSubSid(this.lSubSid);
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setIGameStats(int iGameStats) {
        this.iGameStats = iGameStats;
    }

    public void setVGameUnitInfo(java.util.ArrayList<com.duowan.HUYA.GameUnitInfoV1> vGameUnitInfo) {
        this.vGameUnitInfo = vGameUnitInfo;
    }

    public void setLTopSid(long lTopSid) {
        this.lTopSid = lTopSid;
    }

    public void setLSubSid(long lSubSid) {
        this.lSubSid = lSubSid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameInfoChangeNotice other = (GameInfoChangeNotice) o;
        return (true && com.duowan.taf.jce.JceUtil.equals(iGameId, other.iGameId))
                && (true && com.duowan.taf.jce.JceUtil.equals(iGameStats, other.iGameStats))
                && (true && com.duowan.taf.jce.JceUtil.equals(vGameUnitInfo, other.vGameUnitInfo))
                && (true && com.duowan.taf.jce.JceUtil.equals(lTopSid, other.lTopSid))
                && (true && com.duowan.taf.jce.JceUtil.equals(lSubSid, other.lSubSid));
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hashes of the same five fields that equals compares, so equal
        // instances get equal hashes.
        return java.util.Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(iGameId),
                com.duowan.taf.jce.JceUtil.hashCode(iGameStats),
                com.duowan.taf.jce.JceUtil.hashCode(vGameUnitInfo),
                com.duowan.taf.jce.JceUtil.hashCode(lTopSid),
                com.duowan.taf.jce.JceUtil.hashCode(lSubSid)});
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
        _os.write(this.iGameId, 0);
        _os.write(this.iGameStats, 1);
        // Only the list is null-guarded; the int and long fields are always written.
        if (null != this.vGameUnitInfo) {
            _os.write(this.vGameUnitInfo, 2);
        }
        _os.write(this.lTopSid, 3);
        _os.write(this.lSubSid, 4);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setIGameId(_is.read(this.iGameId, 0, false));
        this.setIGameStats(_is.read(this.iGameStats, 1, false));
        // The static list is built once, holding one empty GameUnitInfoV1, on the first readFrom
        // in the process, and is then reused by every later call on any instance.
        if (null == cache_vGameUnitInfo) {
            cache_vGameUnitInfo = new java.util.ArrayList<com.duowan.HUYA.GameUnitInfoV1>();
            com.duowan.HUYA.GameUnitInfoV1 elem = new com.duowan.HUYA.GameUnitInfoV1();
            cache_vGameUnitInfo.add(elem);
        }
        // The result of reading tag 2 is cast to the list type and stored, so the field takes
        // whatever list read returns.
        this.setVGameUnitInfo(
                (java.util.ArrayList<com.duowan.HUYA.GameUnitInfoV1>) _is.read(cache_vGameUnitInfo, 2, false));
        this.setLTopSid(_is.read(this.lTopSid, 3, false));
        this.setLSubSid(_is.read(this.lSubSid, 4, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iGameId, "iGameId");
        _ds.display(iGameStats, "iGameStats");
        _ds.display(vGameUnitInfo, "vGameUnitInfo");
        _ds.display(lTopSid, "lTopSid");
        _ds.display(lSubSid, "lSubSid");
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int n) {
        // A fresh output stream serializes the whole struct on each call, and the resulting bytes
        // go into the parcel as a single byte array.
        com.duowan.taf.jce.JceOutputStream __os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(__os);
        byte[] __buf = __os.toByteArray();
        parcel.writeByteArray(__buf);
    }

    public static final android.os.Parcelable.Creator<GameInfoChangeNotice> CREATOR =
            new android.os.Parcelable.Creator<GameInfoChangeNotice>() {
                @Override
                public GameInfoChangeNotice createFromParcel(android.os.Parcel parcel) {
                    GameInfoChangeNotice __objRet = null;
                    // Reads back exactly the one byte array written by writeToParcel; warp points
                    // the input stream at those bytes before readFrom decodes them into a new
                    // instance.
                    byte[] __buf = parcel.createByteArray();
                    com.duowan.taf.jce.JceInputStream __is = new com.duowan.taf.jce.JceInputStream();
                    __is.warp(__buf);
                    __objRet = new GameInfoChangeNotice();
                    __objRet.readFrom(__is);
                    return __objRet;
                }

                @Override
                public GameInfoChangeNotice[] newArray(int n) {
                    return new GameInfoChangeNotice[n];
                }
            };

    @Override
    public int describeContents() {
        // Returns 0, reporting no special objects such as file descriptors in the parcel contents.
        return 0;
    }

    /**
     * Package-private and static, so it lives as long as the class and takes no part in any
     * instance's equals, hashCode or writeTo.
     */
    static java.util.ArrayList<com.duowan.HUYA.GameUnitInfoV1> cache_vGameUnitInfo;

}
