/*
 * Describes one evaluation record as eleven JCE fields under tags 0 to 10: ids, a star value,
 * text, status codes, a time, a tag list and type codes. writeTo writes the tags in ascending
 * order and readFrom reads them back in the same order. The two strings and the tag list are
 * skipped on write when null, while every primitive is always written. vTagsCache is a static
 * prototype list shared by all instances and used only while tag 9 is decoded. The Parcelable code
 * reuses the same JCE bytes, so changing a tag affects both stream and parcel round trips.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ACEvaluate extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public int iShowType = 0;
    public String sId = "";
    public int iStar = 0;
    public String sText = "";
    public int iStatus = 0;
    public int iAudit = 0;
    public long lTime = 0;
    public int iOptType = 0;
    public ArrayList<ACEvaluateTag> vTags = null;
    public int iEvType = 0;

    /**
     * Each setter receives the field's own initializer, so numbers start at 0, strings empty and
     * vTags null.
     */
    public ACEvaluate() {
        setLUid(this.lUid);
        setIShowType(this.iShowType);
        setSId(this.sId);
        setIStar(this.iStar);
        setSText(this.sText);
        setIStatus(this.iStatus);
        setIAudit(this.iAudit);
        setLTime(this.lTime);
        setIOptType(this.iOptType);
        setVTags(this.vTags);
        setIEvType(this.iEvType);
    }

    public void setLUid(long varLUid) {
        this.lUid = varLUid;
    }

    public void setIShowType(int varIShowType) {
        this.iShowType = varIShowType;
    }

    public void setSId(String varSId) {
        this.sId = varSId;
    }

    public void setIStar(int varIStar) {
        this.iStar = varIStar;
    }

    public void setSText(String varSText) {
        this.sText = varSText;
    }

    public void setIStatus(int varIStatus) {
        this.iStatus = varIStatus;
    }

    public void setIAudit(int varIAudit) {
        this.iAudit = varIAudit;
    }

    public void setLTime(long varLTime) {
        this.lTime = varLTime;
    }

    public void setIOptType(int varIOptType) {
        this.iOptType = varIOptType;
    }

    public void setVTags(ArrayList<ACEvaluateTag> varVTags) {
        this.vTags = varVTags;
    }

    public void setIEvType(int varIEvType) {
        this.iEvType = varIEvType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACEvaluate that = (ACEvaluate) o;
        // All eleven fields must match, and the chain stops at the first field that differs.
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iShowType, that.iShowType) && JceUtil.equals(this.sId, that.sId) && JceUtil.equals(this.iStar, that.iStar) && JceUtil.equals(this.sText, that.sText) && JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.iAudit, that.iAudit) && JceUtil.equals(this.lTime, that.lTime) && JceUtil.equals(this.iOptType, that.iOptType) && JceUtil.equals(this.vTags, that.vTags) && JceUtil.equals(this.iEvType, that.iEvType);
    }

    public int hashCode() {
        // Arrays.hashCode folds the eleven per-field hashes with multiplier 31, so position
        // matters: the same values in other fields usually give a different result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iStar), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iAudit), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.iOptType), JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.iEvType)});
    }

    /**
     * Shallow copy: the clone shares the vTags list with the original, so editing the list through
     * one object changes it for the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A default instance has vTags null, so its stream carries tags 0 to 8 and 10 with tag 9
     * absent. The empty strings are not null and are still written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iShowType, 1);
        if (this.sId != null) {
            _os.write(this.sId, 2);
        }
        _os.write(this.iStar, 3);
        if (this.sText != null) {
            _os.write(this.sText, 4);
        }
        _os.write(this.iStatus, 5);
        _os.write(this.iAudit, 6);
        _os.write(this.lTime, 7);
        _os.write(this.iOptType, 8);
        if (this.vTags != null) {
            _os.write(this.vTags, 9);
        }
        _os.write(this.iEvType, 10);
    }

    /**
     * Prototype list for tag 9, shared by every instance.
     */
    static ArrayList<ACEvaluateTag> vTagsCache;

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));

        setIShowType(_is.read(this.iShowType, 1, false));

        setSId(_is.readString(2, false));

        setIStar(_is.read(this.iStar, 3, false));

        setSText(_is.readString(4, false));

        setIStatus(_is.read(this.iStatus, 5, false));

        setIAudit(_is.read(this.iAudit, 6, false));

        setLTime(_is.read(this.lTime, 7, false));

        setIOptType(_is.read(this.iOptType, 8, false));

        // Built the first time any instance decodes, with no locking. Its one default
        // ACEvaluateTag lets the reader decode each list entry as that type despite generic
        // erasure.
        if (vTagsCache == null) {
            vTagsCache = new ArrayList<ACEvaluateTag>();
            ACEvaluateTag t0 = new ACEvaluateTag();
            vTagsCache.add(t0);
        }
        // false marks the list as not required, like every other field here.
        setVTags((ArrayList<ACEvaluateTag>) _is.read(vTagsCache, 9, false));

        setIEvType(_is.read(this.iEvType, 10, false));
    }

    /**
     * Fields are printed in the same order as their tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iShowType, "iShowType");
        _ds.display(this.sId, "sId");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.sText, "sText");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iAudit, "iAudit");
        _ds.display(this.lTime, "lTime");
        _ds.display(this.iOptType, "iOptType");
        _ds.display((ArrayList) this.vTags, "vTags");
        _ds.display(this.iEvType, "iEvType");
    }

    /**
     * The flags argument is ignored; the JCE bytes go in as one array that parseParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACEvaluate> CREATOR = new Creator<ACEvaluate>() {
            @Override
            public ACEvaluate createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // A fresh instance is filled through readFrom, including the shared vTagsCache path
            // for tag 9.
            public ACEvaluate parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACEvaluate result = new ACEvaluate();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACEvaluate[] newArray(int size) {
                return createArray(size);
            }

            // The returned slots are all null.
            public ACEvaluate[] createArray(int size) {
                return new ACEvaluate[size];
            }
        };
}
