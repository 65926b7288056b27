/*
 * Pairs an ACEvaluate with a UserBase as JCE tags 0 and 1, one entry of an evaluation list.
 * writeTo delegates to each nested struct's own encoding and leaves out whichever is null.
 * readFrom decodes both through two static prototypes shared by every instance. Decoding tag 0
 * runs ACEvaluate's own field reads, so any change to ACEvaluate's tags also changes what this
 * struct reads.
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

public class ACEvaluateListItem extends JceStruct implements Parcelable, Cloneable {
    public ACEvaluate tEv = null;
    public UserBase tUser = null;

    /**
     * Each setter receives the field's own initializer, so both nested structs start as null.
     */
    public ACEvaluateListItem() {
        setTEv(this.tEv);
        setTUser(this.tUser);
    }

    public void setTEv(ACEvaluate varTEv) {
        this.tEv = varTEv;
    }

    public void setTUser(UserBase varTUser) {
        this.tUser = varTUser;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACEvaluateListItem that = (ACEvaluateListItem) o;
        // Both nested structs must match, as compared by JceUtil.
        return JceUtil.equals(this.tEv, that.tEv) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tEv), JceUtil.hashCode(this.tUser)});
    }

    /**
     * Shallow copy: the clone and the original share the same ACEvaluate and UserBase objects, so
     * editing a nested field through one shows through the other.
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
     * Each present struct is written as a nested JCE struct under its tag; a null one leaves its
     * tag out entirely.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tEv != null) {
            _os.write((JceStruct) this.tEv, 0);
        }
        if (this.tUser != null) {
            _os.write((JceStruct) this.tUser, 1);
        }
    }

    /**
     * Created on first decode with no locking, and shared by every instance as the type templates
     * for tags 0 and 1.
     */
    static ACEvaluate tEvCache;
    static UserBase tUserCache;

    public void readFrom(JceInputStream _is) {
        if (tEvCache == null) {
            tEvCache = new ACEvaluate();
        }
        // Reading must happen in tag order, 0 before 1, to match writeTo.
        setTEv((ACEvaluate) _is.read((JceStruct) tEvCache, 0, false));
        if (tUserCache == null) {
            tUserCache = new UserBase();
        }
        setTUser((UserBase) _is.read((JceStruct) tUserCache, 1, false));
    }

    /**
     * Nested structs are printed through the displayer at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tEv, "tEv");
        _ds.display((JceStruct) this.tUser, "tUser");
    }

    /**
     * The flags argument is ignored; the JCE bytes go in as one array, paired with createByteArray
     * in parseParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACEvaluateListItem> CREATOR = new Creator<ACEvaluateListItem>() {
            @Override
            public ACEvaluateListItem createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // A fresh instance is filled through readFrom, which in turn decodes both nested
            // structs.
            public ACEvaluateListItem parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACEvaluateListItem result = new ACEvaluateListItem();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACEvaluateListItem[] newArray(int size) {
                return createArray(size);
            }

            public ACEvaluateListItem[] createArray(int size) {
                return new ACEvaluateListItem[size];
            }
        };
}
