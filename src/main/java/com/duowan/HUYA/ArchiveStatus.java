/*
 * Carries an int state under tag 0 and a String archiveId under tag 2 on the Jce stream. Parcels
 * hold the Jce byte form: writeToParcel serializes through writeTo and CREATOR rebuilds through
 * readFrom, so the tag layout is defined in one place. equals and hashCode both cover the two
 * fields.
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

public class ArchiveStatus extends JceStruct
        implements Cloneable, Parcelable
{

    public static final Parcelable.Creator<ArchiveStatus> CREATOR = new Parcelable.Creator()
    {

        public ArchiveStatus createFromParcel(Parcel parcel)
        {
            // The byte array comes from writeToParcel's writeByteArray; it is wrapped in a
            // JceInputStream and decoded by readFrom.
            Object bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp((byte[])bytes);
            ArchiveStatus status = new ArchiveStatus();
            status.readFrom(stream);
            return status;
        }

        public ArchiveStatus[] newArray(int size)
        {
            return new ArchiveStatus[size];
        }
    };
    public String archiveId = "";
    public int state = 0;

    /**
     * Starts with state 0 and an empty archiveId; the setters only reassign these.
     */
    public ArchiveStatus() {
        setState(this.state);
        setArchiveId(this.archiveId);
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            Object result = super.clone();
            cloned = result;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return cloned;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.state, "state");
        displayer.display(this.archiveId, "archiveId");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (ArchiveStatus.class != other.getClass())
            return false;
        ArchiveStatus status = (ArchiveStatus)other;
        return (JceUtil.equals(this.state, status.state)) && (JceUtil.equals(this.archiveId, status.archiveId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode( state), JceUtil.hashCode( archiveId) });
    }

    public void readFrom(JceInputStream stream)
    {
        setState(stream.read(this.state, 0, false));
        // Tag 2, not 1, matches the tag writeTo uses for archiveId. Changing one side alone would
        // make the field read back as absent.
        setArchiveId(stream.readString(2, false));
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void writeTo(JceOutputStream stream)
    {
        // state is always written. archiveId is left out when it is null, so its tag is then
        // absent from the stream.
        stream.write(this.state, 0);
        if (this.archiveId != null)
            stream.write(this.archiveId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
