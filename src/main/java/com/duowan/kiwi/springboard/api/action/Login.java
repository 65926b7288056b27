/*
 * Carries the single action string of the login action and moves it through JCE tag 0 and an
 * Android parcel that holds the encoded bytes as one array.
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

public class Login extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<Login> CREATOR;
    /**
     * Defaults to the login action string. readFrom replaces it with the value from the stream.
     */
    public String action = "login";

    public Login() {
        setAction(this.action);
    }

    public void setAction(String str) {
        this.action = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Requires the exact same class, so a subclass instance is never equal.
            return false;
        }
        return true && JceUtil.equals(this.action, ((Login) obj).action);
    }

    public int hashCode() {
        // For a single field this comes to 31 + the field's code, as computed by JceUtil.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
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
        // When action is null nothing is written, so the encoding is empty.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, and action takes whatever readString returns.
        setAction(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.action, "action");
    }

    static {
        CREATOR = new Creator<Login>() {
            // Decodes the byte array written by writeToParcel into a new Login.
            public Login parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                Login login = new Login();
                login.readFrom(jceInputStream);
                return login;
            }

            public Login createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public Login[] createArray(int i) {
                return new Login[i];
            }

            public Login[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    /**
     * Returns 0 because the parcel holds only plain bytes.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array. The flags are unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
