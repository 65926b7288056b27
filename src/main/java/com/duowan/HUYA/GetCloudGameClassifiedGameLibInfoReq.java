/*
 * Holds a request for a classified game library page: a user id (tag 0), a filter struct (tag 1),
 * and three ints for a label switch, page and sort type (tags 2 to 4). It converts the request
 * both to JCE tagged binary and to Android Parcels. writeTo and readFrom must keep the same tags.
 * writeToParcel stores the writeTo output as a byte array, and CREATOR decodes it into a fresh
 * instance through readFrom. readFrom lazily creates two static templates, one for the id and one
 * for the filter, and shares them across instances so the stream knows which struct types to
 * build.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 请求根据分类游戏库页面的信息
 */
public class GetCloudGameClassifiedGameLibInfoReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public CloudGameClassifiedGameLibFilter tFilter = null;
    public int iLabelSwitch = 0;
    public int iPage = 0;
    public int iSortType = 0;

    /**
     * Each setter gets the field's own initial value, so the result is null structs and three
     * zeros.
     */
    public GetCloudGameClassifiedGameLibInfoReq() {
        setTId(tId);
        setTFilter(tFilter);
        setILabelSwitch(iLabelSwitch);
        setIPage(iPage);
        setISortType(iSortType);
    }
    /**
     * Sets all five fields in tag order; null structs are allowed and are skipped later by
     * writeTo.
     */
    public GetCloudGameClassifiedGameLibInfoReq(UserId tId,CloudGameClassifiedGameLibFilter tFilter,int iLabelSwitch,int iPage,int iSortType) {
        setTId(tId);
        setTFilter(tFilter);
        setILabelSwitch(iLabelSwitch);
        setIPage(iPage);
        setISortType(iSortType);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public void setTFilter(CloudGameClassifiedGameLibFilter tFilter) {
        this.tFilter = tFilter;
    }


    public void setILabelSwitch(int iLabelSwitch) {
        this.iLabelSwitch = iLabelSwitch;
    }


    public void setIPage(int iPage) {
        this.iPage = iPage;
    }


    public void setISortType(int iSortType) {
        this.iSortType = iSortType;
    }


    /**
     * Returns null if super.clone throws, since the catch leaves o unset.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(tId, "tId");
        _ds.display(tFilter, "tFilter");
        _ds.display(iLabelSwitch, "iLabelSwitch");
        _ds.display(iPage, "iPage");
        _ds.display(iSortType, "iSortType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null == o)
        {
            return false;
        }

        // Compares exact classes, so subclass instances never count as equal.
        if (GetCloudGameClassifiedGameLibInfoReq.class != o.getClass())
        {
            return false;
        }

        GetCloudGameClassifiedGameLibInfoReq t = (GetCloudGameClassifiedGameLibInfoReq) o;
        return JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(tFilter, t.tFilter) &&
                JceUtil.equals(iLabelSwitch, t.iLabelSwitch) &&
                JceUtil.equals(iPage, t.iPage) &&
                JceUtil.equals(iSortType, t.iSortType);
    }
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as result = 31*result + h, starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tFilter),
                JceUtil.hashCode(iLabelSwitch), JceUtil.hashCode(iPage), JceUtil.hashCode(iSortType)});
    }
    public void readFrom(JceInputStream _is) {
        // Each template is created once, on the first read by any instance, and then reused
        // through its static field.
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

        // The filter gets its own static template, separate from the id template, so each tag
        // decodes to its own struct type.
        if (null == defaultTFilter) {
            defaultTFilter = new CloudGameClassifiedGameLibFilter();
        }
        setTFilter((CloudGameClassifiedGameLibFilter) _is.read(defaultTFilter, 1, false));

        // Each int read passes the field's current value as the fallback for its optional tag.
        setILabelSwitch(_is.read(iLabelSwitch, 2, false));

        setIPage(_is.read(iPage, 3, false));

        // Tags 2, 3 and 4 are read in ascending order, matching the order writeTo emits them.
        setISortType(_is.read(iSortType, 4, false));


    }


    public void writeTo(JceOutputStream _os) {
        // Null structs are skipped, so tags 0 and 1 can be missing from the encoding.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        
        if (this.tFilter != null) {
            _os.write(this.tFilter, 1);
        }
        
        // The three ints are always written, so tags 2 to 4 appear in every encoding even when
        // they are zero.
        _os.write(iLabelSwitch, 2);
        
        _os.write(iPage, 3);
        
        _os.write(iSortType, 4);
    }
    public static UserId defaultTId;
    public static CloudGameClassifiedGameLibFilter defaultTFilter;
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The length precedes the bytes, which createByteArray in CREATOR relies on.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameClassifiedGameLibInfoReq > CREATOR = new Parcelable.Creator<GetCloudGameClassifiedGameLibInfoReq >() {
        @Override
        public GetCloudGameClassifiedGameLibInfoReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // The no-argument constructor is used here; readFrom then sets every field the bytes
            // carry.
            GetCloudGameClassifiedGameLibInfoReq result = new GetCloudGameClassifiedGameLibInfoReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameClassifiedGameLibInfoReq[] newArray(int size) {
            return new GetCloudGameClassifiedGameLibInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
            // Zero reports that the Parcel content holds no file descriptors.
            return 0;
        }
}
