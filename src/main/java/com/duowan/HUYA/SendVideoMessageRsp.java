/*
 * Holds a reply made of a VideoMessage struct, three strings and an int status, and encodes it
 * with the JCE tagged format on tags 0 to 4. writeTo and readFrom must use the same tag for each
 * field, or values land in the wrong member. Parceling goes through the same encoding:
 * writeToParcel stores the bytes as one array, and CREATOR rebuilds a new reply from them with
 * readFrom. equals, hashCode and display all follow the same five fields in the same order.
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

public class SendVideoMessageRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template for reading tag 0. It is built on the first readFrom call and reused by all
     * later reads.
     */
    static VideoMessage defaultMessage = null;
    public VideoMessage tMessage = null;
    public String sText = "";
    public int iOptStatus = 0;
    public String sText1 = "";
    public String sText2 = "";

    /**
     * Passes each declared default through its setter, leaving a null message, empty strings and a
     * status of 0.
     */
    public SendVideoMessageRsp() {
        setTMessage(this.tMessage);
        setSText(this.sText);
        setIOptStatus(this.iOptStatus);
        setSText1(this.sText1);
        setSText2(this.sText2);
    }

    public void setTMessage(VideoMessage tMessage) {
        this.tMessage = tMessage;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    public void setIOptStatus(int iOptStatus) {
        this.iOptStatus = iOptStatus;
    }

    public void setSText1(String sText1) {
        this.sText1 = sText1;
    }

    public void setSText2(String sText2) {
        this.sText2 = sText2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendVideoMessageRsp that = (SendVideoMessageRsp) o;
        // The int status is compared through JceUtil.equals like the reference fields, so every
        // field takes part in the result.
        if (!JceUtil.equals(this.tMessage, that.tMessage) || !JceUtil.equals(this.sText, that.sText) || !JceUtil.equals(this.iOptStatus, that.iOptStatus) || !JceUtil.equals(this.sText1, that.sText1) || !JceUtil.equals(this.sText2, that.sText2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, which keeps equal replies at equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMessage), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.iOptStatus), JceUtil.hashCode(this.sText1), JceUtil.hashCode(this.sText2)});
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy: the clone and the original share one VideoMessage instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        if (this.tMessage != null) {
            os.write(this.tMessage, 0);
        }
        if (this.sText != null) {
            os.write(this.sText, 1);
        }
        // iOptStatus is a primitive, so unlike the reference fields it is always written, zero
        // included.
        os.write(this.iOptStatus, 2);
        if (this.sText1 != null) {
            os.write(this.sText1, 3);
        }
        if (this.sText2 != null) {
            os.write(this.sText2, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        if (defaultMessage == null) {
            defaultMessage = new VideoMessage();
        }
        setTMessage((VideoMessage) is.read(defaultMessage, 0, false));
        setSText(is.readString(1, false));
        // The field's current value is passed in as the default for tag 2. On a freshly built
        // reply that value is 0.
        setIOptStatus(is.read(this.iOptStatus, 2, false));
        setSText1(is.readString(3, false));
        setSText2(is.readString(4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tMessage, "tMessage");
        _ds.display(this.sText, "sText");
        _ds.display(this.iOptStatus, "iOptStatus");
        _ds.display(this.sText1, "sText1");
        _ds.display(this.sText2, "sText2");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flags argument is not used. The parcel receives only the JCE bytes.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SendVideoMessageRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public Object[] newArray(int size) {
            return newRspArray(size);
        }

        // Wraps the unwrapped bytes in a stream first, then fills a newly constructed reply with
        // readFrom. Wrapping has to happen before readFrom runs.
        public SendVideoMessageRsp readFromParcel(Parcel parcel) {
            byte[] jceByte = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(jceByte);
            SendVideoMessageRsp _t = new SendVideoMessageRsp();
            _t.readFrom(jceIS);
            return _t;
        }

        public SendVideoMessageRsp[] newRspArray(int _s) {
            return new SendVideoMessageRsp[_s];
        }
    };
}
