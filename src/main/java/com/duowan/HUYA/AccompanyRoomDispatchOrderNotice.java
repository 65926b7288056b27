/*
 * Carries one dispatch-order notice as a JCE struct that can also cross Android process boundaries
 * as a Parcelable. writeTo encodes each field under a fixed numeric tag, and readFrom decodes the
 * same tags back through the setters, so the tag numbers are the contract between the two.
 * writeToParcel wraps the JCE bytes in a single byte array. CREATOR reverses that by unwrapping
 * the array, building a fresh instance and calling readFrom. A static OrderInvitationInfo instance
 * is shared by all readFrom calls as the type template for tag 1.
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

public class AccompanyRoomDispatchOrderNotice extends JceStruct implements Parcelable, Cloneable {
    public long lPid = 0;
    public OrderInvitationInfo tInvitation = null;
    public int iAllMasterCount = 0;
    public int iInvitedMasterCount = 0;
    public int iLastSendInvitationTime = 0;
    public int iVersion = 0;
    public int iTimestamp = 0;
    public int iStop = 0;
    public int iPublishTime = 0;
    public String sMesasage = "";
    public int iEscapedSeconds = 0;

    /**
     * Each setter receives the value its field initializer already set, so a new instance holds
     * zeros, an empty sMesasage and a null tInvitation.
     */
    public AccompanyRoomDispatchOrderNotice() {
        this.setLPid(this.lPid);
        this.setTInvitation(this.tInvitation);
        this.setIAllMasterCount(this.iAllMasterCount);
        this.setIInvitedMasterCount(this.iInvitedMasterCount);
        this.setILastSendInvitationTime(this.iLastSendInvitationTime);
        this.setIVersion(this.iVersion);
        this.setITimestamp(this.iTimestamp);
        this.setIStop(this.iStop);
        this.setIPublishTime(this.iPublishTime);
        this.setSMesasage(this.sMesasage);
        this.setIEscapedSeconds(this.iEscapedSeconds);
    }

    public void setLPid(final long lPid) {
        this.lPid = lPid;
    }

    public void setTInvitation(final OrderInvitationInfo tInvitation) {
        this.tInvitation = tInvitation;
    }

    public void setIAllMasterCount(final int iAllMasterCount) {
        this.iAllMasterCount = iAllMasterCount;
    }

    public void setIInvitedMasterCount(final int iInvitedMasterCount) {
        this.iInvitedMasterCount = iInvitedMasterCount;
    }

    public void setILastSendInvitationTime(final int iLastSendInvitationTime) {
        this.iLastSendInvitationTime = iLastSendInvitationTime;
    }

    public void setIVersion(final int iVersion) {
        this.iVersion = iVersion;
    }

    public void setITimestamp(final int iTimestamp) {
        this.iTimestamp = iTimestamp;
    }

    public void setIStop(final int iStop) {
        this.iStop = iStop;
    }

    public void setIPublishTime(final int iPublishTime) {
        this.iPublishTime = iPublishTime;
    }

    public void setSMesasage(final String sMesasage) {
        this.sMesasage = sMesasage;
    }

    public void setIEscapedSeconds(final int iEscapedSeconds) {
        this.iEscapedSeconds = iEscapedSeconds;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass never compares
        // equal to this class.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AccompanyRoomDispatchOrderNotice that = (AccompanyRoomDispatchOrderNotice) o;
        // Compares the same eleven fields that hashCode mixes, which keeps equal notices at equal
        // hash codes.
        return JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.tInvitation, that.tInvitation) && JceUtil.equals(this.iAllMasterCount, that.iAllMasterCount) && JceUtil.equals(this.iInvitedMasterCount, that.iInvitedMasterCount) && JceUtil.equals(this.iLastSendInvitationTime, that.iLastSendInvitationTime) && JceUtil.equals(this.iVersion, that.iVersion) && JceUtil.equals(this.iTimestamp, that.iTimestamp) && JceUtil.equals(this.iStop, that.iStop) && JceUtil.equals(this.iPublishTime, that.iPublishTime) && JceUtil.equals(this.sMesasage, that.sMesasage) && JceUtil.equals(this.iEscapedSeconds, that.iEscapedSeconds);
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an int array, and Arrays.hashCode folds them as 31 *
        // result + element starting from 1, so the order of the array entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tInvitation), JceUtil.hashCode(this.iAllMasterCount), JceUtil.hashCode(this.iInvitedMasterCount), JceUtil.hashCode(this.iLastSendInvitationTime), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iTimestamp), JceUtil.hashCode(this.iStop), JceUtil.hashCode(this.iPublishTime), JceUtil.hashCode(this.sMesasage), JceUtil.hashCode(this.iEscapedSeconds)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // tInvitation object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this branch is not expected to run; if it did
            // with assertions off, o stays null and null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Primitive fields are always written, even when they are zero.
        _os.write(this.lPid, 0);
        // A null tInvitation writes nothing under tag 1, so a reader sees that field as absent.
        if (this.tInvitation != null) {
            _os.write(this.tInvitation, 1);
        }
        // Tags go from 1 to 3 here; readFrom uses the same numbers, and it is the tag, not the
        // position, that pairs a value with its field.
        _os.write(this.iAllMasterCount, 3);
        _os.write(this.iInvitedMasterCount, 4);
        _os.write(this.iLastSendInvitationTime, 5);
        _os.write(this.iVersion, 6);
        _os.write(this.iTimestamp, 7);
        _os.write(this.iStop, 8);
        _os.write(this.iPublishTime, 9);
        if (this.sMesasage != null) {
            _os.write(this.sMesasage, 10);
        }
        _os.write(this.iEscapedSeconds, 11);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The false argument marks each tag optional, and the current field value is passed as the
        // fallback, so an absent primitive tag leaves the field unchanged.
        this.setLPid(_is.read(this.lPid, 0, false));
        // The template is created on the first readFrom and then reused by every instance; it is
        // passed so the stream knows which struct type to decode at tag 1.
        if (AccompanyRoomDispatchOrderNotice.defaultInvitation == null) {
            AccompanyRoomDispatchOrderNotice.defaultInvitation = new OrderInvitationInfo();
        }
        // The decoded object comes back as Object and is cast to OrderInvitationInfo before it is
        // stored through the setter.
        this.setTInvitation((OrderInvitationInfo) _is.read(AccompanyRoomDispatchOrderNotice.defaultInvitation, 1, false));
        this.setIAllMasterCount(_is.read(this.iAllMasterCount, 3, false));
        this.setIInvitedMasterCount(_is.read(this.iInvitedMasterCount, 4, false));
        this.setILastSendInvitationTime(_is.read(this.iLastSendInvitationTime, 5, false));
        this.setIVersion(_is.read(this.iVersion, 6, false));
        this.setITimestamp(_is.read(this.iTimestamp, 7, false));
        this.setIStop(_is.read(this.iStop, 8, false));
        this.setIPublishTime(_is.read(this.iPublishTime, 9, false));
        this.setSMesasage(_is.readString(10, false));
        this.setIEscapedSeconds(_is.read(this.iEscapedSeconds, 11, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        // Appends each field with its name to the builder at the given indent level, in
        // declaration order.
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tInvitation, "tInvitation");
        _ds.display(this.iAllMasterCount, "iAllMasterCount");
        _ds.display(this.iInvitedMasterCount, "iInvitedMasterCount");
        _ds.display(this.iLastSendInvitationTime, "iLastSendInvitationTime");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iTimestamp, "iTimestamp");
        _ds.display(this.iStop, "iStop");
        _ds.display(this.iPublishTime, "iPublishTime");
        _ds.display(this.sMesasage, "sMesasage");
        _ds.display(this.iEscapedSeconds, "iEscapedSeconds");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The flags argument i is not used; the whole struct travels as one JCE-encoded byte
        // array.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    static OrderInvitationInfo defaultInvitation;

    public static final Creator<AccompanyRoomDispatchOrderNotice> CREATOR = new Creator<AccompanyRoomDispatchOrderNotice>() {
        @Override
        public AccompanyRoomDispatchOrderNotice createFromParcel(final Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public AccompanyRoomDispatchOrderNotice[] newArray(final int size) {
            return newArrayOf(size);
        }

        public AccompanyRoomDispatchOrderNotice readFromParcel(final Parcel in) {
            // Reads back the array that writeToParcel wrote with writeByteArray; the two calls
            // must stay paired for decoding to line up.
            final byte[] ba = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(ba);
            // A fresh instance starts from its defaults, so primitive fields absent from the bytes
            // keep those defaults.
            final AccompanyRoomDispatchOrderNotice _bean = new AccompanyRoomDispatchOrderNotice();
            _bean.readFrom(is);
            return _bean;
        }

        public AccompanyRoomDispatchOrderNotice[] newArrayOf(final int size) {
            return new AccompanyRoomDispatchOrderNotice[size];
        }
    };
}
