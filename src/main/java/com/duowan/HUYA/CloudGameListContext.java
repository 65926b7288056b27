/*
 * Wraps a single string-to-string map at tag 0 as a JCE struct that can also cross Android parcel
 * boundaries. Parceling encodes the struct with writeTo into a byte array, and CREATOR decodes it
 * with readFrom into a new instance. The static cache_mpContext is built lazily on the first
 * readFrom and serves all instances as the read template.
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
import java.util.HashMap;
import java.util.Map;

public class CloudGameListContext extends JceStruct implements Cloneable, Parcelable {
    public Map<String, String> mpContext = null;

    public CloudGameListContext() {
        // Sets the null default explicitly, and with a null map writeTo emits nothing, so the
        // encoded struct is empty.
        setMpContext(null);
    }

    public void setMpContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same map object with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.mpContext, "mpContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (obj != null && CloudGameListContext.class == obj.getClass()) {
            return JceUtil.equals(this.mpContext, ((CloudGameListContext) obj).mpContext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only mpContext, the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // prototype entry that tells the stream the map's key and value types
        if (cache_mpContext == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mpContext = hashMap;
            hashMap.put("", "");
        }
        // Tag 0 is read as optional, which matches writeTo leaving it out when the map is null.
        setMpContext((Map) jceInputStream.read(cache_mpContext, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> map = this.mpContext;
        if (map != null) {
            // Skipping a null map means tag 0 is missing from the encoding, and readFrom accepts
            // that because it reads the tag as optional.
            jceOutputStream.write((Map) map, 0);
        }
    }

    /**
     * Shared across instances and filled once with a single empty-key entry, and readFrom uses it
     * only to learn the map's types.
     */
    public static Map<String, String> cache_mpContext;
    public static final Parcelable.Creator<CloudGameListContext> CREATOR = new Parcelable.Creator<CloudGameListContext>() {
        @Override
        public CloudGameListContext createFromParcel(Parcel parcel) {
            // Expects the single byte array that writeToParcel wrote.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameListContext cloudGameListContext = new CloudGameListContext();
            cloudGameListContext.readFrom(jceInputStream);
            return cloudGameListContext;
        }

        @Override
        public CloudGameListContext[] newArray(int i) {
            return new CloudGameListContext[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
