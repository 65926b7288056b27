/*
 * Holds a list of MGGUUserInfo entries, an int status, a map from long keys to MGGUNoticExtInfo, a
 * presenter version and lPid, written to Jce tags 0 through 4 in that order. readFrom reads the
 * same tags back using two static template collections that are built once and shared by all
 * instances. display prints every field. The list and the map may be null, and they are then left
 * out of the stream.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MGGUStatusNotice extends JceStruct implements Cloneable {

    /**
     * Holds exactly one MGGUUserInfo, so read is given an element type for the list at tag 0.
     */
    static ArrayList<MGGUUserInfo> vUsersCache;
    /**
     * Holds one entry, key 0 mapped to a new MGGUNoticExtInfo, which serves as the key and value
     * template for tag 2.
     */
    static Map<Long, MGGUNoticExtInfo> mapExtCache;
    
    public ArrayList<MGGUUserInfo> vUsers = null;
    public int iStatus = 0;
    public Map<Long, MGGUNoticExtInfo> mapExt = null;
    public long lPresenterVer = 0L;
    public long lPid = 0L;

    public MGGUStatusNotice() {
        setVUsers(vUsers);
        setIStatus(iStatus);
        setMapExt(mapExt);
        setLPresenterVer(lPresenterVer);
        setLPid(lPid);
    }

    public void setVUsers(ArrayList<MGGUUserInfo> vUsers) {
        this.vUsers = vUsers;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setMapExt(Map<Long, MGGUNoticExtInfo> mapExt) {
        this.mapExt = mapExt;
    }

    public void setLPresenterVer(long lPresenterVer) {
        this.lPresenterVer = lPresenterVer;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGUStatusNotice notice = (MGGUStatusNotice) other;
        return (JceUtil.equals(vUsers, notice.vUsers) && JceUtil.equals(iStatus, notice.iStatus) && JceUtil.equals(mapExt, notice.mapExt) && JceUtil.equals(lPresenterVer, notice.lPresenterVer) && JceUtil.equals(lPid, notice.lPid));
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null collections are skipped, not written. Tags 0 and 2 can therefore be absent from the
        // stream, while tags 1, 3 and 4 are always present.
        if (null != vUsers) {
            _os.write(vUsers, 0);
        }
        _os.write(iStatus, 1);
        if (null != mapExt) {
            _os.write(mapExt, 2);
        }
        _os.write(lPresenterVer, 3);
        _os.write(lPid, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The null check builds the template only on the first call, so each later read reuses the
        // same list with its single placeholder element.
        if (null == vUsersCache) {
            vUsersCache = new ArrayList<MGGUUserInfo>();
            MGGUUserInfo info = new MGGUUserInfo();
            vUsersCache.add(info);
        }
        setVUsers((ArrayList<MGGUUserInfo>) _is.read(vUsersCache, 0, false));
        setIStatus(_is.read(iStatus, 1, false));
        if (null == mapExtCache) {
            mapExtCache = new HashMap<Long, MGGUNoticExtInfo>();
            long key = 0;
            MGGUNoticExtInfo value = new MGGUNoticExtInfo();
            mapExtCache.put(key, value);
        }
        // The unchecked cast relies on the map's generic types matching those mapExtCache was
        // built with.
        setMapExt((Map<Long, MGGUNoticExtInfo>) _is.read(mapExtCache, 2, false));
        setLPresenterVer(_is.read(lPresenterVer, 3, false));
        setLPid(_is.read(lPid, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUsers, "vUsers");
        _ds.display(iStatus, "iStatus");
        _ds.display(mapExt, "mapExt");
        _ds.display(lPresenterVer, "lPresenterVer");
        _ds.display(lPid, "lPid");
    }
}
