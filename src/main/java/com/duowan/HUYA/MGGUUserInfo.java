/*
 * Describes one user entry: numeric id, nickname, logo, status, a string-to-string context map,
 * last heartbeat, guid, session id, a version and four int flags. These are carried in Jce tags 0
 * through 12 in field order. writeTo and readFrom walk those tags in the same ascending order,
 * leaving null strings and a null map out of the stream, and display prints every field by name.
 * The only shared state is the static mapContextCache, built on the first read. Instances appear
 * as list elements inside MGGUStatusNotice.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MGGUUserInfo extends JceStruct implements Cloneable {

    /**
     * Contains a single String-to-String entry, which gives read the key and value types for tag
     * 4. It is shared by every instance.
     */
    static Map<String, String> mapContextCache;
    
    public long lUid = 0L;
    /**
     * String fields start as empty strings, so a new object writes tags 1, 2, 6 and 7. Only an
     * explicit null passed to a setter removes one of them from the stream.
     */
    public String sNickName = "";
    public String sLogo = "";
    public int iStatus = 0;
    /**
     * Starts null, so a new object writes no tag 4 until a map is set.
     */
    public Map<String, String> mapContext = null;
    public long lLastHeartbeat = 0L;
    public String sGuid = "";
    public String sSessionId = "";
    public long lVer = 0L;
    public int iShutUp = 0;
    public int iLoseConnet = 0;
    public int iForbidden = 0;
    public int iMicClose = 0;

    /**
     * Each setter is called with the field's own initializer, so after construction the fields
     * hold 0, 0L, empty strings and a null map.
     */
    public MGGUUserInfo() {
        setLUid(lUid);
        setSNickName(sNickName);
        setSLogo(sLogo);
        setIStatus(iStatus);
        setMapContext(mapContext);
        setLLastHeartbeat(lLastHeartbeat);
        setSGuid(sGuid);
        setSSessionId(sSessionId);
        setLVer(lVer);
        setIShutUp(iShutUp);
        setILoseConnet(iLoseConnet);
        setIForbidden(iForbidden);
        setIMicClose(iMicClose);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setMapContext(Map<String, String> mapContext) {
        this.mapContext = mapContext;
    }

    public void setLLastHeartbeat(long lLastHeartbeat) {
        this.lLastHeartbeat = lLastHeartbeat;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public void setLVer(long lVer) {
        this.lVer = lVer;
    }

    public void setIShutUp(int iShutUp) {
        this.iShutUp = iShutUp;
    }

    public void setILoseConnet(int iLoseConnet) {
        this.iLoseConnet = iLoseConnet;
    }

    public void setIForbidden(int iForbidden) {
        this.iForbidden = iForbidden;
    }

    public void setIMicClose(int iMicClose) {
        this.iMicClose = iMicClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGUUserInfo info = (MGGUUserInfo) other;
        return (JceUtil.equals(lUid, info.lUid) && JceUtil.equals(sNickName, info.sNickName) && JceUtil.equals(sLogo, info.sLogo) && JceUtil.equals(iStatus, info.iStatus) && JceUtil.equals(mapContext, info.mapContext) && JceUtil.equals(lLastHeartbeat, info.lLastHeartbeat) && JceUtil.equals(sGuid, info.sGuid) && JceUtil.equals(sSessionId, info.sSessionId) && JceUtil.equals(lVer, info.lVer) && JceUtil.equals(iShutUp, info.iShutUp) && JceUtil.equals(iLoseConnet, info.iLoseConnet) && JceUtil.equals(iForbidden, info.iForbidden) && JceUtil.equals(iMicClose, info.iMicClose));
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it's impossible.
        }
        return o;
    }

    /**
     * Writes follow tag numbers 0 to 12 in order. A new field needs an unused tag number here and
     * the same number in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        if (null != sNickName) {
            _os.write(sNickName, 1);
        }
        if (null != sLogo) {
            _os.write(sLogo, 2);
        }
        _os.write(iStatus, 3);
        if (null != mapContext) {
            _os.write(mapContext, 4);
        }
        _os.write(lLastHeartbeat, 5);
        if (null != sGuid) {
            _os.write(sGuid, 6);
        }
        if (null != sSessionId) {
            _os.write(sSessionId, 7);
        }
        _os.write(lVer, 8);
        _os.write(iShutUp, 9);
        _os.write(iLoseConnet, 10);
        _os.write(iForbidden, 11);
        _os.write(iMicClose, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        // readString takes no current value, so the string fields are replaced by whatever read
        // returns for tags 1, 2, 6 and 7. The numeric fields, by contrast, pass their current
        // value to read.
        setSNickName(_is.readString(1, false));
        setSLogo(_is.readString(2, false));
        setIStatus(_is.read(iStatus, 3, false));
        // Built only once per class, on the first readFrom of any MGGUUserInfo, and reused after
        // that.
        if (null == mapContextCache) {
            mapContextCache = new HashMap<String, String>();
            String key = "";
            String value = "";
            mapContextCache.put(key, value);
        }
        setMapContext((Map<String, String>) _is.read(mapContextCache, 4, false));
        setLLastHeartbeat(_is.read(lLastHeartbeat, 5, false));
        setSGuid(_is.readString(6, false));
        setSSessionId(_is.readString(7, false));
        setLVer(_is.read(lVer, 8, false));
        // The four int flags at tags 9 to 12 are read like the other numbers, each passing its
        // current value with the required flag set to false.
        setIShutUp(_is.read(iShutUp, 9, false));
        setILoseConnet(_is.read(iLoseConnet, 10, false));
        setIForbidden(_is.read(iForbidden, 11, false));
        setIMicClose(_is.read(iMicClose, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sNickName, "sNickName");
        _ds.display(sLogo, "sLogo");
        _ds.display(iStatus, "iStatus");
        _ds.display(mapContext, "mapContext");
        _ds.display(lLastHeartbeat, "lLastHeartbeat");
        _ds.display(sGuid, "sGuid");
        _ds.display(sSessionId, "sSessionId");
        _ds.display(lVer, "lVer");
        _ds.display(iShutUp, "iShutUp");
        _ds.display(iLoseConnet, "iLoseConnet");
        _ds.display(iForbidden, "iForbidden");
        _ds.display(iMicClose, "iMicClose");
    }
}
