/*
 * Describes one banner entry with three strings, a config name, a banner URL and a jump URL,
 * encoded as a JCE struct under tags 0, 1 and 2. writeTo and readFrom fix that tag mapping, and
 * display, equals and hashCode follow the same order, which is tag order rather than declaration
 * order. writeToParcel and CREATOR carry the struct across Android processes as one byte array
 * produced by writeTo and decoded by readFrom.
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

public class CloudGameBannerResourceItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields default to empty strings, not null, so a fresh instance writes all three tags; a
     * setter given null makes writeTo leave that tag out.
     */
    public String sBannerUrl = "";
    public String sConfigName = "";
    public String sJumpUrl = "";

    public void setSBannerUrl(String str) {
        this.sBannerUrl = str;
    }

    public void setSConfigName(String str) {
        this.sConfigName = str;
    }

    public void setSJumpUrl(String str) {
        this.sJumpUrl = str;
    }

    /**
     * The setters get the fields' own empty-string defaults, so a new instance is left as
     * declared.
     */
    public CloudGameBannerResourceItem() {
        setSConfigName(this.sConfigName);
        setSBannerUrl(this.sBannerUrl);
        setSJumpUrl(this.sJumpUrl);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sConfigName, "sConfigName");
        jceDisplayer.display(this.sBannerUrl, "sBannerUrl");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means subclass instances never compare equal to this class.
        if (obj == null || CloudGameBannerResourceItem.class != obj.getClass()) {
            return false;
        }
        CloudGameBannerResourceItem cloudGameBannerResourceItem = (CloudGameBannerResourceItem) obj;
        // All three strings must compare equal through JceUtil.equals, checked in tag order and
        // stopping at the first mismatch.
        return JceUtil.equals(this.sConfigName, cloudGameBannerResourceItem.sConfigName) && JceUtil.equals(this.sBannerUrl, cloudGameBannerResourceItem.sBannerUrl) && JceUtil.equals(this.sJumpUrl, cloudGameBannerResourceItem.sJumpUrl);
    }

    public int hashCode() {
        // For field hashes a, b and c in tag order, Arrays.hashCode gives ((31 + a) * 31 + b) * 31
        // + c with int wraparound, built from the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sConfigName), JceUtil.hashCode(this.sBannerUrl), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // false marks each tag as optional; tags 0, 1 and 2 must stay paired with the same fields
        // as in writeTo.
        setSConfigName(jceInputStream.readString(0, false));
        setSBannerUrl(jceInputStream.readString(1, false));
        setSJumpUrl(jceInputStream.readString(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is read into a local and written only when non-null, so a null field produces
        // no bytes for its tag.
        String configName = this.sConfigName;
        if (configName != null) {
            jceOutputStream.write(configName, 0);
        }
        String bannerUrl = this.sBannerUrl;
        if (bannerUrl != null) {
            jceOutputStream.write(bannerUrl, 1);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the Parcel holds only the bytes from writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CloudGameBannerResourceItem> CREATOR = new Parcelable.Creator<CloudGameBannerResourceItem>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameBannerResourceItem createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameBannerResourceItem cloudGameBannerResourceItem = new CloudGameBannerResourceItem();
            cloudGameBannerResourceItem.readFrom(jceInputStream);
            return cloudGameBannerResourceItem;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameBannerResourceItem[] newArray(int i) {
            return new CloudGameBannerResourceItem[i];
        }
    };
}
