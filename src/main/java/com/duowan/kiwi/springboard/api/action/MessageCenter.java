/*
 * Holds the four string parameters of the messagecenter action, with JCE encoding and Android
 * parceling. writeTo and readFrom map action, key_suid, forcetochat and from_push to tags 0 to 3,
 * following the constructor order rather than the declaration order. writeToParcel stores the
 * encoded bytes as one array, and CREATOR decodes them through readFrom into a new instance.
 * equals, hashCode and display use the same four fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageCenter extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<MessageCenter> CREATOR;
    /**
     * Apart from action, each default equals the field's own name. readFrom overwrites them all.
     */
    public String action = "messagecenter";
    public String forcetochat = "forcetochat";
    public String from_push = "from_push";
    public String key_suid = "key_suid";

    /**
     * Setters run in tag order and get each field's current value, so the initializer defaults are
     * kept.
     */
    public MessageCenter() {
        setAction(this.action);
        setKey_suid(this.key_suid);
        setForcetochat(this.forcetochat);
        setFrom_push(this.from_push);
    }

    public void setAction(String str) {
        this.action = str;
    }

    public void setKey_suid(String str) {
        this.key_suid = str;
    }

    public void setForcetochat(String str) {
        this.forcetochat = str;
    }

    public void setFrom_push(String str) {
        this.from_push = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison, so subclass instances never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MessageCenter messageCenter = (MessageCenter) obj;
        return (((true && JceUtil.equals(this.action, messageCenter.action)) && JceUtil.equals(this.key_suid, messageCenter.key_suid)) && JceUtil.equals(this.forcetochat, messageCenter.forcetochat)) && JceUtil.equals(this.from_push, messageCenter.from_push);
    }

    public int hashCode() {
        // Folds the four per-field codes in tag order with Arrays.hashCode, matching the fields
        // that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.key_suid), JceUtil.hashCode(this.forcetochat), JceUtil.hashCode(this.from_push)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are left out. For example, with forcetochat and from_push null, only tags 0
        // and 1 are written. Tag numbers must not change, or bytes encoded earlier decode into the
        // wrong fields.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.key_suid != null) {
            jceOutputStream.write(this.key_suid, 1);
        }
        if (this.forcetochat != null) {
            jceOutputStream.write(this.forcetochat, 2);
        }
        if (this.from_push != null) {
            jceOutputStream.write(this.from_push, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Mirrors the writeTo tags. Every field is optional and takes whatever readString returns.
        setAction(jceInputStream.readString(0, false));
        setKey_suid(jceInputStream.readString(1, false));
        setForcetochat(jceInputStream.readString(2, false));
        setFrom_push(jceInputStream.readString(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.key_suid, "key_suid");
        jceDisplayer.display(this.forcetochat, "forcetochat");
        jceDisplayer.display(this.from_push, "from_push");
    }

    static {
        CREATOR = new Creator<MessageCenter>() {
            // Unwraps the single byte array written by writeToParcel and decodes it into a fresh
            // MessageCenter.
            public MessageCenter parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                MessageCenter messageCenter = new MessageCenter();
                messageCenter.readFrom(jceInputStream);
                return messageCenter;
            }

            public MessageCenter createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public MessageCenter[] createArray(int i) {
                return new MessageCenter[i];
            }

            public MessageCenter[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    /**
     * Returns 0 because only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array. The flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
