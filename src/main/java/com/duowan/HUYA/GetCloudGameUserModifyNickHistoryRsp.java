/*
 * Holds the reply to a nickname-history request: one list of CloudGameUserNickHostoryInfo entries
 * under JCE tag 0. It moves that list between JCE streams and Android Parcels. writeToParcel
 * encodes with writeTo into a byte array, and CREATOR decodes that array with readFrom into a new
 * instance. The static cache_vHostory is built on the first readFrom, holds one sample entry and
 * is shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameUserModifyNickHistoryRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetCloudGameUserModifyNickHistoryRsp> CREATOR = new Parcelable.Creator<GetCloudGameUserModifyNickHistoryRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserModifyNickHistoryRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored; nothing else is expected in
            // the parcel for this object.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCloudGameUserModifyNickHistoryRsp getCloudGameUserModifyNickHistoryRsp = new GetCloudGameUserModifyNickHistoryRsp();
            getCloudGameUserModifyNickHistoryRsp.readFrom(jceInputStream);
            return getCloudGameUserModifyNickHistoryRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameUserModifyNickHistoryRsp[] newArray(int i2) {
            return new GetCloudGameUserModifyNickHistoryRsp[i2];
        }
    };
    /**
     * Static one-element list passed to the stream read as the template for tag 0; it is created
     * once and never given to callers as a field value by this code.
     */
    public static ArrayList<CloudGameUserNickHostoryInfo> cache_vHostory;
    public ArrayList<CloudGameUserNickHostoryInfo> vHostory = null;

    public GetCloudGameUserModifyNickHistoryRsp() {
        // The list starts out null rather than empty, and that matters to writeTo, which skips a
        // null list.
        setVHostory(null);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same vHostory list
            // object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i2) {
        new JceDisplayer(sb, i2).display(this.vHostory, "vHostory");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GetCloudGameUserModifyNickHistoryRsp.class != obj.getClass()) {
            return false;
        }
        // Only the list is compared, so two replies are equal exactly when JceUtil.equals judges
        // their lists equal, including when both are null.
        return JceUtil.equals(this.vHostory, ((GetCloudGameUserModifyNickHistoryRsp) obj).vHostory);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vHostory)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vHostory == null) {
            // The sample entry is added only when the list is first created, so the cache always
            // holds one element.
            cache_vHostory = new ArrayList<>();
            cache_vHostory.add(new CloudGameUserNickHostoryInfo());
        }
        // The result is cast to a raw ArrayList, so the element type is not checked at this point;
        // whatever the read returns becomes vHostory.
        setVHostory((ArrayList) jceInputStream.read(cache_vHostory, 0, false));
    }

    public void setVHostory(ArrayList<CloudGameUserNickHostoryInfo> arrayList) {
        this.vHostory = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameUserNickHostoryInfo> arrayList = this.vHostory;
        // A null list writes nothing, so the encoded reply then has no tag 0; an empty list is not
        // null and is still written.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is unused; the list travels as the JCE bytes that writeTo produced.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
