/*
 * Carries three strings, a content text, a jump text and a jump URL at tags 0, 1 and 2, as a JCE
 * struct that can also be sent through an Android Parcel. writeTo writes each non-null string
 * under its tag and readFrom reads the same tags back as optional. A string that is null when
 * written is therefore simply absent from the encoding. Parceling stores the full encoding as one
 * byte array, and CREATOR decodes it with readFrom into a new instance.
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

public class CloudGameMarqueeItem extends JceStruct implements Cloneable, Parcelable {
    public String sContent = "";
    public String sJumpContent = "";
    public String sJumpUrl = "";

    /**
     * Each setter is called with its field's empty-string initializer, so a new item holds three
     * empty strings.
     */
    public CloudGameMarqueeItem() {
        setSContent(this.sContent);
        setSJumpContent(this.sJumpContent);
        setSJumpUrl(this.sJumpUrl);
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSJumpContent(String sJumpContent) {
        this.sJumpContent = sJumpContent;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public Object clone() {
        try {
            // All fields are immutable Strings, so the shallow copy shares nothing mutable with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sJumpContent, "sJumpContent");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal.
        if (obj != null && CloudGameMarqueeItem.class == obj.getClass()) {
            CloudGameMarqueeItem cloudGameMarqueeItem = (CloudGameMarqueeItem) obj;
            // All three strings must match, so two items with the same sContent but a different
            // sJumpUrl are not equal.
            return JceUtil.equals(this.sContent, cloudGameMarqueeItem.sContent) && JceUtil.equals(this.sJumpContent, cloudGameMarqueeItem.sJumpContent) && JceUtil.equals(this.sJumpUrl, cloudGameMarqueeItem.sJumpUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sJumpContent), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the tags in the order 0, 1, 2, which matches the order in which writeTo emits
        // them.
        setSContent(jceInputStream.readString(0, false));
        setSJumpContent(jceInputStream.readString(1, false));
        setSJumpUrl(jceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sContent = this.sContent;
        // A null string is skipped, leaving its tag absent, instead of being written as an empty
        // value.
        if (sContent != null) {
            jceOutputStream.write(sContent, 0);
        }
        String sJumpContent = this.sJumpContent;
        if (sJumpContent != null) {
            jceOutputStream.write(sJumpContent, 1);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 2);
        }
    }

    public static final Parcelable.Creator<CloudGameMarqueeItem> CREATOR = new Parcelable.Creator<CloudGameMarqueeItem>() {
        @Override
        public CloudGameMarqueeItem createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel stored, so the tag numbers here and in
            // writeTo must agree.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameMarqueeItem cloudGameMarqueeItem = new CloudGameMarqueeItem();
            cloudGameMarqueeItem.readFrom(jceInputStream);
            return cloudGameMarqueeItem;
        }

        @Override
        public CloudGameMarqueeItem[] newArray(int i) {
            return new CloudGameMarqueeItem[i];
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
