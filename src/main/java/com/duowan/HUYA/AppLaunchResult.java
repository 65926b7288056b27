/*
 * Carries an int errorCode at tag 0 and an optional HostApplication at tag 1 over Jce streams and
 * Android Parcels. The Parcel form is just the Jce byte form: writeToParcel runs writeTo into a
 * fresh JceOutputStream and stores the bytes. CREATOR wraps those bytes and runs readFrom on a new
 * instance, so the tags and their order are defined only in writeTo and readFrom.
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

public class AppLaunchResult extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<AppLaunchResult> CREATOR = new Parcelable.Creator<AppLaunchResult>() {

        @Override
        public AppLaunchResult createFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AppLaunchResult result = new AppLaunchResult();
            result.readFrom(stream);
            return result;
        }

        @Override
        public AppLaunchResult[] newArray(int size) {
            return new AppLaunchResult[size];
        }
    };
    public HostApplication app = null;
    public int errorCode = 0;
    /**
     * Shared template for tag 1, created lazily on the first readFrom call. It is handed to
     * stream.read and is not the object stored in app.
     */
    public static HostApplication cache_app;

    public AppLaunchResult() {
        setErrorCode(this.errorCode);
        setApp(this.app);
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            Object result = super.clone();
            cloned = result;
            return cloned;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return cloned;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.errorCode, "errorCode");
        displayer.display(this.app, "app");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (AppLaunchResult.class != other.getClass())
            return false;
        AppLaunchResult result = (AppLaunchResult)other;
        return (JceUtil.equals(this.errorCode, result.errorCode)) && (JceUtil.equals(this.app, result.app));
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode( errorCode), JceUtil.hashCode( app) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Passes the current errorCode along with tag 0; false marks the tag as optional.
        setErrorCode(stream.read(this.errorCode, 0, false));
        if (cache_app == null)
            cache_app = new HostApplication();
        setApp((HostApplication)stream.read(cache_app, 1, false));
    }

    public void setApp(HostApplication app) {
        this.app = app;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void writeTo(JceOutputStream stream)
    {
        // errorCode is a primitive and is always written, even when 0, while app is written only
        // when it is not null.
        stream.write(this.errorCode, 0);
        if (this.app != null)
            stream.write(this.app, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
