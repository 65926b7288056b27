/*
 * Holds a request with a user id under tag 0, a category name under tag 1 and a page number under
 * tag 2, and converts it both to JCE tagged binary and to Android Parcels. writeTo and readFrom
 * must agree on these tags. writeToParcel stores the writeTo output as one byte array, and CREATOR
 * rebuilds a fresh instance from it through readFrom. readFrom creates a static UserId template on
 * first use and shares it across all instances, so the stream knows which struct type to build for
 * tag 0.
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

public class GetCloudGameCategoriesGamesReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    /**
     * Starts as an empty string rather than null, so a freshly built request still writes tag 1;
     * only a null value removes the tag from the encoding.
     */
    public String sCategoryName = "";
    public int iPage = 0;

    /**
     * Each setter gets the field's own initial value, so the constructor leaves the fields exactly
     * as declared.
     */
    public GetCloudGameCategoriesGamesReq() {
        setTId(tId);
        setSCategoryName(sCategoryName);
        setIPage(iPage);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public void setSCategoryName(String sCategoryName) {
        this.sCategoryName = sCategoryName;
    }


    public void setIPage(int iPage) {
        this.iPage = iPage;
    }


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
        _ds.display(sCategoryName, "sCategoryName");
        _ds.display(iPage, "iPage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null == o)
        {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals this class.
        if (GetCloudGameCategoriesGamesReq.class != o.getClass())
        {
            return false;
        }

        GetCloudGameCategoriesGamesReq t = (GetCloudGameCategoriesGamesReq) o;
        return JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(sCategoryName, t.sCategoryName) &&
                JceUtil.equals(iPage, t.iPage);
    }
    public int hashCode() {
        // The three field hashes are combined as 31*(31*(31+h0)+h1)+h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sCategoryName),
                JceUtil.hashCode(iPage)});
    }
    public void readFrom(JceInputStream _is) {
        // The template is created once and kept in a static field, so later reads on any instance
        // reuse it.
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

        // Unlike the int reads, no current value is passed here as a fallback.
        setSCategoryName(_is.readString(1, false));

        // The current page value is the fallback for the optional tag 2.
        setIPage(_is.read(iPage, 2, false));


    }


    public void writeTo(JceOutputStream _os) {
        // Null members are skipped, so the matching tags are absent from the encoding.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        
        if (this.sCategoryName != null) {
            _os.write(this.sCategoryName, 1);
        }
        
        // Written unconditionally, so tag 2 is present in every encoding, even when the page is 0.
        _os.write(iPage, 2);
    }
    public static UserId defaultTId;
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The length is written before the bytes, and createByteArray depends on that layout.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameCategoriesGamesReq > CREATOR = new Parcelable.Creator<GetCloudGameCategoriesGamesReq >() {
        @Override
        public GetCloudGameCategoriesGamesReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // A new instance starts with a null id, an empty name and page 0; readFrom then
            // replaces these with whatever the bytes carry.
            GetCloudGameCategoriesGamesReq result = new GetCloudGameCategoriesGamesReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameCategoriesGamesReq[] newArray(int size) {
            return new GetCloudGameCategoriesGamesReq[size];
        }
    };

    @Override
    public int describeContents() {
            return 0;
        }
}
