/*
 * Holds one record of game configuration strings and ints and moves it through the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 17, and readFrom fills the
 * same fields back from those tags through the setters, so the two methods must keep identical tag
 * numbers for a round trip to restore an equal object. equals compares all eighteen fields through
 * JceUtil, display renders them as named text, and clone yields a copy from the superclass. No
 * state is shared between instances.
 */
package com.duowan.HUYA;

/**
 * Declared final, so no subclass can change the getClass check in equals or the set of fields that
 * writeTo emits.
 */
public final class GameConfigInfo extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * Every String field starts as an empty string rather than null, so a freshly built instance
     * writes all eighteen tags; a field only drops out of the output after a setter stores null in
     * it.
     */
    public java.lang.String sGameName = "";

    public java.lang.String sGameIcon = "";

    public java.lang.String sGameDesc = "";

    public java.lang.String sPacketUrl = "";

    public java.lang.String sPacketName = "";

    public java.lang.String sPacketMd5 = "";

    public java.lang.String sGameDetail = "";

    public java.lang.String sGameGuideInfo = "";

    /**
     * Int fields have no null state, so writeTo always emits tags 8 and 12 through 16, even when
     * they hold 0.
     */
    public int iGiftDisplay = 0;

    public java.lang.String sIOSGameDetail = "";

    public java.lang.String sCodePicUrl = "";

    public java.lang.String sTraceId = "";

    public int iPushMode = 0;

    public int iHasAppoint = 0;

    public int iPushWind = 0;

    public int iGameID = 0;

    public int iLiveID = 0;

    public java.lang.String sLiveName = "";

    /**
     * Passes each field's own initial value to its setter, which leaves every field unchanged; the
     * new instance holds empty strings and zeros.
     */
    public GameConfigInfo() {

        this.setSGameName(this.sGameName);
        this.setSGameIcon(this.sGameIcon);
        this.setSGameDesc(this.sGameDesc);
        this.setSPacketUrl(this.sPacketUrl);
        this.setSPacketName(this.sPacketName);
        this.setSPacketMd5(this.sPacketMd5);
        this.setSGameDetail(this.sGameDetail);
        this.setSGameGuideInfo(this.sGameGuideInfo);
        this.setIGiftDisplay(this.iGiftDisplay);
        this.setSIOSGameDetail(this.sIOSGameDetail);
        this.setSCodePicUrl(this.sCodePicUrl);
        this.setSTraceId(this.sTraceId);
        this.setIPushMode(this.iPushMode);
        this.setIHasAppoint(this.iHasAppoint);
        this.setIPushWind(this.iPushWind);
        this.setIGameID(this.iGameID);
        this.setILiveID(this.iLiveID);
        this.setSLiveName(this.sLiveName);
    }

    /**
     * Setters store the given reference directly with no checks, so null is accepted and later
     * makes writeTo leave that tag out.
     */
    public void setSGameName(java.lang.String sGameName) {
        this.sGameName = sGameName;
    }

    public void setSGameIcon(java.lang.String sGameIcon) {
        this.sGameIcon = sGameIcon;
    }

    public void setSGameDesc(java.lang.String sGameDesc) {
        this.sGameDesc = sGameDesc;
    }

    public void setSPacketUrl(java.lang.String sPacketUrl) {
        this.sPacketUrl = sPacketUrl;
    }

    public void setSPacketName(java.lang.String sPacketName) {
        this.sPacketName = sPacketName;
    }

    public void setSPacketMd5(java.lang.String sPacketMd5) {
        this.sPacketMd5 = sPacketMd5;
    }

    public void setSGameDetail(java.lang.String sGameDetail) {
        this.sGameDetail = sGameDetail;
    }

    public void setSGameGuideInfo(java.lang.String sGameGuideInfo) {
        this.sGameGuideInfo = sGameGuideInfo;
    }

    public void setIGiftDisplay(int iGiftDisplay) {
        this.iGiftDisplay = iGiftDisplay;
    }

    public void setSIOSGameDetail(java.lang.String sIOSGameDetail) {
        this.sIOSGameDetail = sIOSGameDetail;
    }

    public void setSCodePicUrl(java.lang.String sCodePicUrl) {
        this.sCodePicUrl = sCodePicUrl;
    }

    public void setSTraceId(java.lang.String sTraceId) {
        this.sTraceId = sTraceId;
    }

    public void setIPushMode(int iPushMode) {
        this.iPushMode = iPushMode;
    }

    public void setIHasAppoint(int iHasAppoint) {
        this.iHasAppoint = iHasAppoint;
    }

    public void setIPushWind(int iPushWind) {
        this.iPushWind = iPushWind;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public void setILiveID(int iLiveID) {
        this.iLiveID = iLiveID;
    }

    public void setSLiveName(java.lang.String sLiveName) {
        this.sLiveName = sLiveName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means only an exact GameConfigInfo can compare
        // equal; null or any other type returns false before the cast.
        if (o == null || getClass() != o.getClass()) return false;

        GameConfigInfo other = (GameConfigInfo) o;
        // Each leading true has no effect on the result; the && chain stops at the first field
        // pair that JceUtil.equals reports as different, comparing fields in declaration order.
        return (true && com.duowan.taf.jce.JceUtil.equals(sGameName, other.sGameName))
                && (true && com.duowan.taf.jce.JceUtil.equals(sGameIcon, other.sGameIcon))
                && (true && com.duowan.taf.jce.JceUtil.equals(sGameDesc, other.sGameDesc))
                && (true && com.duowan.taf.jce.JceUtil.equals(sPacketUrl, other.sPacketUrl))
                && (true && com.duowan.taf.jce.JceUtil.equals(sPacketName, other.sPacketName))
                && (true && com.duowan.taf.jce.JceUtil.equals(sPacketMd5, other.sPacketMd5))
                && (true && com.duowan.taf.jce.JceUtil.equals(sGameDetail, other.sGameDetail))
                && (true && com.duowan.taf.jce.JceUtil.equals(sGameGuideInfo, other.sGameGuideInfo))
                && (true && com.duowan.taf.jce.JceUtil.equals(iGiftDisplay, other.iGiftDisplay))
                && (true && com.duowan.taf.jce.JceUtil.equals(sIOSGameDetail, other.sIOSGameDetail))
                && (true && com.duowan.taf.jce.JceUtil.equals(sCodePicUrl, other.sCodePicUrl))
                && (true && com.duowan.taf.jce.JceUtil.equals(sTraceId, other.sTraceId))
                && (true && com.duowan.taf.jce.JceUtil.equals(iPushMode, other.iPushMode))
                && (true && com.duowan.taf.jce.JceUtil.equals(iHasAppoint, other.iHasAppoint))
                && (true && com.duowan.taf.jce.JceUtil.equals(iPushWind, other.iPushWind))
                && (true && com.duowan.taf.jce.JceUtil.equals(iGameID, other.iGameID))
                && (true && com.duowan.taf.jce.JceUtil.equals(iLiveID, other.iLiveID))
                && (true && com.duowan.taf.jce.JceUtil.equals(sLiveName, other.sLiveName));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * If the superclass clone throws, the catch leaves o null and callers receive null;
     * assert(false) only triggers when assertions are enabled.
     */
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
        // Each String is guarded by a null check, so a null field leaves its tag absent instead of
        // being written; for example, after setSTraceId(null) the output holds tags 0 to 10 and 12
        // to 17.
        if (null != this.sGameName) {
            _os.write(this.sGameName, 0);
        }
        if (null != this.sGameIcon) {
            _os.write(this.sGameIcon, 1);
        }
        if (null != this.sGameDesc) {
            _os.write(this.sGameDesc, 2);
        }
        if (null != this.sPacketUrl) {
            _os.write(this.sPacketUrl, 3);
        }
        if (null != this.sPacketName) {
            _os.write(this.sPacketName, 4);
        }
        if (null != this.sPacketMd5) {
            _os.write(this.sPacketMd5, 5);
        }
        if (null != this.sGameDetail) {
            _os.write(this.sGameDetail, 6);
        }
        if (null != this.sGameGuideInfo) {
            _os.write(this.sGameGuideInfo, 7);
        }
        // Tags are written in ascending order from 0 to 17, matching the declaration order and the
        // order in which readFrom reads them back.
        _os.write(this.iGiftDisplay, 8);
        if (null != this.sIOSGameDetail) {
            _os.write(this.sIOSGameDetail, 9);
        }
        if (null != this.sCodePicUrl) {
            _os.write(this.sCodePicUrl, 10);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 11);
        }
        _os.write(this.iPushMode, 12);
        _os.write(this.iHasAppoint, 13);
        _os.write(this.iPushWind, 14);
        _os.write(this.iGameID, 15);
        _os.write(this.iLiveID, 16);
        if (null != this.sLiveName) {
            _os.write(this.sLiveName, 17);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Every read passes false as its last argument, marking all eighteen tags as optional, and
        // each result goes through the matching setter, so a read replaces whatever the field held
        // before.
        this.setSGameName(_is.readString(0, false));
        this.setSGameIcon(_is.readString(1, false));
        this.setSGameDesc(_is.readString(2, false));
        this.setSPacketUrl(_is.readString(3, false));
        this.setSPacketName(_is.readString(4, false));
        this.setSPacketMd5(_is.readString(5, false));
        this.setSGameDetail(_is.readString(6, false));
        this.setSGameGuideInfo(_is.readString(7, false));
        // For int tags, the field's current value is handed to read along with the tag number, and
        // the returned int then overwrites the field.
        this.setIGiftDisplay(_is.read(this.iGiftDisplay, 8, false));
        this.setSIOSGameDetail(_is.readString(9, false));
        this.setSCodePicUrl(_is.readString(10, false));
        this.setSTraceId(_is.readString(11, false));
        this.setIPushMode(_is.read(this.iPushMode, 12, false));
        this.setIHasAppoint(_is.read(this.iHasAppoint, 13, false));
        this.setIPushWind(_is.read(this.iPushWind, 14, false));
        this.setIGameID(_is.read(this.iGameID, 15, false));
        this.setILiveID(_is.read(this.iLiveID, 16, false));
        this.setSLiveName(_is.readString(17, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Wraps the caller's builder at the given indent level and appends each field under its
        // own name, in the same order as writeTo.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(sGameName, "sGameName");
        _ds.display(sGameIcon, "sGameIcon");
        _ds.display(sGameDesc, "sGameDesc");
        _ds.display(sPacketUrl, "sPacketUrl");
        _ds.display(sPacketName, "sPacketName");
        _ds.display(sPacketMd5, "sPacketMd5");
        _ds.display(sGameDetail, "sGameDetail");
        _ds.display(sGameGuideInfo, "sGameGuideInfo");
        _ds.display(iGiftDisplay, "iGiftDisplay");
        _ds.display(sIOSGameDetail, "sIOSGameDetail");
        _ds.display(sCodePicUrl, "sCodePicUrl");
        _ds.display(sTraceId, "sTraceId");
        _ds.display(iPushMode, "iPushMode");
        _ds.display(iHasAppoint, "iHasAppoint");
        _ds.display(iPushWind, "iPushWind");
        _ds.display(iGameID, "iGameID");
        _ds.display(iLiveID, "iLiveID");
        _ds.display(sLiveName, "sLiveName");
    }

}
