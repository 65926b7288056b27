/*
 * Carries the single action string of the logout action, with JCE tag 0 encoding and an Android
 * parcel form that wraps the encoded bytes in one array.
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

public class Logout extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<Logout> CREATOR;
    /**
     * Starts as the logout action string until readFrom or setAction replaces it.
     */
    public String action = "logout";

    public Logout() {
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
            // Only an object of exactly this class can be equal, whatever its action.
            return false;
        }
        return true && JceUtil.equals(this.action, ((Logout) obj).action);
    }

    public int hashCode() {
        // With one field the result is 31 + the per-field code, which stays in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            // Cloneable is implemented, so Object.clone does not throw here. The copy shares the
            // immutable action string.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null action produces an empty encoding.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Must read tag 0 to match writeTo. The value from readString replaces the default.
        setAction(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.action, "action");
    }

    static {
        CREATOR = new Creator<Logout>() {
            // Reads back the byte array that writeToParcel stored and fills a new Logout from it.
            public Logout parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                Logout logout = new Logout();
                logout.readFrom(jceInputStream);
                return logout;
            }

            public Logout createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public Logout[] createArray(int i) {
                return new Logout[i];
            }

            public Logout[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes from writeTo as one array, ignoring the flags.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
