/*
 * Holds a request to change a cloud-game user's profile as six tagged fields, tags 0 to 5, and
 * moves it between JCE bytes and an Android Parcel. writeTo and readFrom must keep the same tag
 * for each field. writeToParcel stores writeTo's output as one byte array. CREATOR wraps that
 * array and runs readFrom on a new instance. Null reference fields are left out of the encoding,
 * while the two ints are always written. The static tIdTemplate is built on the first read and
 * shared by all instances after that.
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

public class SetCloudGameUserProfileReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by every instance and created lazily in readFrom; it is only the type sample the
     * stream read is given for tag 0.
     */
    public static UserId tIdTemplate = null;

    /**
     * 用户id
     */
    public UserId tId = null;
    /**
     * 性别
     */
    public int iGender = 0;
    /**
     * 生日
     */
    public int iBirthday = -1;
    /**
     * 签名
     */
    public String sSign = "[NOMODIFY]";
    /**
     * 地区
     */
    public String sArea = "";
    /**
     * 定位
     */
    public String sLocation = "";

    /**
     * Feeds each field's declared initial value back through its setter, so a new instance keeps
     * those initializers; CREATOR uses such an instance as the blank target that readFrom fills.
     */
    public SetCloudGameUserProfileReq() {
        setTId(this.tId);
        setIGender(this.iGender);
        setIBirthday(this.iBirthday);
        setSSign(this.sSign);
        setSArea(this.sArea);
        setSLocation(this.sLocation);
    }

    public void setTId(UserId tId) { this.tId = tId; }

    public void setIGender(int iGender) { this.iGender = iGender; }

    public void setIBirthday(int iBirthday) { this.iBirthday = iBirthday; }

    public void setSSign(String sSign) { this.sSign = sSign; }

    public void setSArea(String sArea) { this.sArea = sArea; }

    public void setSLocation(String sLocation) { this.sLocation = sLocation; }

    /**
     * Reverses writeToParcel: the Parcel carries one byte array, which is wrapped in a
     * JceInputStream and decoded by readFrom, so its layout must match writeTo.
     */
    public static final Creator<SetCloudGameUserProfileReq> CREATOR = new Creator<SetCloudGameUserProfileReq>() {
        @Override
        public SetCloudGameUserProfileReq createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            SetCloudGameUserProfileReq _o = new SetCloudGameUserProfileReq();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public SetCloudGameUserProfileReq[] newArray(int size) { return new SetCloudGameUserProfileReq[size]; }
    };

    /**
     * Appends every field with its name to the builder at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iGender, "iGender");
        _ds.display(iBirthday, "iBirthday");
        _ds.display(sSign, "sSign");
        _ds.display(sArea, "sArea");
        _ds.display(sLocation, "sLocation");
    }

    /**
     * Demands the exact same runtime class, so a subclass instance is never equal, then compares
     * all six fields; hashCode uses the same six fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (SetCloudGameUserProfileReq.class != other.getClass()) return false;
        SetCloudGameUserProfileReq o = (SetCloudGameUserProfileReq)other;
        return JceUtil.equals(tId, o.tId)
        && JceUtil.equals(iGender, o.iGender)
        && JceUtil.equals(iBirthday, o.iBirthday)
        && JceUtil.equals(sSign, o.sSign)
        && JceUtil.equals(sArea, o.sArea)
        && JceUtil.equals(sLocation, o.sLocation);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(tId),
        JceUtil.hashCode(iGender),
        JceUtil.hashCode(iBirthday),
        JceUtil.hashCode(sSign),
        JceUtil.hashCode(sArea),
        JceUtil.hashCode(sLocation)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}return null;
    }

    /**
     * Reads tags 0 to 5 in the order writeTo writes them; the false argument means no tag is
     * required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (tIdTemplate == null) {
            tIdTemplate = new UserId();
        }
        setTId((UserId) _is.read(tIdTemplate, 0, false));
        // The current value is passed as the default, so on a fresh instance an absent tag 1 or 2
        // leaves iGender 0 and iBirthday -1.
        setIGender(_is.read(iGender, 1, false));
        setIBirthday(_is.read(iBirthday, 2, false));
        setSSign(_is.readString(3, false));
        setSArea(_is.readString(4, false));
        setSLocation(_is.readString(5, false));
    }

    /**
     * The ints are always written and each reference field only when non-null; with sArea null,
     * for example, the output holds tags 0, 1, 2, 3 and 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGender, 1);
        _os.write(this.iBirthday, 2);
        if (this.sSign != null) {
            _os.write(this.sSign, 3);
        }
        if (this.sArea != null) {
            _os.write(this.sArea, 4);
        }
        if (this.sLocation != null) {
            _os.write(this.sLocation, 5);
        }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Encodes through writeTo into a new JceOutputStream and writes the bytes as a single array;
     * the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
