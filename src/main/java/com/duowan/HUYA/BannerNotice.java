/*
 * Carries a banner notice, made of a long id, a string-to-string parameter map and a nested
 * PresenterChannelInfo, and encodes it in Jce tagged form: tag 0 for the id, tag 1 for the map and
 * tag 2 for the channel info. writeTo and readFrom must keep these tags and types in step, because
 * the same bytes are reused for Android Parcel transport. writeToParcel encodes through writeTo,
 * and CREATOR decodes through readFrom on a fresh instance. The static prototypes are filled
 * lazily on the first read and then shared by all later reads.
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

public class BannerNotice extends JceStruct implements Parcelable, Cloneable {
    // Parcel form is the Jce-encoded byte array of the struct
    public static final Parcelable.Creator<BannerNotice> CREATOR = new Parcelable.Creator() {
        // Delegates to the typed helper below, so the raw Creator signature still yields a fully
        // decoded BannerNotice.
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newBannerNoticeArray(i);
        }

        public BannerNotice readFromParcel(Parcel parcel) {
            // Reads the array that writeToParcel wrote with writeByteArray; the two calls must
            // stay paired, or the parcel position would no longer line up.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding fills a new default instance, so the id read falls back to the
            // constructor's 0 when tag 0 is absent.
            BannerNotice bannerNotice = new BannerNotice();
            bannerNotice.readFrom(jceInputStream);
            return bannerNotice;
        }

        public BannerNotice[] newBannerNoticeArray(int i) {
            return new BannerNotice[i];
        }
    };
    // Type prototypes handed to JceInputStream when reading fields 1 and 2
    static PresenterChannelInfo defaultChInfo;
    static Map<String, String> defaultParam;
    public long lBannerId;
    public Map<String, String> mParam;
    public PresenterChannelInfo tChInfo;

    public BannerNotice() {
        this.lBannerId = 0;
        this.mParam = null;
        this.tChInfo = null;
        setLBannerId(this.lBannerId);
        setMParam(this.mParam);
        setTChInfo(this.tChInfo);
    }

    public void setLBannerId(long j) {
        this.lBannerId = j;
    }

    public void setMParam(Map<String, String> map) {
        this.mParam = map;
    }

    public void setTChInfo(PresenterChannelInfo presenterChannelInfo) {
        this.tChInfo = presenterChannelInfo;
    }

    /**
     * Two notices are equal only when id, map and channel info all match under JceUtil.equals;
     * comparing getClass means a subclass instance never equals a plain BannerNotice.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerNotice bannerNotice = (BannerNotice) obj;
        if (JceUtil.equals(this.lBannerId, bannerNotice.lBannerId) && JceUtil.equals(this.mParam, bannerNotice.mParam) && JceUtil.equals(this.tChInfo, bannerNotice.tChInfo)) {
            return z;
        }
        z = false;
        return z;
    }

    public int hashCode() {
        // The hash uses the same three fields as equals, combined by Arrays.hashCode, so equal
        // notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBannerId), JceUtil.hashCode(this.mParam), JceUtil.hashCode(this.tChInfo)});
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
        jceOutputStream.write(this.lBannerId, 0);
        // A null map or channel info is left out, so its tag is simply absent from the stream; the
        // id is always written, even when it is 0.
        if (this.mParam != null) {
            jceOutputStream.write(this.mParam, 1);
        }
        if (this.tChInfo != null) {
            jceOutputStream.write(this.tChInfo, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLBannerId(jceInputStream.read(this.lBannerId, 0, false));
        if (defaultParam == null) {
            // The single empty-string entry gives the reader String key and value types to decode
            // the map's entries against.
            defaultParam = new HashMap();
            defaultParam.put("", "");
        }
        setMParam((Map) jceInputStream.read(defaultParam, 1, false));
        if (defaultChInfo == null) {
            defaultChInfo = new PresenterChannelInfo();
        }
        setTChInfo((PresenterChannelInfo) jceInputStream.read(defaultChInfo, 2, false));
    }

    /**
     * Appends each field under its name in tag order, with i passed to JceDisplayer as the indent
     * level.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lBannerId, "lBannerId");
        jceDisplayer.display(this.mParam, "mParam");
        jceDisplayer.display(this.tChInfo, "tChInfo");
    }

    public int describeContents() {
        // Only a byte array goes into the parcel and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each call builds a fresh stream, so the parcel carries exactly this struct's encoding
        // and nothing left over.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
