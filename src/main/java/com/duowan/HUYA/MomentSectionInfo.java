/*
 * Carries a record of four longs, an int and four strings through the JCE tagged format, with tags
 * 0 to 8 in declaration order. writeTo and readFrom must keep the same tag for each field, and
 * equals, hashCode and display all cover the same nine fields in that order. Parceling writes the
 * JCE bytes as one byte array, and CREATOR reads them back through readFrom into a new instance,
 * so the tagged format is the only layout to keep in step.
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
 * struct MomentSectionInfo
 */
public class MomentSectionInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<MomentSectionInfo> CREATOR = new Parcelable.Creator<MomentSectionInfo>() {
        @Override
        public MomentSectionInfo[] newArray(int length) {
            return new MomentSectionInfo[length];
        }

        @Override
        public MomentSectionInfo createFromParcel(Parcel in) {
            // Wraps the parcel's byte array in a stream and fills a default instance from it, so
            // an absent numeric tag leaves that field at zero.
            JceInputStream inputStream = new JceInputStream();
            byte[] data = in.createByteArray();
            inputStream.warp(data);
            MomentSectionInfo obj = new MomentSectionInfo();
            obj.readFrom(inputStream);
            return obj;
        }
    };

    public long lSectionId = 0L;
    public int iType = 0;
    public String sBreifDesc = "";
    public String sSectionName = "";
    public String sShortDesc = "";
    public String sBackImage = "";
    public long lBrowNum = 0L;
    public long lCommentNum = 0L;
    public long lHotVal = 0L;

    /**
     * Passes each initializer back through its setter, so a new instance has zeros and four empty
     * strings.
     */
    public MomentSectionInfo() {
        this.setLSectionId(this.lSectionId);
        this.setIType(this.iType);
        this.setSBreifDesc(this.sBreifDesc);
        this.setSSectionName(this.sSectionName);
        this.setSShortDesc(this.sShortDesc);
        this.setSBackImage(this.sBackImage);
        this.setLBrowNum(this.lBrowNum);
        this.setLCommentNum(this.lCommentNum);
        this.setLHotVal(this.lHotVal);
    }

    public void setLSectionId(long lSectionId) {
        this.lSectionId = lSectionId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSBreifDesc(String sBreifDesc) {
        this.sBreifDesc = sBreifDesc;
    }

    public void setSSectionName(String sSectionName) {
        this.sSectionName = sSectionName;
    }

    public void setSShortDesc(String sShortDesc) {
        this.sShortDesc = sShortDesc;
    }

    public void setSBackImage(String sBackImage) {
        this.sBackImage = sBackImage;
    }

    public void setLBrowNum(long lBrowNum) {
        this.lBrowNum = lBrowNum;
    }

    public void setLCommentNum(long lCommentNum) {
        this.lCommentNum = lCommentNum;
    }

    public void setLHotVal(long lHotVal) {
        this.lHotVal = lHotVal;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MomentSectionInfo other = (MomentSectionInfo)o;
            // Checks the nine fields in declaration order, and the first mismatch returns false
            // without comparing the rest.
            return !JceUtil.equals(this.lSectionId, other.lSectionId)?false:(!JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.sBreifDesc, other.sBreifDesc)?false:(!JceUtil.equals(this.sSectionName, other.sSectionName)?false:(!JceUtil.equals(this.sShortDesc, other.sShortDesc)?false:(!JceUtil.equals(this.sBackImage, other.sBackImage)?false:(!JceUtil.equals(this.lBrowNum, other.lBrowNum)?false:(!JceUtil.equals(this.lCommentNum, other.lCommentNum)?false:JceUtil.equals(this.lHotVal, other.lHotVal))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result + h for each field hash, so the
        // order of the array elements changes the result and must match across edits.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSectionId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sBreifDesc), JceUtil.hashCode(this.sSectionName), JceUtil.hashCode(this.sShortDesc), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.lBrowNum), JceUtil.hashCode(this.lCommentNum), JceUtil.hashCode(this.lHotVal)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the assert fires only when assertions are enabled, and otherwise
        // the method returns null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lSectionId, 0);
        stream.write(this.iType, 1);
        // Each of the four strings is checked on its own, so any mix of tags 2 to 5 can be
        // missing, while tags 0, 1 and 6 to 8 are always written.
        if(this.sBreifDesc != null) {
            stream.write(this.sBreifDesc, 2);
        }

        if(this.sSectionName != null) {
            stream.write(this.sSectionName, 3);
        }

        if(this.sShortDesc != null) {
            stream.write(this.sShortDesc, 4);
        }

        if(this.sBackImage != null) {
            stream.write(this.sBackImage, 5);
        }

        stream.write(this.lBrowNum, 6);
        stream.write(this.lCommentNum, 7);
        stream.write(this.lHotVal, 8);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads the same tags in the same order as writeTo; every tag is optional, and numeric
        // reads fall back to the current field value.
        this.setLSectionId(stream.read(this.lSectionId, 0, false));
        this.setIType(stream.read(this.iType, 1, false));
        this.setSBreifDesc(stream.readString(2, false));
        this.setSSectionName(stream.readString(3, false));
        this.setSShortDesc(stream.readString(4, false));
        this.setSBackImage(stream.readString(5, false));
        this.setLBrowNum(stream.read(this.lBrowNum, 6, false));
        this.setLCommentNum(stream.read(this.lCommentNum, 7, false));
        this.setLHotVal(stream.read(this.lHotVal, 8, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Writes every field with its name into the builder at the given indent level, including
        // strings that writeTo would skip as null.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lSectionId, "lSectionId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sBreifDesc, "sBreifDesc");
        displayer.display(this.sSectionName, "sSectionName");
        displayer.display(this.sShortDesc, "sShortDesc");
        displayer.display(this.sBackImage, "sBackImage");
        displayer.display(this.lBrowNum, "lBrowNum");
        displayer.display(this.lCommentNum, "lCommentNum");
        displayer.display(this.lHotVal, "lHotVal");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Builds a fresh JCE stream on every call, and the resulting bytes are all that
        // createFromParcel reads back.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }
}
