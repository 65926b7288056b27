/*
 * Carries a message string and a nested CloudGameCommentInfo, and converts them to and from the
 * JCE tagged binary format under tags 0 and 1. writeTo and readFrom use the same tags and order.
 * writeToParcel and CREATOR wrap that encoding in a single parcel byte array. equals and hashCode
 * compare the same two fields. The static defaultTInfo is created by the first readFrom and then
 * shared by all instances.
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

public class AddLikeCloudGameCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMsg = "";
    public CloudGameCommentInfo tInfo = null;

    /**
     * After construction sMsg is empty and tInfo is null; the setters only reassign the
     * initializers.
     */
    public AddLikeCloudGameCommentRsp() {
        this.setSMsg(this.sMsg);
        this.setTInfo(this.tInfo);
    }

    public void setSMsg(String _sMsg) {
        this.sMsg = _sMsg;
    }

    public void setTInfo(CloudGameCommentInfo _tInfo) {
        this.tInfo = _tInfo;
    }

    /**
     * Shallow copy, so the clone and the original share one tInfo object. Because the class is
     * Cloneable, the null-returning catch path is not expected to run.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            AddLikeCloudGameCommentRsp other;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AddLikeCloudGameCommentRsp.class;
                    // An exact class match is required, so subclass instances never compare equal.
                    if (ownClass == otherClass) {
                        other = (AddLikeCloudGameCommentRsp) o;
                        if (JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.tInfo, other.tInfo)) {
                            // Breaking out of the block reaches return true; every other route
                            // returns false.
                            break check;
                        }
                    }

                    return false;
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Two fields fold as (31 + a) * 31 + b; hashes 1 and 2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSMsg(_is.readString(0, false));
        // Lazily created prototype, built on the first decode and reused after that.
        if (defaultTInfo == null) {
            defaultTInfo = new CloudGameCommentInfo();
        }

        // The false flag makes tag 1 optional, and the result is cast to the nested struct type.
        this.setTInfo((CloudGameCommentInfo)_is.read(defaultTInfo, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the stream rather than written as empty values.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }

        if (this.tInfo != null) {
            _os.write(this.tInfo, 1);
        }
    }

    /**
     * Decodes the byte array produced by writeToParcel into a freshly constructed instance.
     */
    public static final Creator<AddLikeCloudGameCommentRsp> CREATOR = new Creator<AddLikeCloudGameCommentRsp>() {
        @Override
        public AddLikeCloudGameCommentRsp createFromParcel(Parcel _in) {
            AddLikeCloudGameCommentRsp _out = new AddLikeCloudGameCommentRsp();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AddLikeCloudGameCommentRsp[] newArray(int size) {
            return new AddLikeCloudGameCommentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct is JCE-encoded and stored as one byte array, which createFromParcel
        // expects to read back.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }

    // Prototype instance that tells the input stream which struct to decode; created lazily.
    public static CloudGameCommentInfo defaultTInfo;
}
