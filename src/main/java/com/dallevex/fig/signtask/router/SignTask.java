/*
 * Carries one string, action, defaulting to "fig_Sign_task", both as a JCE struct under tag 0 and
 * as an Android Parcelable. Parcel transfer stores the JCE encoding from writeTo as a single byte
 * array. CREATOR decodes that array into a new instance through readFrom. Equality and hashing
 * depend on action alone.
 */
package com.dallevex.fig.signtask.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SignTask extends JceStruct implements Cloneable, Parcelable {
    public String action = "fig_Sign_task";

    public SignTask() {
        setAction("fig_Sign_task");
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, it is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj == null || SignTask.class != obj.getClass()) {
            return false;
        }
        SignTask other = (SignTask) obj;
        return JceUtil.equals(this.action, other.action);
    }

    @Override
    public int hashCode() {
        int[] hashs = {JceUtil.hashCode(this.action),};
        // For a single element this yields 31 plus the action's hash.
        return Arrays.hashCode(hashs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, so input encoded while action was null can still be read.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
    }

    public static final Creator<SignTask> CREATOR = new Creator<SignTask>() {
        @Override
        public SignTask createFromParcel(Parcel source) {
            final byte[] readData = source.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.warp(readData);
            // The constructor sets the default action, and readFrom then overwrites it with the
            // decoded value.
            SignTask task = new SignTask();
            task.readFrom(inputStream);
            return task;
        }

        @Override
        public SignTask[] newArray(int size) {
            return new SignTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new output stream is used per call, so each parcel holds only this struct's encoding.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
