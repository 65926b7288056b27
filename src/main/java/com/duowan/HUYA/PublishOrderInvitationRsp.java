/*
 * Response structure holding a single message string, encoded as JCE tag 0 and carried across a
 * Parcel as the raw JCE bytes. writeToParcel serialises through writeTo and the creator rebuilds a
 * fresh instance through readFrom, so both must agree on that tag.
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

public class PublishOrderInvitationRsp extends JceStruct
        implements Parcelable, Cloneable {
    public String sMessage = "";

    /**
     * Routes the empty-string default through the setter, so a new response starts with an empty
     * message.
     */
    public PublishOrderInvitationRsp() {
        setSMessage(this.sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        PublishOrderInvitationRsp other = (PublishOrderInvitationRsp)o;
        // Equality rests only on the message, after requiring the exact same class.
        return JceUtil.equals(this.sMessage, other.sMessage);
    }

    public int hashCode()
    {
        // With one field, Arrays.hashCode gives 31 plus the message hash, so a message hashing to
        // 5 yields 36.
        int[] arrayOfInt = { JceUtil.hashCode(this.sMessage) };

        return Arrays.hashCode(arrayOfInt);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, so the encoding then has no tag 0.
        if (this.sMessage != null)
            _os.write(this.sMessage, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as optional, so decoding does not fail when it is missing.
        setSMessage(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.sMessage, "sMessage");
    }

    public void writeToParcel(Parcel _parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PublishOrderInvitationRsp> CREATOR = new Parcelable.Creator()
    {
        public PublishOrderInvitationRsp fromParcel(Parcel _parcel)
        {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a new
            // response.
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            PublishOrderInvitationRsp _jceStruct = new PublishOrderInvitationRsp();
            _jceStruct.readFrom(_is);

            return _jceStruct;
        }

        @Override
        public PublishOrderInvitationRsp createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public PublishOrderInvitationRsp[] newArray(int size) {
            return createArray(size);
        }

        public PublishOrderInvitationRsp[] createArray(int size)
        {
            return new PublishOrderInvitationRsp[size];
        }
    };
}
