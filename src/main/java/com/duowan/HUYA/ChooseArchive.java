/*
 * Holds one archive id string at JCE tag 0 and supports JCE encoding, equality, hashing and Parcel
 * transport. The id is written only when non-null and read back as optional. Both Parcel methods
 * funnel through writeTo and readFrom, so the JCE layout is the only serialized form.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ChooseArchive extends JceStruct implements Cloneable, Parcelable {

    public String archiveId = "";

    public ChooseArchive() {
        setArchiveId(archiveId);
    }

    /**
     * Sets the id directly; passing null leaves archiveId null, which writeTo then omits.
     */
    public ChooseArchive(String archiveId) {
        setArchiveId(archiveId);
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public Object clone() {
        Object o = null;
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(archiveId, "archiveId");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Uses an exact class comparison, so only ChooseArchive instances with matching ids are
        // equal.
        if (ChooseArchive.class != obj.getClass())
            return false;
        ChooseArchive tmp = (ChooseArchive) obj;
        return JceUtil.equals(archiveId, tmp.archiveId);
    }

    /**
     * With one field the hash is 31 + JceUtil.hashCode(archiveId).
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(archiveId);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Overwrites archiveId with whatever the stream returns for tag 0.
        setArchiveId(jceInputStream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != archiveId)
            jceOutputStream.write(archiveId, 0);
    }

    public static final Creator<ChooseArchive> CREATOR = new Creator<ChooseArchive>() {
        public ChooseArchive createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            ChooseArchive value = new ChooseArchive();
            value.readFrom(input);
            return value;
        }
        // Array factory that the Parcelable contract calls for typed arrays; its entries start
        // null.
        public ChooseArchive[] newArray(int size) {
            return new ChooseArchive[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Does not consult flags; every call writes the same bytes for the same state.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
