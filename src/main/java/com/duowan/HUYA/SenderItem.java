/*
 * Describes a sender with two long ids, two int codes and a nickname, and serializes them to the
 * JCE tagged format on tags 0 to 4. readFrom reads back exactly the tags that writeTo emits, in
 * the same order. For Android IPC, writeToParcel stores the encoded bytes as one array, and
 * CREATOR decodes them into a fresh instance. equals and hashCode both use all five fields, and
 * display prints them under their field names.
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

public class SenderItem extends JceStruct implements Parcelable, Cloneable {
    public long lSenderUid = 0;
    public long lYYid = 0;
    public int iSenderRole = 0;
    public int iSenderGender = 0;
    public String sSenderNick = "";

    /**
     * Sends each declared default through its setter, so a new item holds zeros and an empty
     * nickname.
     */
    public SenderItem() {
        setLSenderUid(this.lSenderUid);
        setLYYid(this.lYYid);
        setISenderRole(this.iSenderRole);
        setISenderGender(this.iSenderGender);
        setSSenderNick(this.sSenderNick);
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public void setLYYid(long lYYid) {
        this.lYYid = lYYid;
    }

    public void setISenderRole(int iSenderRole) {
        this.iSenderRole = iSenderRole;
    }

    public void setISenderGender(int iSenderGender) {
        this.iSenderGender = iSenderGender;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SenderItem that = (SenderItem) o;
        // Every field must match for two items to count as equal. The exact-class check excludes
        // subclasses.
        if (!JceUtil.equals(this.lSenderUid, that.lSenderUid) || !JceUtil.equals(this.lYYid, that.lYYid) || !JceUtil.equals(this.iSenderRole, that.iSenderRole) || !JceUtil.equals(this.iSenderGender, that.iSenderGender) || !JceUtil.equals(this.sSenderNick, that.sSenderNick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode over the same fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.lYYid), JceUtil.hashCode(this.iSenderRole), JceUtil.hashCode(this.iSenderGender), JceUtil.hashCode(this.sSenderNick)});
    }

    @Override
    public Object clone() {
        try {
            // All fields are primitives or an immutable String, so the shallow copy shares nothing
            // that can be mutated.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // The four numeric fields are always written. Only the nickname at tag 4 is skipped when
        // it is null.
        os.write(this.lSenderUid, 0);
        os.write(this.lYYid, 1);
        os.write(this.iSenderRole, 2);
        os.write(this.iSenderGender, 3);
        if (this.sSenderNick != null) {
            os.write(this.sSenderNick, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Each call passes the field's current value as the default for an absent tag. After
        // construction those values are 0.
        setLSenderUid(is.read(this.lSenderUid, 0, false));
        setLYYid(is.read(this.lYYid, 1, false));
        setISenderRole(is.read(this.iSenderRole, 2, false));
        setISenderGender(is.read(this.iSenderGender, 3, false));
        setSSenderNick(is.readString(4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.lYYid, "lYYid");
        _ds.display(this.iSenderRole, "iSenderRole");
        _ds.display(this.iSenderGender, "iSenderGender");
        _ds.display(this.sSenderNick, "sSenderNick");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The struct travels as one byte array, so CREATOR has to read it back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SenderItem> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public Object[] newArray(int size) {
            return newItemArray(size);
        }

        // Builds a new item and decodes into it. Fields whose tags are absent keep whatever
        // readFrom leaves there.
        public SenderItem readFromParcel(Parcel parcel) {
            byte[] jceByte = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(jceByte);
            SenderItem _t = new SenderItem();
            _t.readFrom(jceIS);
            return _t;
        }

        public SenderItem[] newItemArray(int _s) {
            return new SenderItem[_s];
        }
    };
}
