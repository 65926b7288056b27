/*
 * Carries one integer voice push state as JCE tag 0 and passes it through Android Parcels as the
 * JCE encoding of that single field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CloudGameVoicePushState extends JceStruct
    implements Cloneable, Parcelable
{
    public int state = 0;

    public CloudGameVoicePushState()
    {
        setState(state);
    }

    /**
     * Convenience constructor that sets the state directly; for example, new
     * CloudGameVoicePushState(2) holds state 2 without a later setState call.
     */
    public CloudGameVoicePushState(int state)
    {
        setState(state);
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.state, "state");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameVoicePushState.class != o.getClass())
            return false;

        CloudGameVoicePushState t = (CloudGameVoicePushState)o;
        return (JceUtil.equals(this.state, t.state));

    }

    public int hashCode()
    {
        int[] a = new int[1];
        a[0] = JceUtil.hashCode(this.state);
        // With a single field, the result is 31 plus the field hash; a field hash of 4 gives 35.
        return java.util.Arrays.hashCode(a);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current state is passed as the fallback, so reading a stream without tag 0 keeps the
        // existing value.
        int var_state = _is.read(this.state, 0, false);
        this.setState(var_state);
    }
    public void writeTo(JceOutputStream _os)
    {
        // Always written, including 0, so a decoded object never depends on the reader's default.
        _os.write(this.state, 0);
    }

    public static final Parcelable.Creator<CloudGameVoicePushState> CREATOR = new Parcelable.Creator()
    {
        public CloudGameVoicePushState createFromParcel(Parcel parcel)
        {
            // The bytes come from the length-prefixed array written by writeToParcel and are
            // decoded into a fresh instance, so the original object is never touched.
            byte[] rawData = parcel.createByteArray();
            JceInputStream jice = new JceInputStream();
            jice.warp(rawData);
            CloudGameVoicePushState o = new CloudGameVoicePushState();
            o.readFrom(jice);
            return o;
        }

        public CloudGameVoicePushState[] newArray(int size)
        {
            return new CloudGameVoicePushState[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jous = new JceOutputStream();
        writeTo(jous);
        parcel.writeByteArray(jous.toByteArray());
    }
}
