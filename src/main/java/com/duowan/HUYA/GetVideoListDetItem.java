/*
 * Gathers one record of ten values, serialized under JCE tags 0 to 9: a term type, several long
 * ids, a get type, a return code, two strings and a network type. Unlike the nearby request and
 * reply classes it is final and not Parcelable, so it moves only in JCE form. writeTo and readFrom
 * walk the fields in the same tag order, and display prints them in that order. equals covers all
 * ten fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVideoListDetItem extends JceStruct implements Cloneable {
    public int iTermType = 0;
    public long lUid = 0;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;
    public int iGetType = 0;
    public int iRetCode = 0;
    public String sError = "";
    public String sVersion = "";
    public int mobileNetType = 0;

    /**
     * Routes every field's initial value through its setter, leaving the numbers at zero and both
     * strings empty.
     */
    public GetVideoListDetItem() {
        setITermType(this.iTermType);
        setLUid(this.lUid);
        setLPid(this.lPid);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setIGetType(this.iGetType);
        setIRetCode(this.iRetCode);
        setSError(this.sError);
        setSVersion(this.sVersion);
        setMobileNetType(this.mobileNetType);
    }

    public void setITermType(int iTermType) {
        this.iTermType = iTermType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setIGetType(int iGetType) {
        this.iGetType = iGetType;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    /**
     * Accepts null, in which case writeTo omits tag 7.
     */
    public void setSError(String sError) {
        this.sError = sError;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public void setMobileNetType(int mobileNetType) {
        this.mobileNetType = mobileNetType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                GetVideoListDetItem that = (GetVideoListDetItem) o;
                // Returns true only when the other object is exactly this class and all ten fields
                // match, with the strings compared through JceUtil.equals.
                if (JceUtil.equals(this.iTermType, that.iTermType) && JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.lTid, that.lTid) && JceUtil.equals(this.lSid, that.lSid) && JceUtil.equals(this.iGetType, that.iGetType) && JceUtil.equals(this.iRetCode, that.iRetCode) && JceUtil.equals(this.sError, that.sError) && JceUtil.equals(this.sVersion, that.sVersion) && JceUtil.equals(this.mobileNetType, that.mobileNetType)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone. Because the class is Cloneable, the catch branch is not expected
     * to run, and it only returns null.
     */
    public Object clone() {
        try {
            return (GetVideoListDetItem) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    /**
     * The numbers are always written, but the two strings are written only when non-null. A null
     * sError therefore leaves tag 7 absent, and sVersion follows directly under tag 8.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTermType, 0);
        _os.write(this.lUid, 1);
        _os.write(this.lPid, 2);
        _os.write(this.lTid, 3);
        _os.write(this.lSid, 4);
        _os.write(this.iGetType, 5);
        _os.write(this.iRetCode, 6);
        if (this.sError != null) {
            _os.write(this.sError, 7);
        }
        if (this.sVersion != null) {
            _os.write(this.sVersion, 8);
        }
        _os.write(this.mobileNetType, 9);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive falls back to its current value when its tag is missing.
        setITermType(_is.read(this.iTermType, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setLPid(_is.read(this.lPid, 2, false));
        setLTid(_is.read(this.lTid, 3, false));
        setLSid(_is.read(this.lSid, 4, false));
        setIGetType(_is.read(this.iGetType, 5, false));
        setIRetCode(_is.read(this.iRetCode, 6, false));
        // Unlike the numeric reads around them, the strings are read with readString, which takes
        // no default argument.
        setSError(_is.readString(7, false));
        setSVersion(_is.readString(8, false));
        setMobileNetType(_is.read(this.mobileNetType, 9, false));
    }

    /**
     * Prints one labeled entry per field, in tag order, at the nesting level given.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iTermType, "iTermType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iGetType, "iGetType");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sError, "sError");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.mobileNetType, "mobileNetType");
    }
}
