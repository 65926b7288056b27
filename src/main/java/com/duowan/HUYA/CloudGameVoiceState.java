/*
 * Holds a cloud-game voice state as an integer state plus a stream id string, and moves it between
 * JCE bytes and Android Parcels. writeTo emits state under tag 0 and streamId under tag 1, and
 * readFrom consumes the same tags in the same order. writeToParcel and CREATOR wrap those two
 * methods around a byte array, so a Parcel carries only the encoded struct. equals and hashCode
 * use the same two fields, so equal objects hash alike.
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

public class CloudGameVoiceState extends JceStruct implements Cloneable, Parcelable {
    public int state = 0;
    // 流id
    public String streamId = "";

    /**
     * Leaves state at 0 and streamId at the empty string; the setter calls only reassign the
     * initial values.
     */
    public CloudGameVoiceState() {
        setState(0);
        setStreamId(this.streamId);
    }

    public String getStreamId() {
        return streamId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CloudGameVoiceState.class != o.getClass()) {
            return false;
        }
        CloudGameVoiceState myClass = (CloudGameVoiceState) o;
        if (JceUtil.equals(this.state, myClass.state) && JceUtil.equals(this.streamId, myClass.streamId)) {
            return true;
        }
        return false;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.state, "state");
        jceDisplayer.display(this.streamId, "streamId");
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.state), JceUtil.hashCode(this.streamId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, and the current state is passed as the default, so a stream without
        // tag 0 keeps the field's value, which is 0 on a fresh object.
        setState(jceInputStream.read(this.state, 0, false));
        setStreamId(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.state, 0);
        String str = this.streamId;
        // A null streamId is skipped rather than written, so the encoded bytes then carry only tag
        // 0.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloudGameVoiceState> CREATOR = new Creator<CloudGameVoiceState>() {

        @Override
        public CloudGameVoiceState createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is taken back out of the Parcel and decoded
            // into a fresh object through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameVoiceState myClass = new CloudGameVoiceState();
            myClass.readFrom(jceInputStream);
            return myClass;
        }

        @Override
        public CloudGameVoiceState[] newArray(int i) {
            return new CloudGameVoiceState[i];
        }
    };
}
