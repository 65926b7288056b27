/*
 * Holds a reply of a CommResponseHeader, an int iValidate and a phone string, and converts it to
 * and from JCE bytes under tags 0 to 2. writeTo and readFrom use the same tags in the same order.
 * The Parcel path wraps that encoding in a byte array and rebuilds a new instance through
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYAUDB.CommResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0; null until set or read, and writeTo skips it while null.
     */
    public CommResponseHeader header = null;

    /**
     * Tag 1; always written, 0 included.
     */
    public int iValidate = 0;

    /**
     * Tag 2; starts empty, and is skipped by writeTo only if set to null.
     */
    public String sPhone = "";

    /**
     * Prototype header for reading tag 0, built on the first readFrom and shared by all instances
     * afterwards.
     */
    static CommResponseHeader defaultHeader;

    /**
     * Passes each initializer back through its setter: header null, iValidate 0, sPhone empty.
     */
    public GetPhoneByUserIdRsp() {
        this.setHeader(this.header);
        this.setIValidate(this.iValidate);
        this.setSPhone(this.sPhone);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetPhoneByUserIdRsp t = (GetPhoneByUserIdRsp) o;
        // All three fields must match, and a subclass instance never compares equal because of the
        // getClass test.
        return (JceUtil.equals(this.header, t.header))
                && (JceUtil.equals(this.iValidate, t.iValidate))
                && (JceUtil.equals(this.sPhone, t.sPhone));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the three field hashes a, b, c gives 31 * (31 * (31 + a) + b) + c,
        // e.g. 31 * (31 * (31 + 1) + 2) + 3 = 30817; same fields as equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.header),
                JceUtil.hashCode(this.iValidate),
                JceUtil.hashCode(this.sPhone)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the header object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void setHeader(CommResponseHeader header) {
        this.header = header;
    }

    public void setIValidate(int iValidate) {
        this.iValidate = iValidate;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }
        // Written unconditionally because an int has no null state.
        _os.write(this.iValidate, 1);
        if (null != this.sPhone) {
            _os.write(this.sPhone, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultHeader) {
            defaultHeader = new CommResponseHeader();
        }
        // The prototype tells the reader which struct to build for tag 0, which is not required.
        this.setHeader((CommResponseHeader) _is.read(defaultHeader, 0, false));
        // The current iValidate, 0 on a fresh instance, is passed along with tag 1.
        this.setIValidate(_is.read(this.iValidate, 1, false));
        // Tag 2 is read as a string that is not required.
        this.setSPhone(_is.readString(2, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.iValidate, "iValidate");
        _ds.display(this.sPhone, "sPhone");
    }

    /**
     * Write the current object to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // Stores the full JCE encoding as one byte array; flags is unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * The interface must be included that the external class is implementing to
     * implement Parcelable protocol
     */
    public static final Parcelable.Creator<GetPhoneByUserIdRsp> CREATOR =
            new Parcelable.Creator<GetPhoneByUserIdRsp>() {

                /**
                 * Read and return the new Object from Parcel.
                 */
                public GetPhoneByUserIdRsp readFromParcel(Parcel _in) {
                    // Reads the byte array stored by writeToParcel and decodes it into a new
                    // instance through readFrom.
                    byte[] _ls = _in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_ls);
                    GetPhoneByUserIdRsp _o = new GetPhoneByUserIdRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                /**
                 * Create a new array of the Parcelable class.
                 */
                public GetPhoneByUserIdRsp[] createArray(int size) {
                    return new GetPhoneByUserIdRsp[size];
                }

                @Override
                public GetPhoneByUserIdRsp[] newArray(int arg0) {
                    return createArray(arg0);
                }

                @Override
                public GetPhoneByUserIdRsp createFromParcel(Parcel arg0) {
                    // Delegates to readFromParcel so Parcel reads go through the JCE decoding.
                    return readFromParcel(arg0);
                }

            };

    /**
     * Just return 0
     */
    @Override
    public int describeContents() {
        // Zero: no file descriptors in the contents.
        return 0;
    }
}
