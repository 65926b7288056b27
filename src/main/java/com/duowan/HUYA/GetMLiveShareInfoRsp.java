/*
 * Holds a share-info reply made of two long ids, an int platform value and five strings, and
 * converts it between the JCE binary encoding and Android parcels. writeTo puts each field under a
 * fixed tag from 0 to 7, and readFrom reads the same tags back through the setters, so the two
 * methods must keep matching tag numbers. writeToParcel stores the writeTo output as one byte
 * array, and CREATOR rebuilds an instance by feeding that array to readFrom. Parceling therefore
 * always goes through the JCE encoding. equals and hashCode cover all eight fields.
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

public class GetMLiveShareInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public long lPresenterYYId = 0;
    public String sAction = "";
    public long lPresenterUid = 0;
    public int iPlatform = 0;
    public String sTitle = "";
    public String sSubTitle = "";
    public String sContent = "";
    public String sImageUrl = "";

    /**
     * Field initializers have already run, so each setter stores the same default again, through
     * the same setters readFrom uses.
     */
    public GetMLiveShareInfoRsp() {
        setLPresenterYYId(lPresenterYYId);
        setSAction(sAction);
        setLPresenterUid(lPresenterUid);
        setIPlatform(iPlatform);
        setSTitle(sTitle);
        setSSubTitle(sSubTitle);
        setSContent(sContent);
        setSImageUrl(sImageUrl);
    }

    public void setLPresenterYYId(long lPresenterYYId) {
        this.lPresenterYYId = lPresenterYYId;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setIPlatform(int iPlatform) {
        this.iPlatform = iPlatform;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSSubTitle(String sSubTitle) {
        this.sSubTitle = sSubTitle;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals this one. Then
     * every field must match through JceUtil.equals; the && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMLiveShareInfoRsp t = (GetMLiveShareInfoRsp) o;

        return (JceUtil.equals(this.lPresenterYYId, t.lPresenterYYId))
                && (JceUtil.equals(this.sAction, t.sAction))
                && (JceUtil.equals(this.lPresenterUid, t.lPresenterUid))
                && (JceUtil.equals(this.iPlatform, t.iPlatform))
                && (JceUtil.equals(this.sTitle, t.sTitle))
                && (JceUtil.equals(this.sSubTitle, t.sSubTitle))
                && (JceUtil.equals(this.sContent, t.sContent))
                && (JceUtil.equals(this.sImageUrl, t.sImageUrl));
    }

    /**
     * Hashes the same eight fields that equals compares, so equal objects get equal hashes.
     * Arrays.hashCode folds the per-field values in order, so swapping two field values generally
     * changes the result.
     */
    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.lPresenterYYId),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.lPresenterUid),
                JceUtil.hashCode(this.iPlatform),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sSubTitle),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.sImageUrl)
        };

        return Arrays.hashCode(array);
    }

    /**
     * The class implements Cloneable, so the catch is not expected to run. If it did, the method
     * would return null, and the assertion fires only when assertions are enabled.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }

    /**
     * Tags 0 to 7 identify each value in the encoded bytes, so they must match readFrom and any
     * peer that decodes this reply. Primitive fields are always written, but a null string is
     * skipped: with sTitle null, the output holds only tags 0, 1, 2, 3, 5, 6 and 7.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lPresenterYYId, 0);

        if (null != sAction) {
            os.write(this.sAction, 1);
        }

        os.write(this.lPresenterUid, 2);

        os.write(this.iPlatform, 3);

        if (null != sTitle) {
            os.write(this.sTitle, 4);
        }

        if (null != sSubTitle) {
            os.write(this.sSubTitle, 5);
        }

        if (null != sContent) {
            os.write(this.sContent, 6);
        }

        if (null != sImageUrl) {
            os.write(this.sImageUrl, 7);
        }
    }

    /**
     * Every tag is read as optional (false). The primitive reads pass the field's current value,
     * whose type selects the long or int overload of read.
     */
    public void readFrom(JceInputStream is) {
        this.setLPresenterYYId(is.read(this.lPresenterYYId, 0, false));
        this.setSAction(is.readString(1, false));
        this.setLPresenterUid(is.read(this.lPresenterUid, 2, false));
        this.setIPlatform(is.read(this.iPlatform, 3, false));
        this.setSTitle(is.readString(4, false));
        this.setSSubTitle(is.readString(5, false));
        this.setSContent(is.readString(6, false));
        this.setSImageUrl(is.readString(7, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(lPresenterYYId, "lPresenterYYId");

        _ds.display(sAction, "sAction");

        _ds.display(lPresenterUid, "lPresenterUid");

        _ds.display(iPlatform, "iPlatform");

        _ds.display(sTitle, "sTitle");

        _ds.display(sSubTitle, "sSubTitle");

        _ds.display(sContent, "sContent");

        _ds.display(sImageUrl, "sImageUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole object travels as the single byte array produced by writeTo,
     * which decodeFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMLiveShareInfoRsp> CREATOR = new Creator<GetMLiveShareInfoRsp>() {
        public GetMLiveShareInfoRsp createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMLiveShareInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: it takes the array, wraps it in a JceInputStream and lets
        // readFrom on a new instance restore the fields. A tag change must therefore be made in
        // writeTo and readFrom together.
        protected GetMLiveShareInfoRsp decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMLiveShareInfoRsp temp = new GetMLiveShareInfoRsp();
            temp.readFrom(is);

            return temp;
        }

        protected GetMLiveShareInfoRsp[] createArray(int size) {
            return new GetMLiveShareInfoRsp[size];
        }
    };
}
