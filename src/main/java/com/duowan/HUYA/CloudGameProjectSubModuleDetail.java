/*
 * Wraps a single CloudGameViewCardGameSubModuleDetail value, which lets it serve as the item type
 * of the module list. It is encoded at JCE tag 0 and crosses Android Parcels as those encoded
 * bytes.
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

public class CloudGameProjectSubModuleDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide template instance that tells the stream which type to decode tag 0 into; it is
     * created once, on the first readFrom.
     */
    public static CloudGameViewCardGameSubModuleDetail cache_tSubModuleDetail;
    public static final Parcelable.Creator<CloudGameProjectSubModuleDetail> CREATOR = new Parcelable.Creator<CloudGameProjectSubModuleDetail>() {
        @Override
        public CloudGameProjectSubModuleDetail createFromParcel(Parcel inArg) {
            CloudGameProjectSubModuleDetail pojo = new CloudGameProjectSubModuleDetail();
            JceInputStream _is = new JceInputStream();
            _is.warp(inArg.createByteArray());
            pojo.readFrom(_is);
            return pojo;
        }

        @Override
        public CloudGameProjectSubModuleDetail[] newArray(int size) {
            return new CloudGameProjectSubModuleDetail[size];
        }
    };
    public CloudGameViewCardGameSubModuleDetail tSubModuleDetail = null;

    public CloudGameProjectSubModuleDetail() {
        // Leaves the wrapped value null, as initialized.
        setTSubModuleDetail(this.tSubModuleDetail);
    }

    @Override
    public Object clone() {
        try {
            return (CloudGameProjectSubModuleDetail) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setTSubModuleDetail(CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail) {
        this.tSubModuleDetail = cloudGameViewCardGameSubModuleDetail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudGameProjectSubModuleDetail.class != obj.getClass()) {
            return false;
        }
        // True only when the other object has exactly this class and the wrapped values match
        // under JceUtil.equals.
        return JceUtil.equals(this.tSubModuleDetail, ((CloudGameProjectSubModuleDetail) obj).tSubModuleDetail);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSubModuleDetail)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is made lazily on the first decode and then shared by every instance.
        if (cache_tSubModuleDetail == null) {
            cache_tSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
        }
        // Tag 0 is read as optional, with the shared template supplying the type to decode into.
        setTSubModuleDetail((CloudGameViewCardGameSubModuleDetail) _is.read(cache_tSubModuleDetail, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        CloudGameViewCardGameSubModuleDetail cloudGameViewCardGameSubModuleDetail = this.tSubModuleDetail;
        // A null value is not written, so nothing is emitted for this struct and tag 0 is absent
        // on decode.
        if (cloudGameViewCardGameSubModuleDetail != null) {
            _os.write(cloudGameViewCardGameSubModuleDetail, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tSubModuleDetail, "tSubModuleDetail");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and writes the resulting bytes as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
