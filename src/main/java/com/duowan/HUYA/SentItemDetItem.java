/*
 * Carries twelve numeric and string fields and encodes them with the JCE tagged format, where
 * field order maps directly to tags 0 through 11. Unlike the sibling structs it is final and not
 * Parcelable, so it moves only through JCE streams. writeTo and readFrom walk the fields in the
 * same order with the same tags, and display lists them in that order too. equals compares all
 * twelve fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Being final, this class cannot be subclassed, which also means the exact-class test in equals
 * only ever meets this type.
 */
public final class SentItemDetItem extends JceStruct implements Cloneable {
    public int iTermType = 0;
    public long lUid = 0L;
    public long lPid = 0L;
    public long lTid = 0L;
    public long lSid = 0L;
    public long lItemId = 0L;
    public long lItemCount = 0L;
    public int iPayType = 0;
    public int iRetCode = 0;
    public String sError = "";
    public String sVersion = "";
    public int mobileNetType = 0;

    /**
     * Routes each declared default through its setter: zeros for the numeric fields and empty
     * strings for sError and sVersion.
     */
    public SentItemDetItem() {
        setITermType(this.iTermType);
        setLUid(this.lUid);
        setLPid(this.lPid);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLItemId(this.lItemId);
        setLItemCount(this.lItemCount);
        setIPayType(this.iPayType);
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

    public void setLItemId(long lItemId) {
        this.lItemId = lItemId;
    }

    public void setLItemCount(long lItemCount) {
        this.lItemCount = lItemCount;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setSError(String sError) {
        this.sError = sError;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public void setMobileNetType(int mobileNetType) {
        this.mobileNetType = mobileNetType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SentItemDetItem that = (SentItemDetItem) o;
        // Two items are equal only when all twelve fields match, the two strings included.
        if (!JceUtil.equals(this.iTermType, that.iTermType) || !JceUtil.equals(this.lUid, that.lUid) || !JceUtil.equals(this.lPid, that.lPid) || !JceUtil.equals(this.lTid, that.lTid) || !JceUtil.equals(this.lSid, that.lSid) || !JceUtil.equals(this.lItemId, that.lItemId) || !JceUtil.equals(this.lItemCount, that.lItemCount) || !JceUtil.equals(this.iPayType, that.iPayType) || !JceUtil.equals(this.iRetCode, that.iRetCode) || !JceUtil.equals(this.sError, that.sError) || !JceUtil.equals(this.sVersion, that.sVersion) || !JceUtil.equals(this.mobileNetType, that.mobileNetType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Every field is a primitive or a String, so the shallow copy is independent of the
            // original in practice.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // The nine numeric fields before tag 9 are always written. A receiver therefore sees
        // explicit zeros rather than missing tags.
        os.write(this.iTermType, 0);
        os.write(this.lUid, 1);
        os.write(this.lPid, 2);
        os.write(this.lTid, 3);
        os.write(this.lSid, 4);
        os.write(this.lItemId, 5);
        os.write(this.lItemCount, 6);
        os.write(this.iPayType, 7);
        os.write(this.iRetCode, 8);
        // The two strings at tags 9 and 10 are omitted when null, and written as given otherwise,
        // empty strings included.
        if (this.sError != null) {
            os.write(this.sError, 9);
        }
        if (this.sVersion != null) {
            os.write(this.sVersion, 10);
        }
        // mobileNetType follows the strings on tag 11. Like the other numeric fields, it is
        // written even when it is 0.
        os.write(this.mobileNetType, 11);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Every tag is optional, and numeric reads get the field's current value as their default.
        // On a fresh instance that value is 0.
        setITermType(is.read(this.iTermType, 0, false));
        setLUid(is.read(this.lUid, 1, false));
        setLPid(is.read(this.lPid, 2, false));
        setLTid(is.read(this.lTid, 3, false));
        setLSid(is.read(this.lSid, 4, false));
        setLItemId(is.read(this.lItemId, 5, false));
        setLItemCount(is.read(this.lItemCount, 6, false));
        setIPayType(is.read(this.iPayType, 7, false));
        setIRetCode(is.read(this.iRetCode, 8, false));
        setSError(is.readString(9, false));
        setSVersion(is.readString(10, false));
        setMobileNetType(is.read(this.mobileNetType, 11, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Labels and order match the field declarations, so the printed form lines up with the tag
        // order of writeTo.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iTermType, "iTermType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lItemId, "lItemId");
        _ds.display(this.lItemCount, "lItemCount");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sError, "sError");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.mobileNetType, "mobileNetType");
    }
}
