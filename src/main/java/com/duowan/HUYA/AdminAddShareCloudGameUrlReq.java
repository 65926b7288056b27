/*
 * Carries a user id, a nickname and a list of game package strings, and converts them to and from
 * the JCE tagged binary format under tags 0, 1 and 2. readFrom decodes in tag order, using two
 * static prototypes, defaultTId and defaultVGamePackage, to tell the stream what to build. Both
 * prototypes are created on first use and shared by all instances. The Parcelable methods store
 * the JCE bytes as one byte array, and equals and hashCode use the same three fields.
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

public class AdminAddShareCloudGameUrlReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sNickName = "";
    public ArrayList<String> vGamePackage = null;

    /**
     * Leaves tId null, sNickName empty and vGamePackage null, because the setters only reassign
     * the initializers.
     */
    public AdminAddShareCloudGameUrlReq() {
        this.setTId(this.tId);
        this.setSNickName(this.sNickName);
        this.setVGamePackage(this.vGamePackage);
    }

    public void setSNickName(String _sNickName) {
        this.sNickName = _sNickName;
    }

    public void setTId(UserId _tId) {
        this.tId = _tId;
    }

    public void setVGamePackage(ArrayList<String> _vGamePackage) {
        this.vGamePackage = _vGamePackage;
    }

    /**
     * Shallow copy: the clone shares the original's UserId and the same ArrayList, so changing the
     * list through one object shows through the other.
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
        _ds.display(this.tId, "tId");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.vGamePackage, "vGamePackage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            AdminAddShareCloudGameUrlReq other;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AdminAddShareCloudGameUrlReq.class;
                    // Only an object of exactly this class can be equal; a subclass instance is
                    // rejected.
                    if (ownClass == otherClass) {
                        other = (AdminAddShareCloudGameUrlReq) o;
                        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.vGamePackage, other.vGamePackage)) {
                            // Jumping out of the labelled block leads to return true; every other
                            // path returns false.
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
        // Folds the three hashes as ((31 + a) * 31 + b) * 31 + c; hashes 1, 2 and 3 give 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.vGamePackage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The user id prototype is built on the first decode and shared afterwards.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        this.setTId((UserId)_is.read(defaultTId, 0, false));
        this.setSNickName(_is.readString(1, false));
        if (defaultVGamePackage == null) {
            // A sample element tells the input stream the list's element type.
            defaultVGamePackage = new ArrayList<>();
            defaultVGamePackage.add("");
        }

        // The decoded list comes back as Object and is cast unchecked to ArrayList<String>; false
        // makes tag 2 optional.
        this.setVGamePackage((ArrayList<String>)_is.read(defaultVGamePackage, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }

        // A null list writes nothing under tag 2, while an empty, non-null list is still passed to
        // write.
        if (this.vGamePackage != null) {
            _os.write(this.vGamePackage, 2);
        }

    }

    /**
     * Restores an instance by decoding, with readFrom, the byte array that writeToParcel stored.
     */
    public static final Creator<AdminAddShareCloudGameUrlReq> CREATOR = new Creator<AdminAddShareCloudGameUrlReq>() {
        @Override
        public AdminAddShareCloudGameUrlReq createFromParcel(Parcel _in) {
            AdminAddShareCloudGameUrlReq _out = new AdminAddShareCloudGameUrlReq();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AdminAddShareCloudGameUrlReq[] newArray(int size) {
            return new AdminAddShareCloudGameUrlReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The struct crosses the parcel as its JCE byte encoding, so the parcel format follows the
        // tags in writeTo and readFrom.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }

    // Prototype instances that tell the input stream what to decode; created lazily.
    public static UserId defaultTId;
    public static ArrayList<String> defaultVGamePackage;
}
