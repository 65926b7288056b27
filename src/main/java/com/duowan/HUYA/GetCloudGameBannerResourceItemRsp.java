/*
 * Wraps a list of CloudGameBannerResourceItem as the single JCE field, tag 0. readFrom decodes
 * that list using a shared prototype, and writeTo encodes it only when it is non-null.
 * writeToParcel puts the encoded bytes into a Parcel, and CREATOR turns them back into a new
 * instance. equals, hashCode and display each look only at the list.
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

public class GetCloudGameBannerResourceItemRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameBannerResourceItemRsp> CREATOR;
    /**
     * Shared prototype list, filled once on the first readFrom; its one element tells the stream
     * which element type to decode.
     */
    public static ArrayList<CloudGameBannerResourceItem> defaultVBannerInfo;
    public ArrayList<CloudGameBannerResourceItem> vBannerInfo = null;

    static {
        CREATOR = new Creator<GetCloudGameBannerResourceItemRsp>() {
            public GetCloudGameBannerResourceItemRsp createFromParcel(Parcel parcel) {
                byte[] readByteArray = parcel.createByteArray();
                JceInputStream inputStream = new JceInputStream();
                inputStream.warp(readByteArray);
                GetCloudGameBannerResourceItemRsp getCloudGameBannerResourceItemRsp = new GetCloudGameBannerResourceItemRsp();
                getCloudGameBannerResourceItemRsp.readFrom(inputStream);
                return getCloudGameBannerResourceItemRsp;
            }

            public GetCloudGameBannerResourceItemRsp[] newArray(int i) {
                return new GetCloudGameBannerResourceItemRsp[i];
            }
        };
    }

    public void setVBannerInfo(ArrayList<CloudGameBannerResourceItem> newVal) {
        this.vBannerInfo = newVal;
    }

    /**
     * Shallow copy: the clone refers to the same list object, so adding items through one shows in
     * the other.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vBannerInfo, "vBannerInfo");
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameBannerResourceItemRsp.class != obj.getClass()) {
            return false;
        }
        // Equality depends on the list alone, compared through JceUtil, which matches hashCode
        // hashing only that list.
        return JceUtil.equals(this.vBannerInfo, ((GetCloudGameBannerResourceItemRsp) obj).vBannerInfo);
    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBannerInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (defaultVBannerInfo == null) {
            defaultVBannerInfo = new ArrayList<>();
            CloudGameBannerResourceItem cloudGameBannerResourceItem = new CloudGameBannerResourceItem();
            defaultVBannerInfo.add(cloudGameBannerResourceItem);
        }
        // Tag 0 is optional; the raw ArrayList cast is unchecked, so the element type rests on the
        // prototype given to the stream.
        setVBannerInfo((ArrayList) jceInputStream.read(defaultVBannerInfo, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so writeToParcel on a default instance stores an encoding
        // with no fields.
        if (this.vBannerInfo != null) {
            jceOutputStream.write(this.vBannerInfo, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Starts with no list; vBannerInfo stays null until readFrom or the setter assigns one.
     */
    public GetCloudGameBannerResourceItemRsp() {
        setVBannerInfo(null);
    }
}
